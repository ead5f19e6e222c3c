package app.main.inject;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.main.MainActivity;

import f.r.d0;

/**
 * Base for MainActivity that sets up its component before the activity is created; it only works
 * when the concrete subclass is MainActivity.
 */
public abstract class MainActivityInjectBase extends BaseActivity implements i.a.c.b<Object> {
    public volatile i.a.b.b.c.a componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public d0.b getDefaultViewModelProviderFactory() {
        d0.b provider = i.a.b.b.b.a.a(this);
        if (provider != null) {
            return provider;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Double-checked locking: the volatile field plus the lock give a single component manager
     * even when several threads ask for it at first access.
     */
    public final i.a.b.b.c.a getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public i.a.b.b.c.a createComponentManager() {
        return new i.a.b.b.c.a(this);
    }

    public void injectActivity() {
        // The cast relies on the component returned by a() implementing MainActivityInjector; a
        // ClassCastException here means that component does not.
        MainActivityInjector activityInjector = ((MainActivityInjector) a());
        i.a.c.d_2.a(this);
        activityInjector.injectMainActivity((MainActivity) this);
    }

    /**
     * Injection runs before super.onCreate so injected fields are already set when the superclass
     * and any restored state use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectActivity();
        super.onCreate(savedInstanceState);
    }

}
