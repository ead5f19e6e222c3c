package app.forgetpassword.di;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordViewModel;

import app.login.model.VerificationCodeModel;
import app.member.api.MemberApi;

import f.r.y;

/**
 * Builds ForgetPasswordViewModel from providers, so each call gets whatever instances the
 * providers hand out at that moment.
 */
public final class ForgetPasswordViewModelFactory implements f.p.a.b<ForgetPasswordViewModel> {
    public final k.a.a<MemberApi> repositoryProvider;
    public final k.a.a<VerificationCodeModel> sessionProvider;

    public ForgetPasswordViewModelFactory(k.a.a<MemberApi> repositoryProvider, k.a.a<VerificationCodeModel> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ForgetPasswordViewModel a(y handle) {
        return new ForgetPasswordViewModel(this.repositoryProvider.get(), this.sessionProvider.get());
    }
}
