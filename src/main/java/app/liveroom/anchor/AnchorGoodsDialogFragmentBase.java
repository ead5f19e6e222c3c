package app.liveroom.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import f.r.d0;

/**
 * Fragment base whose injectSelf casts itself to LiveRoomAnchorFragment and uses
 * AnchorGoodsFragmentBaseInjector.
 */
public abstract class AnchorGoodsDialogFragmentBase extends Fragment implements i.a.c.b<Object> {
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

    /**
     * The null wrapper doubles as the not-yet-injected flag, so this runs once per instance.
     */
    public final void initInjection() {
        if (this.contextWrapper == null) {
            // Reads from super because the overridden getContext returns the null wrapper.
            this.contextWrapper = i.a.b.b.c.e_2.c(super.getContext(), this);
            injectSelf();
        }
    }

    public void injectSelf() {
        ((AnchorGoodsFragmentBaseInjector) a()).injectLiveRoomAnchorFragment((LiveRoomAnchorFragment) i.a.c.d_2.a(this));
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // A second attach must come from the same activity the wrapper was made for.
        i.a.c.c.c(existingWrapper == null || i.a.b.b.c.e_2.e(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflates with the wrapped context.
        return LayoutInflater.from(i.a.b.b.c.e_2.d(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
