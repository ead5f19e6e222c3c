package app.register.inject;

/**
 * Implemented by the component that injects AccountFragment.
 */
public interface AccountFragmentInjector {

    void injectAccountFragment(AccountFragment mainActivity);
}
