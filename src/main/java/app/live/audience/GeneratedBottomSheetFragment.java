/*
 * Makes the goods bottom sheet an injection target for Hilt. On the first attach, injectOnce wraps
 * the host context and injects the fragment through its component. Later attaches skip this,
 * because a non-null baseContext serves as the done flag. The component manager is built lazily
 * under a lock, view models come from Hilt's factory when one exists, and layout inflation runs
 * through a wrapped context.
 */
package app.live.audience;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class that injects {@link AudienceGoodsDialogFragment} when it is attached. */
public abstract class GeneratedBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper baseContext;

  /**
   * Volatile, so the unlocked null check in getComponentManager sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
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
    // Returns the wrapped context, which is null before the first attach.
    return this.baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the framework default when Hilt supplies no factory.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  public final void injectOnce() {
    if (this.baseContext == null) {
      this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.injectFragment();
    }

  }

  public void injectFragment() {
    AudienceGoodsDialogFragmentComponent fragmentComponent = (AudienceGoodsDialogFragmentComponent) this.generatedComponent();
    UnsafeCasts.unsafeCast(this);
    fragmentComponent.inject((AudienceGoodsDialogFragment) this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper context = this.baseContext;
    // A repeat attach passes only when it comes from the same activity the stored context already
    // wraps.
    Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context with this fragment, so views inflated here see the wrapped
    // context.
    Context context = FragmentComponentManager.createContextWrapper(inflater, this);
    return LayoutInflater.from(context);
  }
}
