/*
 * Gives AdvertFragment its Hilt injection: the first onAttach wraps the host context, builds the
 * fragment component through a lazily created component manager and injects the fragment once.
 * Afterwards getContext and the layout inflater hand out wrapped contexts tied to this fragment.
 * The component is cast to AdvertFragmentInjector and the fragment to AdvertFragment, so injection
 * succeeds only when the subclass is AdvertFragment.
 */
package app.advert.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dallefen.wolegou.ui.advert.AdvertFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AdvertFragment (the Hilt_AdvertFragment the Android build would generate): wraps
 * the host context and injects the fragment on its first attach.
 */
public abstract class AdvertFragmentInjectBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; once set, it stops initializeContext from injecting again.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public AdvertFragmentInjectBase() {
    }

    public AdvertFragmentInjectBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking on the volatile field creates the manager at most once, even when two
     * threads ask at the same time.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
     * Both onAttach overloads call this, and the platform can run both for one attach; the null
     * check keeps it to a single injection.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    public void injectFragment() {
        AdvertFragmentInjector injector = (AdvertFragmentInjector) generatedComponent();
        injector.injectAdvertFragment(UnsafeCasts.<AdvertFragment>unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Null before the first attach, since the wrapper is only made there.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory Hilt supplies for this fragment wins; the default factory is used only when
        // that returns null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory == null) {
            return super.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A reattach to a different activity would keep the old wrapper, so checkState throws
        // IllegalStateException instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context as well, so views inflated for this fragment get a context
        // tied to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
