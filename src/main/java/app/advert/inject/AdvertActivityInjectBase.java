package app.advert.inject;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.advert.AdvertActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AdvertActivity (the Hilt_AdvertActivity the Android build would generate): sets up
 * its component before the activity is created; it only works when the concrete subclass is
 * AdvertActivity.
 */
public abstract class AdvertActivityInjectBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first getComponentManager call. Volatile, so the double-checked read
     * sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is used first. The superclass factory applies only when none is returned.
        ViewModelProvider.Factory provider = DefaultViewModelFactories.getActivityFactory(this);
        if (provider != null) {
            return provider;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Double-checked locking: the volatile field plus the lock give a single component manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that getComponentManager calls at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // Throws ClassCastException if the activity component does not implement
        // AdvertActivityInjector.
        AdvertActivityInjector activityInjector = ((AdvertActivityInjector) generatedComponent());
        activityInjector.injectAdvertActivity(UnsafeCasts.<AdvertActivity>unsafeCast(this));
    }

    /**
     * Injection runs before super.onCreate so that the fragment restored there finds the
     * component.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectActivity();
        super.onCreate(savedInstanceState);
    }
}
