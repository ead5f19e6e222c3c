package app.forgetpassword.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordNextFragment;

import f.r.d0;

/**
 * Fragment base that wraps the host context and injects ForgetPasswordNextFragment on its first
 * attach.
 */
public abstract class ForgetPasswordNextFragmentBase extends Fragment implements i.a.c.b<Object> {
    public ContextWrapper contextWrapper;
    public volatile i.a.b.b.c.e_2 componentManager;
    public final Object componentLock = new Object();

    public ForgetPasswordNextFragmentBase() {}

    public ForgetPasswordNextFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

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
     * Runs only while contextWrapper is null, so the injection happens at most once per instance.
     */
    public final void initInjection() {
        if (this.contextWrapper == null) {
            // Must read the context from super, because getContext here returns the still-null
            // wrapper.
            this.contextWrapper = i.a.b.b.c.e_2.c(super.getContext(), this);
            injectSelf();
        }
    }

    public void injectSelf() {
        ((ForgetPasswordNextFragmentInjector) a()).injectForgetPasswordNextFragment((ForgetPasswordNextFragment) i.a.c.d_2.a(this));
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
        // Attaching again under a different activity fails the check, with the message given in
        // the call.
        ContextWrapper existingWrapper = this.contextWrapper;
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
        // Wraps the superclass inflater's context so inflated views get the wrapped context.
        return LayoutInflater.from(i.a.b.b.c.e_2.d(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
