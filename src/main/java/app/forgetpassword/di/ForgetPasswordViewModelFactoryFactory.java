/*
 * Supplies ForgetPasswordViewModelFactory instances to the dependency graph and passes the two
 * providers along unchanged.
 */
package app.forgetpassword.di;

import app.login.model.VerificationCodeModel;
import app.member.api.MemberApi;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ForgetPasswordViewModelFactoryFactory implements Factory<ForgetPasswordViewModelFactory> {
    private final Provider<MemberApi> repositoryProvider;
    private final Provider<VerificationCodeModel> verificationCodeModelProvider;

    public ForgetPasswordViewModelFactoryFactory(Provider<MemberApi> repositoryProvider, Provider<VerificationCodeModel> verificationCodeModelProvider) {
        this.repositoryProvider = repositoryProvider;
        this.verificationCodeModelProvider = verificationCodeModelProvider;
    }

    @Override
    public ForgetPasswordViewModelFactory get() {
        // Each get builds a new factory and hands over the providers rather than their values, so
        // nothing is resolved yet.
        return newInstance(repositoryProvider, verificationCodeModelProvider);
    }

    /**
     * Static, so callers holding the providers can build the factory without an instance of this
     * class.
     */
    public static ForgetPasswordViewModelFactory newInstance(Provider<MemberApi> repositoryProvider, Provider<VerificationCodeModel> verificationCodeModelProvider) {
        return new ForgetPasswordViewModelFactory(repositoryProvider, verificationCodeModelProvider);
    }
}
