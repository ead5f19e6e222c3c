package app.liveroom.anchor;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.liveroom.anchor.LiveRoomAnchorActivity;

import f.r.d0;

/**
 * Activity base that sets up the component manager and injects LiveRoomAnchorActivity before the
 * superclass onCreate runs.
 */
public abstract class LiveRoomAnchorActivityBase extends BaseActivity implements i.a.c.b<Object> {
    public volatile i.a.b.b.c.a componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public d0.b getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory only when a returns null.
        d0.b factory = i.a.b.b.b.a.a(this);
        if (factory == null) {
            return super.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    // Created lazily with double-checked locking.
    public final i.a.b.b.c.a getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public i.a.b.b.c.a createComponentManager() {
        return new i.a.b.b.c.a(this);
    }

    public void inject() {
        ((LiveRoomAnchorActivityInjector) a()).injectLiveRoomAnchorActivity((LiveRoomAnchorActivity) i.a.c.d_2.a(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate so injected fields exist during restoration.
        inject();
        super.onCreate(savedInstanceState);
    }
}
