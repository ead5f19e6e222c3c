/*
 * Gives the goods bottom sheet a dependency component and injects it on attach, in the same way as
 * the plain fragment bases but on top of BottomSheetDialogFragment. Each onAttach overload calls
 * inject, which wraps the host context and then calls injectSelf. injectSelf casts the component
 * to AnchorGoodsDialogFragmentInjector and casts this object to AnchorGoodsDialogFragment. The
 * wrapped context, held in contextWrapper, is returned by getContext and used for layout
 * inflation.
 */
package app.liveroom.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


public abstract class AnchorGoodsBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; once it is set, injection counts as done.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked read sees a fully built manager.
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

    public final void inject() {
        if (this.contextWrapper == null) {
            // Uses the superclass context because the getContext override still returns the null
            // wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectSelf();
        }
    }

    /**
     * Injection expects this object to be an AnchorGoodsDialogFragment, which is the subclass in
     * this package.
     */
    public void injectSelf() {
        ((AnchorGoodsDialogFragmentInjector) generatedComponent()).injectAnchorGoodsDialogFragment((AnchorGoodsDialogFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // A second attach is allowed only to the activity the existing wrapper came from.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Calls after the first skip injection because contextWrapper is already set.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
