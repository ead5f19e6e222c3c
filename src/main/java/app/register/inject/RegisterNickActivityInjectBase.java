package app.register.inject;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.register.RegisterNIckActivity;

import f.r.d0;

/**
 * Base for RegisterNIckActivity; the cast in injectActivity requires that exact subclass.
 */
public abstract class RegisterNickActivityInjectBase  extends BaseActivity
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
     * One component manager per activity, created lazily under componentLock.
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
        RegisterNickActivityInjector activityInjector = ((RegisterNickActivityInjector) a());
        i.a.c.d_2.a(this);
        activityInjector.injectRegisterNickActivity((RegisterNIckActivity) this);
    }

    /**
     * Injection comes first so fields are ready before super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectActivity();
        super.onCreate(savedInstanceState);
    }
}
