/*
 * Base application that owns the application-level component and injects the application with it
 * at startup. The component is built by the supplier given to ApplicationComponentManager, with an
 * ApplicationContextModule bound to this instance. generatedComponent asks that manager for it.
 */
package app.base;

import android.app.Application;

import com.dallefen.wolegou.WoLeGouApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * The supplier builds AppComponent only when the manager first asks for it, so nothing is built
   * before generatedComponent is called.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder()
        .appModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  // Generated instance of ApplicationInjector.
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }


  @Override
  public void onCreate() {
    ((ApplicationInjector) generatedComponent()).inject(UnsafeCasts.<WoLeGouApplication>unsafeCast(this));
    // Injection comes first, so injected fields are already set when any code reached from
    // super.onCreate runs.
    super.onCreate();
  }


}
