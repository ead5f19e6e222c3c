/*
 * Fills RegisterActivity's injected fields from a Hilt activity component at the start of
 * onCreate(). The component manager is made lazily under componentLock, and injectActivity() casts
 * its component to RegisterActivityInjector. ViewModels get Hilt's activity factory when one
 * exists, otherwise the superclass default.
 */
package app.register.inject;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.register.RegisterActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;


public abstract class RegisterActivityInjectBase extends BaseActivity
        implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked lock hands other threads a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory provider = DefaultViewModelFactories.getActivityFactory(this);
        if (provider != null) {
            return provider;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids locking once the manager exists; the inner one ensures only one
        // is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The component must implement RegisterActivityInjector, or this cast throws while the
        // activity is being created.
        RegisterActivityInjector activityInjector = ((RegisterActivityInjector) generatedComponent());
        UnsafeCasts.unsafeCast(this);
        // The cast to RegisterActivity succeeds only when that is the concrete subclass.
        activityInjector.injectRegisterActivity((RegisterActivity) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so fields are set before the superclass's onCreate
        // runs.
        injectActivity();
        super.onCreate(savedInstanceState);
    }
}
