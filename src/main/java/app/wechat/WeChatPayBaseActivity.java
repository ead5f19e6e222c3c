/*
 * Base activity for WXPayEntryActivity that mirrors the entry base activity. It lazily creates one
 * Hilt activity component manager per instance and injects the activity through WeChatPayInjector
 * before the superclass onCreate. ViewModels use Hilt's factory when Hilt supplies one, otherwise
 * AppCompatActivity's default.
 */
package app.wechat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dallefen.wolegou.wxapi.WXPayEntryActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WeChatPayBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a manager published by one thread is seen fully built by the unlocked check in
     * getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory newFactory = DefaultViewModelFactories.getActivityFactory(this);
        return newFactory != null
            ? newFactory
            : super.getDefaultViewModelProviderFactory();
    }

    public final ActivityComponentManager getComponentManager() {
        // The null check is repeated under the lock, so concurrent first calls still create only
        // one manager.
        if (componentManager == null) {
            synchronized (lock) {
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

    /**
     * The unchecked cast assumes this activity is really a WXPayEntryActivity.
     */
    public void injectPayEntry() {
        ((WeChatPayInjector) generatedComponent()).inject(UnsafeCasts.<WXPayEntryActivity>unsafeCast(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject before super.onCreate, so injected fields are set before lifecycle code reached
        // from the superclass runs.
        injectPayEntry();
        super.onCreate(savedInstanceState);
    }

}
