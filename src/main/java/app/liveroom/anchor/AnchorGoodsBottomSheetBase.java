package app.liveroom.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import f.r.d0;

/**
 * Bottom sheet base that wraps the host context and injects the dialog fragment on its first
 * attach.
 */
public abstract class AnchorGoodsBottomSheetBase extends h.i.a.b.o.b implements i.a.c.b<Object> {
    public ContextWrapper contextWrapper;
    public volatile i.a.b.b.c.e_2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    // Created lazily with double-checked locking.
    public final i.a.b.b.c.e_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public i.a.b.b.c.e_2 createComponentManager() {
        return new i.a.b.b.c.e_2(this);
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public d0.b getDefaultViewModelProviderFactory() {
        d0.b factory = i.a.b.b.b.a.c(this);
        if (factory == null) {
            return super.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    /**
     * Guarded by the wrapper being null, so calls from both onAttach overloads inject only once.
     */
    public final void inject() {
        if (this.contextWrapper == null) {
            // Reads from super because the overridden getContext would return the null wrapper.
            this.contextWrapper = i.a.b.b.c.e_2.c(super.getContext(), this);
            injectSelf();
        }
    }

    public void injectSelf() {
        ((AnchorGoodsDialogFragmentInjector) a()).injectAnchorGoodsDialogFragment((AnchorGoodsDialogFragment) i.a.c.d_2.a(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching under a different activity fails this check.
        ContextWrapper existingWrapper = this.contextWrapper;
        i.a.c.c.c(existingWrapper == null || i.a.b.b.c.e_2.e(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflates with the wrapped context so views share it.
        return LayoutInflater.from(i.a.b.b.c.e_2.d(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
