/*
 * Turns LiveRoomAudienceFragment into a Hilt injection target. The first onAttach wraps the host
 * context and injects the fragment via LiveRoomAudienceFragmentComponent. Once baseContext is
 * non-null, injection counts as done, so repeated attaches do not inject again. The component
 * manager is made on first demand with double-checked locking, Hilt's view model factory is
 * preferred over the default, and the layout inflater is rebuilt over a wrapped context.
 */
package app.live.audience;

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

/** Hilt base class that injects {@link LiveRoomAudienceFragment} when it is attached. */
public abstract class GeneratedFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper baseContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The first check skips locking once a manager exists; the second, inside the lock, keeps
    // concurrent first calls from each creating a manager.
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

  public final void injectOnce() {
    if (this.baseContext == null) {
      this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.injectFragment();
    }

  }

  public void injectFragment() {
    LiveRoomAudienceFragmentComponent fragmentComponent = (LiveRoomAudienceFragmentComponent) this.generatedComponent();
    UnsafeCasts.unsafeCast(this);
    fragmentComponent.inject((LiveRoomAudienceFragment) this);
  }

  @Override
  public Context getContext() {
    // Null until injectOnce has run during attach.
    return this.baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Uses the framework's factory only when Hilt returns none.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper context = this.baseContext;
    // Fails fast when the fragment is reattached to an activity other than the one its context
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
    Context context = FragmentComponentManager.createContextWrapper(inflater, this);
    return LayoutInflater.from(context);
  }
}
