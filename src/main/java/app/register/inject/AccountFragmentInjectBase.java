/*
 * Injects AccountFragment through a Hilt fragment component the first time it attaches. Both
 * onAttach() overloads call initInjection(), which wraps the host context and then injects;
 * getContext() and onGetLayoutInflater() hand out wrapped contexts so callers and inflated views
 * see this fragment's component. The component manager is built lazily under a lock, and
 * ViewModels use Hilt's fragment factory when one exists.
 */
package app.register.inject;

import com.dallefen.wolegou.ui.register.AccountFragment;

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


public abstract class AccountFragmentInjectBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * volatile pairs with the double-checked lock in getComponentManager() so other threads see a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    /** lock for making sure component is created in a thread safe manner. */
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The outer check avoids locking once the manager exists; the inner one makes sure only
        // one manager is ever created.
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

    /**
     * Null until the first attach; once set it marks injection as done, so a later attach does not
     * inject again.
     */
    public ContextWrapper contextWrapper;

    /**
     * Creates the ContextWrapper and performs injection if it hasn't been set yet.
     *
     * {@link #getContext} returns the ContextWrapper, so it will return null if the ContextWrapper
     * hasn't been set.
     *
     * This method is called whenever onAttach is called.
     */
    public final void initInjection() {
        if (contextWrapper == null) {
            // super.getContext() reads the host context from Fragment itself, because this class's
            // getContext() would return the still-null wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext() , this);
            injectFragment();
        }
    }

    /**
     * The generated component must implement AccountFragmentInjector, and the subclass must be
     * AccountFragment.
     */
    public void injectFragment() {
        AccountFragmentInjector activityInjector = ((AccountFragmentInjector) generatedComponent());
        UnsafeCasts.unsafeCast(this);
        activityInjector.injectAccountFragment((AccountFragment) this);
    }


    @Override
    public Context getContext() {
        // Stays non-null after the first attach, since nothing here clears contextWrapper.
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
        // On a repeated attach the existing wrapper must belong to the same activity; attaching to
        // a different activity fails this check with an exception.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when the host is an activity,
        // so initInjection() can run twice per attach; its null check keeps injection to one run.
        initInjection();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rewrapped so views inflated for this fragment get a context tied to the
        // fragment, not only to the activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
