/*
 * Declares the call that fills a ForgetPasswordActivity's injected members.
 */
package app.forgetpassword.di;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordActivity;

public interface ForgetPasswordActivityInjector {
    void injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity);
}
