/*
 * Dagger factory that hands out BindingViewModelFactory instances wired to the three providers it
 * was built with. get passes on the providers themselves, not resolved values, so nothing is
 * resolved until the resulting factory's create runs. newInstance is the static route to the same
 * factory when the providers are already at hand.
 */
package app.binding.inject;

import android.content.Context;

import app.login.model.VerificationCodeModel;
import app.member.api.MemberApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindingViewModelFactoryProvider implements Factory<BindingViewModelFactory> {
    private final Provider<MemberApi> repositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<VerificationCodeModel> verificationCodeModelProvider;

    public BindingViewModelFactoryProvider(Provider<MemberApi> repositoryProvider, Provider<Context> contextProvider,Provider<VerificationCodeModel> verificationCodeModelProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.verificationCodeModelProvider = verificationCodeModelProvider;
    }

    @Override
    public BindingViewModelFactory get() {
        // Each get builds a fresh BindingViewModelFactory, and all of them share the same three
        // providers.
        return newInstance(repositoryProvider,contextProvider,verificationCodeModelProvider);
    }

    public static BindingViewModelFactory newInstance(Provider<MemberApi> repositoryProvider, Provider<Context> contextProvider,Provider<VerificationCodeModel> verificationCodeModelProvider) {
        return new BindingViewModelFactory(repositoryProvider, contextProvider,verificationCodeModelProvider);
    }

}
