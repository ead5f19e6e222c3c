/*
 * Base fragment that injects a BindingFragment from a Hilt fragment component when it is first
 * attached. Both onAttach overloads call injectIfNeeded, which wraps the host context for the
 * component and then injects. getContext returns that wrapper, and the layout inflater is rebuilt
 * over a wrapper too, so the fragment's views see the component context. The component manager is
 * created lazily under double-checked locking, the same scheme the activity base uses.
 */
package app.binding.inject;

import com.dallefen.wolegou.ui.binding.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBindingFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; once set it marks the fragment as injected, so later attaches
     * skip injection.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check inside the lock keeps racing threads from each
                    // building a manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Creates the component context and injects this fragment on the first call only.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            // The wrapper is stored before inject runs, so any later call sees a non-null
            // componentContext and does not inject twice.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /** Injects this Fragment. */
    public void inject() {
        ((BindingFragmentInjector) generatedComponent()).inject(UnsafeCasts.<BindingFragment>unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, because componentContext is only assigned in
        // injectIfNeeded.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory when there is one, otherwise the fragment's own default.
        ViewModelProvider.Factory providerFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if(providerFactory == null){
            providerFactory = super.getDefaultViewModelProviderFactory();
        }
        return providerFactory;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A repeat attach passes only if the existing wrapper was built on this same activity;
        // otherwise checkState throws with the message below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    // Wraps the inflater so that inflated views get the component context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
