/*
 * Gives the live-room anchor activity its dependency component and injects it at the start of
 * onCreate. inject casts the component from getComponentManager to LiveRoomAnchorActivityInjector
 * and passes this activity in. The ActivityComponentManager is made once under componentLock and
 * reused by every generatedComponent call.
 */
package app.liveroom.anchor;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.liveroom.anchor.LiveRoomAnchorActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import androidx.lifecycle.ViewModelProvider;


public abstract class LiveRoomAnchorActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check never sees a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory only when Hilt supplies none.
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
     * A subclass can override this to change the manager that gets cached.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Throws ClassCastException unless this object is a LiveRoomAnchorActivity.
     */
    public void inject() {
        ((LiveRoomAnchorActivityInjector) generatedComponent()).injectLiveRoomAnchorActivity((LiveRoomAnchorActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected members are set before super.onCreate, so superclass setup can already read
        // them.
        inject();
        super.onCreate(savedInstanceState);
    }
}
