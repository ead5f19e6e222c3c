package app.main.inject;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.main.WebActivity;

import f.r.d0;

/**
 * Base for WebActivity that sets up its component before the activity is created; it only works
 * when the concrete subclass is WebActivity.
 */
public abstract class WebActivityInjectBase extends BaseActivity
        implements i.a.c.b<Object> {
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
     * Double-checked locking on a volatile field, so at most one component manager is ever created
     * for this activity.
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
        // The component returned by a() must implement WebActivityInjector, or this cast fails at
        // creation.
        WebActivityInjector activityInjector = ((WebActivityInjector) a());
        i.a.c.d_2.a(this);
        activityInjector.injectWebActivity((WebActivity) this);
    }

    /**
     * Injection must come before super.onCreate so fields are ready when the superclass runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectActivity();
        super.onCreate(savedInstanceState);
    }

}
