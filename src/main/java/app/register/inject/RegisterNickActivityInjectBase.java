/*
 * Fills RegisterNIckActivity's injected fields from a Hilt activity component before its
 * superclass's onCreate runs. getComponentManager() creates the manager once, under a lock, and
 * injectActivity() casts its component to RegisterNickActivityInjector before injecting.
 * ViewModels use Hilt's activity factory if present, else the superclass default.
 */
package app.register.inject;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.register.RegisterNIckActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;


public abstract class RegisterNickActivityInjectBase  extends BaseActivity
        implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked lock publishes the manager fully built to other threads.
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
        // Locking happens only while the manager is null; the second check stops a duplicate
        // manager.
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
        // This cast throws if the component does not implement RegisterNickActivityInjector.
        RegisterNickActivityInjector activityInjector = ((RegisterNickActivityInjector) generatedComponent());
        UnsafeCasts.unsafeCast(this);
        // Succeeds only when the concrete subclass is RegisterNIckActivity.
        activityInjector.injectRegisterNickActivity((RegisterNIckActivity) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate so they are ready when it runs.
        injectActivity();
        super.onCreate(savedInstanceState);
    }
}
