/*
 * Base dialog fragment for UpdateDialogFragment that ties it to Hilt. On attach it wraps the host
 * context once, and that first wrap triggers member injection through a lazily created
 * FragmentComponentManager. getContext and the layout inflater both hand out context wrappers
 * linked to this fragment. The default view-model factory comes from Hilt when available, else
 * from the superclass.
 */
package h.m.e.x.update;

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
import androidx.fragment.app.DialogFragment;


public abstract class UpdateDialogFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; since getContext returns this field, getContext also returns null
   * before then.
   */
  public ContextWrapper contextWrapper;
  
  public volatile FragmentComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on the volatile field, so only one manager is built even when callers
    // race.
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }
  
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  
  public final void initializeContext() {
    // The null check makes injection run at most once, even when both onAttach overloads call this
    // during a single attach.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    } 
  }
  
  public void injectFragment() {
    UpdateDialogFragmentInjector injector = (UpdateDialogFragmentInjector)generatedComponent();
    UnsafeCasts.unsafeCast(this);
    injector.inject((UpdateDialogFragment)this);
  }
  
  @Override
  public Context getContext() {
    return this.contextWrapper;
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory == null)
      factory = super.getDefaultViewModelProviderFactory(); 
    return factory;
  }
  
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A fragment attached again must come back to the same activity; one kept and reattached to a
    // different activity fails this check and throws.
    boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
  }
  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context as well, so views inflated by this fragment get a context tied
    // to this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
