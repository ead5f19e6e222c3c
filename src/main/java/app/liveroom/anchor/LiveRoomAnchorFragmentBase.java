/*
 * Attaches a dependency component to the live-room anchor fragment and injects it the first time
 * the fragment is attached. Both onAttach overloads reach initInjection, which wraps the host
 * context with the fragment component and then calls injectSelf. A non-null contextWrapper means
 * injection has already happened. That wrapper is what getContext returns and what inflated views
 * receive.
 */
package app.liveroom.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;


/**
 * Fragment base whose injectSelf casts itself to LiveRoomAnchorFragment and uses
 * LiveRoomAnchorFragmentInjector.
 */
public abstract class LiveRoomAnchorFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach, so getContext returns null until onAttach runs.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile for the double-checked read in getComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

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
        if (this.contextWrapper == null) {
            // Reads the superclass context, since the override still returns the null wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectSelf();
        }
    }

    public void injectSelf() {
        ((LiveRoomAnchorFragmentInjector) generatedComponent()).injectLiveRoomAnchorFragment((LiveRoomAnchorFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null result from DefaultViewModelFactories hands the choice back to Fragment's default
        // factory.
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
        // A repeat attach passes only when the existing wrapper leads to the same activity;
        // otherwise the state check fails.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After the first attach this is a no-op, because contextWrapper is already set.
        initInjection();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a context tied to this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
