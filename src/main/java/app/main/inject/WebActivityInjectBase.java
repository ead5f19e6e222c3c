/*
 * Fills WebActivity's injected fields from a Hilt activity component during onCreate(). The
 * component manager is built once, lazily and under a lock; injectActivity() casts its component
 * to WebActivityInjector and passes this activity in. ViewModels use Hilt's activity factory when
 * there is one, else the superclass's default.
 */
package app.main.inject;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.main.WebActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;


public abstract class WebActivityInjectBase extends BaseActivity
        implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked lock below publishes a fully constructed manager to every
     * thread.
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
        // Checking once outside and once inside componentLock means the lock is taken only until
        // the manager exists, and at most one is ever created.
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
        // The component returned by generatedComponent() must implement WebActivityInjector, or this cast fails at
        // creation.
        WebActivityInjector activityInjector = ((WebActivityInjector) generatedComponent());
        UnsafeCasts.unsafeCast(this);
        // This cast succeeds only if the concrete subclass is WebActivity.
        activityInjector.injectWebActivity((WebActivity) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting first means fields are set before the superclass's onCreate runs.
        injectActivity();
        super.onCreate(savedInstanceState);
    }

}
