/*
 * Gives the LoginFragment subclass a Hilt fragment component and injects it when the fragment
 * first attaches. Each onAttach overload calls initializeComponentContext, which wraps the host
 * context once, stores it in componentContext and injects through the lazily created
 * FragmentComponentManager. After that, getContext and onGetLayoutInflater hand out contexts tied
 * to this fragment, and view model factories come from Hilt when it supplies one.
 */
package app.login.fragment;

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
 * Base of {@link LoginFragment} that creates its component and injects it when attached.
 */
public abstract class LoginComponentFragment extends Fragment implements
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
     * Double-checked locking on the volatile field: the inner null check keeps racing threads from
     * building two managers.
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

    /**
     * The null check makes the wrap and the inject happen once per instance, and a later attach
     * keeps the first wrapper. The wrapper is assigned before inject, so getContext already
     * returns it while injection runs.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public void inject() {
        LoginFragmentInjector injector = (LoginFragmentInjector) generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.injectLoginFragment((LoginFragment) this);
    }

    @Override
    public Context getContext() {
        // Returns null until the first attach; afterwards every caller, the superclass included,
        // gets the wrapper instead of the raw host context.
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
        // The androidx super call already invokes onAttach(Activity) when there is a host
        // Activity, so this call then finds componentContext set and returns.
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context on every request, so this fragment's views are inflated
        // from a context bound to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }
}
