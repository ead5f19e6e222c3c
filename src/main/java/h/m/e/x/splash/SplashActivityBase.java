/*
 * Base activity for SplashActivity that wires it to Hilt. It lazily creates one
 * ActivityComponentManager, and in onCreate it injects the activity's members from that manager's
 * component before the superclass runs. The default view-model factory comes from Hilt's activity
 * factory when one exists, else from the superclass.
 */
package h.m.e.x.splash;

import android.os.Bundle;

import com.dallefen.wolegou.ui.splash.SplashActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;


public abstract class SplashActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory == null)
      factory = super.getDefaultViewModelProviderFactory(); 
    return factory;
  }
  
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets this unlocked check see a fully built
    // manager, and the second check inside the lock stops two racing threads from each creating
    // one.
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }
  
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  
  public void injectMembers() {
    SplashActivityInjector injector = (SplashActivityInjector)generatedComponent();
    UnsafeCasts.unsafeCast(this);
    injector.inject((SplashActivity)this);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected fields are already set when the superclass
    // starts restoring state.
    injectMembers();
    super.onCreate(savedInstanceState);
  }
}
