/*
 * Contract for injecting the members of a LoginFragment.
 */
package app.login.fragment;

public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment loginFragment);

}
