package app.forgetpassword.di;

import android.os.Bundle;

import app.base2.BaseActivity;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordActivity;

import f.r.d0;

/**
 * Activity base that sets up the component manager and injects the activity before the superclass
 * onCreate runs.
 */
public abstract class ForgetPasswordActivityBase extends BaseActivity implements i.a.c.b<Object> {
    public volatile i.a.b.b.c.a componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public d0.b getDefaultViewModelProviderFactory() {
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

    /**
     * Overridable creation hook; getComponentManager calls it at most once per instance.
     */
    public i.a.b.b.c.a createComponentManager() {
        return new i.a.b.b.c.a(this);
    }

    /**
     * The cast fails if the component returned by a() does not implement
     * ForgetPasswordActivityInjector.
     */
    public void inject() {
        ((ForgetPasswordActivityInjector) a()).injectForgetPasswordActivity((ForgetPasswordActivity) i.a.c.d_2.a(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate so injected fields are set before any restored
        // fragments or lifecycle callbacks use them.
        inject();
        super.onCreate(savedInstanceState);
    }
}
