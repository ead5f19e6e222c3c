package app.register.inject;

/**
 * Implemented by the component that injects ProfileFragment.
 */
public interface ProfileFragmentInjector {

    void injectProfileFragment(ProfileFragment mainActivity);
}
