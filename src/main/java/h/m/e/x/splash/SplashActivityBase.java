package h.m.e.x.splash;

import android.os.Bundle;

import com.dallefen.wolegou.ui.splash.SplashActivity;

import f.r.d0;

public abstract class SplashActivityBase extends f.b.k.d_2 implements i.a.c.b<Object> {
  public volatile i.a.b.b.c.a componentManager;
  
  public final Object componentManagerLock = new Object();
  
  @Override
  public final Object a() {
    return getComponentManager().a();
  }
  
  @Override
  public d0.b getDefaultViewModelProviderFactory() {
    d0.b factory = i.a.b.b.b.a.a(this);
    d0.b result = factory;
    if (factory == null)
      result = super.getDefaultViewModelProviderFactory(); 
    return result;
  }
  
  /**
   * Double-checked creation: the volatile field plus the lock make sure only one component manager
   * is built, even under concurrent calls.
   */
  public final i.a.b.b.c.a getComponentManager() {
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }
  
  public i.a.b.b.c.a createComponentManager() {
    return new i.a.b.b.c.a(this);
  }
  
  public void injectMembers() {
    SplashActivityInjector injector = (SplashActivityInjector)a();
    i.a.c.d_2.a(this);
    injector.inject((SplashActivity)this);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected fields are ready for anything the
    // superclass triggers.
    injectMembers();
    super.onCreate(savedInstanceState);
  }
}
