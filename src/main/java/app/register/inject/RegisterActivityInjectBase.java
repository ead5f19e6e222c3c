package app.register.inject;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.register.RegisterActivity;

import f.r.d0;

/**
 * Base for RegisterActivity; injection happens in onCreate and needs the subclass to be
 * RegisterActivity.
 */
public abstract class RegisterActivityInjectBase extends BaseActivity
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
     * Lazily creates one component manager per activity under a lock, with a volatile field for
     * safe publication.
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
        RegisterActivityInjector activityInjector = ((RegisterActivityInjector) a());
        i.a.c.d_2.a(this);
        activityInjector.injectRegisterActivity((RegisterActivity) this);
    }

    /**
     * Injected fields are set before super.onCreate so the superclass sees them filled in.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectActivity();
        super.onCreate(savedInstanceState);
    }
}
