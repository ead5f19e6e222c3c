/*
 * Base activity that injects a CustomerServiceActivity from its Hilt activity component at the
 * start of onCreate. The component manager is built lazily, at most once per instance, through
 * double-checked locking on a volatile field and a lock object, and generatedComponent reads
 * through it. inject casts the component to CustomerServiceActivityInjector and this activity to
 * CustomerServiceActivity. Default ViewModel creation goes through Hilt's activity factory when
 * one exists.
 */
package app.chat.order;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.customerservice.CustomerServiceActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCustomerServiceActivity extends BaseActivity implements GeneratedComponentManager<Object> {


    public HiltCustomerServiceActivity(){
    }

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Creates the component manager for this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The second null check inside the lock keeps two racing threads from each creating a manager,
     * and volatile makes the stored manager visible to other threads.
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
        ((CustomerServiceActivityInjector) generatedComponent()).inject(UnsafeCasts.<CustomerServiceActivity>unsafeCast(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject must come before super.onCreate so injected members are set before base-class
        // setup runs.
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        // Calling this creates the component manager on first use if onCreate has not done so yet.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the default factory when Hilt provides none.
        ViewModelProvider.Factory androidFactory = DefaultViewModelFactories.getActivityFactory(this);
        return androidFactory != null ? androidFactory : super.getDefaultViewModelProviderFactory();
    }
}
