/*
 * Injects ProfileFragment through a Hilt fragment component on its first attach. initInjection()
 * wraps the host context and injects once; getContext() returns that wrapper, and
 * onGetLayoutInflater() wraps the inflater's context as well. The component manager is created
 * lazily under componentLock, and ViewModels use Hilt's fragment factory when available.
 */
package app.register.inject;

import com.dallefen.wolegou.ui.register.ProfileFragment;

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


public abstract class ProfileFragmentInjectBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked lock publishes a fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards creation of componentManager so concurrent first calls build only one.
     */
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The lock is taken only while the manager is still null; the second check inside it stops
        // a second creation.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public ContextWrapper contextWrapper;
    /**
     * The null check makes injection run once: the first attach sets the wrapper, and every later
     * call skips both steps.
     */
    public final void initInjection() {
        if (contextWrapper == null) {
            // super.getContext() gives the host context directly, because this class's
            // getContext() returns the wrapper, which is still null here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext() , this);
            injectFragment();
        }
    }

    /**
     * The generated component must implement ProfileFragmentInjector, and the subclass must be
     * ProfileFragment.
     */
    public void injectFragment() {
        ProfileFragmentInjector activityInjector = ((ProfileFragmentInjector) generatedComponent());
        UnsafeCasts.unsafeCast(this);
        activityInjector.injectProfileFragment((ProfileFragment) this);
    }


    @Override
    public Context getContext() {
        // Null before the first attach, and afterwards the wrapper, since nothing here resets it.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory provider = DefaultViewModelFactories.getFragmentFactory(this);
        if (provider != null) {
            return provider;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeated attach must come from the same activity as the existing wrapper; otherwise
        // the check throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // AndroidX's onAttach(Context) also calls onAttach(Activity) for an activity host, so this
        // path can run twice per attach; initInjection() tolerates that.
        initInjection();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this fragment reach the fragment
        // rather than only the activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
