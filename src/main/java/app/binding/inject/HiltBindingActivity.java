/*
 * Base activity that injects a BindingActivity from its Hilt activity component before the normal
 * creation steps run. The component manager is created lazily, at most once per instance, guarded
 * by a volatile field and a lock object, and generatedComponent reads through it. inject casts
 * that component to BindingActivityInjector and this activity to BindingActivity. Default
 * ViewModel creation goes through Hilt's activity factory when one exists.
 */
package app.binding.inject;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.binding.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBindingActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public HiltBindingActivity(){}
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock= new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory providerFactory = DefaultViewModelFactories.getActivityFactory(this);
        if(providerFactory == null){
            providerFactory = super.getDefaultViewModelProviderFactory();
        }
        return providerFactory;
    }
    /**
     * Creates the component manager for this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager is set, and the
     * second check inside the lock stops two racing threads from each creating a manager.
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

    /** Injects this activity. */
    public void inject() {
        ((BindingActivityInjector) generatedComponent()).inject(UnsafeCasts.<BindingActivity>unsafeCast(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected members are already set when base-class
        // setup code runs.
        inject();
        super.onCreate(savedInstanceState);
    }
}
