/*
 * Base for PushFinishFragment that gives it a Hilt fragment component and injects the subclass the
 * first time it attaches. On attach, initializeComponentContext wraps the host context once, keeps
 * it in componentContext, then calls inject, which takes the component from the lazily built
 * FragmentComponentManager and casts it to PushFinishFragmentInjector. After that, getContext and
 * onGetLayoutInflater expose contexts tied to this fragment, and view model factories come from
 * Hilt when it supplies one.
 */
package ui.liveroom.pushfinish.inject;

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

/**
 * Base of {@link PushFinishFragment} that creates its component and injects it when attached.
 */
public abstract class ComponentFragment extends Fragment implements
        GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /** Returns the generated component used to inject this Fragment. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is null, and the inner
     * check keeps two racing threads from building two managers.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a new component manager for this Fragment. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeComponentContext() {
        // The null guard makes the wrap and the inject run once per instance; the wrapper is
        // assigned before inject, so getContext already returns it while injection runs.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public void inject() {
        PushFinishFragmentInjector injector = (PushFinishFragmentInjector) generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.injectPushFinishFragment((PushFinishFragment) this);
    }

    @Override
    public Context getContext() {
        // Null before the first attach; afterwards every caller, the superclass included, gets the
        // wrapper instead of the raw host context.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }

        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The component context must not be reused for a different Activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );

        // On a reattach to the same Activity, this finds the existing wrapper and does nothing.
        initializeComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context on every request, so inflated views get a context bound to
        // this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }
}
