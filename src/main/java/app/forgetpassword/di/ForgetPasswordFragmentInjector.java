/*
 * Declares the call that fills a ForgetPasswordFragment's injected members.
 */
package app.forgetpassword.di;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordFragment;

public interface ForgetPasswordFragmentInjector {
    void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment);
}
