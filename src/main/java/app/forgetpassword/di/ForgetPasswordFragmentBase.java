/*
 * Gives the first forgot-password fragment a dependency component and injects it when it is
 * attached. Either onAttach overload calls initInjection, which wraps the host context with the
 * fragment component and then injects. contextWrapper also serves as the flag that injection has
 * happened. getContext and the layout inflater both expose that wrapped context, so views and
 * callers can reach the component. The component manager is created lazily under componentLock and
 * shared by every generatedComponent call.
 */
package app.forgetpassword.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;


public abstract class ForgetPasswordFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach; getContext returns it, so getContext yields null before
     * onAttach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ForgetPasswordFragmentBase() {}

    public ForgetPasswordFragmentBase(int contentLayoutId) {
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

    /**
     * The wrapper is set first and injection follows, so a second call finds contextWrapper set
     * and skips injection; repeated attaches inject at most once.
     */
    public final void initInjection() {
        if (this.contextWrapper == null) {
            // super.getContext bypasses the override below, which would still return the null
            // wrapper at this point.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectSelf();
        }
    }

    public void injectSelf() {
        ((ForgetPasswordFragmentInjector) generatedComponent()).injectForgetPasswordFragment((ForgetPasswordFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the fragment factory rather than the activity one; falls back to the superclass
        // default when it returns null.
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
        // A re-attach is accepted only when the existing wrapper belongs to the same activity; a
        // different host fails the state check and throws.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping the inflater's context with this fragment lets views inflated through it reach
        // the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
