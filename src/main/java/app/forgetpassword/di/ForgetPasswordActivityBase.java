/*
 * Gives the forgot-password activity its dependency component and injects it. onCreate calls
 * inject, which gets the component through getComponentManager, casts it to
 * ForgetPasswordActivityInjector and passes this activity in. The manager is built once per
 * activity under componentLock and reused by every later generatedComponent call. View models use
 * the factory from DefaultViewModelFactories when there is one.
 */
package app.forgetpassword.di;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;


public abstract class ForgetPasswordActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that sees a non-null manager also sees it fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory == null) {
            return super.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    // Created lazily with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overriding this changes which manager getComponentManager builds and caches.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The cast fails if the generated component does not implement
     * ForgetPasswordActivityInjector.
     */
    public void inject() {
        ((ForgetPasswordActivityInjector) generatedComponent()).injectForgetPasswordActivity((ForgetPasswordActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so members are set before any superclass setup or
        // later callback reads them.
        inject();
        super.onCreate(savedInstanceState);
    }
}
