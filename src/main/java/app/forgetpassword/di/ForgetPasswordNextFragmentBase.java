/*
 * Gives the second forgot-password fragment its dependency component and injects it once it is
 * attached. Both onAttach overloads end in initInjection, which builds a context wrapper around
 * the host context and then calls injectSelf. A non-null contextWrapper means injection has
 * already happened. The wrapper is what getContext returns and what the layout inflater uses.
 * getComponentManager builds the FragmentComponentManager once under componentLock.
 */
package app.forgetpassword.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordNextFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;


public abstract class ForgetPasswordNextFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach, so getContext returns null until then.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ForgetPasswordNextFragmentBase() {}

    /**
     * Passes the layout resource id on to the Fragment constructor.
     */
    public ForgetPasswordNextFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Created lazily with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initInjection() {
        // The null check keeps a second attach from injecting again.
        if (this.contextWrapper == null) {
            // Reads the unwrapped context from the superclass, since this class's getContext still
            // returns null at this point.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectSelf();
        }
    }

    public void injectSelf() {
        ((ForgetPasswordNextFragmentInjector) generatedComponent()).injectForgetPasswordNextFragment((ForgetPasswordNextFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory == null) {
            return super.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // If a wrapper already exists it must trace back to this same activity; otherwise the
        // state check fails with the message shown.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeated calls are harmless: initInjection returns early once contextWrapper is set.
        initInjection();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a context wrapped with this fragment, so they can reach its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
