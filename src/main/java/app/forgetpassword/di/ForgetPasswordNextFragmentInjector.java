/*
 * Declares the call that fills a ForgetPasswordNextFragment's injected members.
 */
package app.forgetpassword.di;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordNextFragment;

public interface ForgetPasswordNextFragmentInjector {
    void injectForgetPasswordNextFragment(ForgetPasswordNextFragment forgetPasswordNextFragment);
}
