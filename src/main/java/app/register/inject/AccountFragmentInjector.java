package app.register.inject;

import com.dallefen.wolegou.ui.register.AccountFragment;

/**
 * Implemented by the component that injects AccountFragment.
 */
public interface AccountFragmentInjector {

    void injectAccountFragment(AccountFragment fragment);
}
