/*
 * Contract for injecting the members of a LoginActivity.
 */
package app.login.fragment;

import com.dallefen.wolegou.ui.login.LoginActivity;

public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity activity);

}
