package app.forgetpassword.di;

import app.login.model.VerificationCodeModel;
import app.member.api.MemberApi;

/**
 * Static creation helper for ForgetPasswordViewModelFactory; it passes the providers through
 * unchanged.
 */
public final class ForgetPasswordViewModelFactoryFactory implements i.b.c<ForgetPasswordViewModelFactory> {
    public static ForgetPasswordViewModelFactory newInstance(k.a.a<MemberApi> repositoryProvider, k.a.a<VerificationCodeModel> sessionProvider) {
        return new ForgetPasswordViewModelFactory(repositoryProvider, sessionProvider);
    }
}
