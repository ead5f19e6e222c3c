package app.login.fragment;

/**
 * Implemented by the generated component; LoginComponentActivity casts to it.
 */
public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity activity);

}
