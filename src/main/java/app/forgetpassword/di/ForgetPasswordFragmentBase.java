package app.forgetpassword.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordFragment;

import f.r.d0;

/**
 * Fragment base that wraps the host context and injects the fragment on its first attach.
 */
public abstract class ForgetPasswordFragmentBase extends Fragment implements i.a.c.b<Object> {
    public ContextWrapper contextWrapper;
    public volatile i.a.b.b.c.e_2 componentManager;
    public final Object componentLock = new Object();

    public ForgetPasswordFragmentBase() {}

    public ForgetPasswordFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    // Created lazily with double-checked locking.
    public final i.a.b.b.c.e_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public i.a.b.b.c.e_2 createComponentManager() {
        return new i.a.b.b.c.e_2(this);
    }

    /**
     * The null check on contextWrapper makes injection run only once, even though both onAttach
     * overloads call this.
     */
    public final void initInjection() {
        if (this.contextWrapper == null) {
            // super.getContext() is needed here because the overridden getContext returns the
            // wrapper, which is still null at this point.
            this.contextWrapper = i.a.b.b.c.e_2.c(super.getContext(), this);
            injectSelf();
        }
    }

    public void injectSelf() {
        ((ForgetPasswordFragmentInjector) a()).injectForgetPasswordFragment((ForgetPasswordFragment) i.a.c.d_2.a(this));
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public d0.b getDefaultViewModelProviderFactory() {
        // Uses the fragment variant c rather than the activity variant a; falls back to the
        // superclass default when it returns null.
        d0.b factory = i.a.b.b.b.a.c(this);
        if (factory == null) {
            return super.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only when it comes from the same activity the existing
        // wrapper was made for.
        ContextWrapper existingWrapper = this.contextWrapper;
        i.a.c.c.c(existingWrapper == null || i.a.b.b.c.e_2.e(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflater is built on the wrapped context so views inflated by this fragment see the
        // wrapper.
        return LayoutInflater.from(i.a.b.b.c.e_2.d(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
