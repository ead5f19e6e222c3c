/*
 * Lazily builds a Hilt activity component manager and injects the LoginActivity subclass through
 * it before the superclass onCreate runs. componentManager() creates the manager once under
 * componentLock, generatedComponent() delegates to it, and inject() casts that component to
 * LoginActivityInjector. View model factories come from Hilt when it supplies one, otherwise from
 * the superclass.
 */
package app.login.fragment;

import com.dallefen.wolegou.ui.login.LoginActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link LoginActivity} that injects it before {@code onCreate}.
 */
public abstract class LoginComponentActivity extends BaseActivity
        implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }

        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the inner
     * null check stops two threads that both saw null from creating two managers.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Hook to override creation of the component manager. */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Throws ClassCastException if the component is not a LoginActivityInjector; the later
        // cast likewise requires this to be a LoginActivity.
        LoginActivityInjector injector = (LoginActivityInjector) generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.injectLoginActivity((LoginActivity) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the fields are already set when the superclass onCreate code
        // runs.
        inject();
        super.onCreate(savedInstanceState);
    }


}
