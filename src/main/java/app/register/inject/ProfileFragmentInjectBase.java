package app.register.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import f.r.d0;

/**
 * Base for ProfileFragment: injection on attach, with getContext returning the wrapped context.
 */
public abstract class ProfileFragmentInjectBase extends Fragment implements i.a.c.b<Object> {
    public volatile i.a.b.b.c.e_2 componentManager;

    public final Object componentLock = new Object();
    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    /**
     * Double-checked locking on the volatile field gives a single component manager.
     */
    public final i.a.b.b.c.e_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public i.a.b.b.c.e_2 createComponentManager() {
        return new i.a.b.b.c.e_2(this);
    }

    public ContextWrapper contextWrapper;
    /**
     * Runs once per instance: after the wrapper is set, later attaches skip both wrapping and
     * injection.
     */
    public final void initInjection() {
        if (contextWrapper == null) {
            contextWrapper = i.a.b.b.c.e_2.c(super.getContext() , this);
            injectFragment();
        }
    }

    /**
     * The component from a() must implement ProfileFragmentInjector, and the subclass must be
     * ProfileFragment.
     */
    public void injectFragment() {
        ProfileFragmentInjector activityInjector = ((ProfileFragmentInjector) a());
        i.a.c.d_2.a(this);
        activityInjector.injectProfileFragment((ProfileFragment) this);
    }


    /**
     * Returns null before attach, because the wrapper is still unset.
     */
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public d0.b getDefaultViewModelProviderFactory() {
        d0.b provider = i.a.b.b.b.a.c(this);
        if (provider != null) {
            return provider;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Fails when the same instance is reattached to a different activity, since the injected state
     * is tied to the first one.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        i.a.c.c.c(
                wrapper == null || i.a.b.b.c.e_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
    }

    /**
     * Inflated views take the wrapped context instead of the plain host context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(i.a.b.b.c.e_2.d(inflater, this));
    }
}
