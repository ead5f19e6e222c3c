/*
 * Fills MainActivity's injected fields from a Hilt activity component before the activity is
 * created. onCreate() calls injectActivity(), which lazily builds an ActivityComponentManager,
 * takes its component, casts it to MainActivityInjector and hands this activity to it. ViewModels
 * get Hilt's activity factory when one exists, otherwise the superclass's default factory.
 */
package app.main.inject;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.main.MainActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;


public abstract class MainActivityInjectBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked lock in getComponentManager() hands other threads a fully
     * built manager.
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
        // The outer check skips the lock once the manager exists; the inner check, under
        // componentLock, stops two threads from each creating one.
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
        // The cast relies on the component returned by generatedComponent() implementing MainActivityInjector; a
        // ClassCastException here means that component does not.
        MainActivityInjector activityInjector = ((MainActivityInjector) generatedComponent());
        UnsafeCasts.unsafeCast(this);
        // This cast succeeds only when the concrete subclass is MainActivity.
        activityInjector.injectMainActivity((MainActivity) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fields are already set when the superclass's
        // onCreate runs.
        injectActivity();
        super.onCreate(savedInstanceState);
    }

}
