package h.m.e.x.update;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import f.r.d0;

public abstract class UpdateDialogFragmentBase extends f.o.d.c implements i.a.c.b<Object> {
  public ContextWrapper contextWrapper;
  
  public volatile i.a.b.b.c.e_2 componentManager;
  
  public final Object componentManagerLock = new Object();
  
  @Override
  public final Object a() {
    return getComponentManager().a();
  }
  
  public final i.a.b.b.c.e_2 getComponentManager() {
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }
  
  public i.a.b.b.c.e_2 createComponentManager() {
    return new i.a.b.b.c.e_2(this);
  }
  
  /**
   * Runs once per instance: the null check keeps a second onAttach from wrapping the context or
   * injecting again.
   */
  public final void initializeContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = i.a.b.b.c.e_2.c(super.getContext(), this);
      injectFragment();
    } 
  }
  
  public void injectFragment() {
    UpdateDialogFragmentInjector injector = (UpdateDialogFragmentInjector)a();
    i.a.c.d_2.a(this);
    injector.inject((UpdateDialogFragment)this);
  }
  
  @Override
  public Context getContext() {
    // Returns the wrapped context, which stays null until onAttach has run.
    return this.contextWrapper;
  }
  
  @Override
  public d0.b getDefaultViewModelProviderFactory() {
    d0.b factory = i.a.b.b.b.a.c(this);
    d0.b result = factory;
    if (factory == null)
      result = super.getDefaultViewModelProviderFactory(); 
    return result;
  }
  
  @Override
  public void onAttach(Activity activity) {
    boolean bool;
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is allowed only when it is to the same activity the existing wrapper was
    // built on.
    if (contextWrapper == null || i.a.b.b.c.e_2.e(contextWrapper) == activity) {
      bool = true;
    } else {
      bool = false;
    } 
    i.a.c.c.c(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
  }
  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflater is built from the wrapped context so views it creates see that context.
    return LayoutInflater.from(i.a.b.b.c.e_2.d(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
