/*
 * Dagger factory that hands out LoginViewModelFactory objects wrapping the same four providers it
 * was given. get and the static newInstance both construct a new factory, so each get call returns
 * a distinct object while the providers stay shared.
 */
package app.login.fragment;

import android.content.Context;

import app.login.model.AppConfigModel;
import app.login.model.LoginStatusModel;
import app.login.model.VerificationCodeModel;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoginViewModelFactoryProvider implements Factory<LoginViewModelFactory> {
    private final Provider<Context> contextProvider;
    private final Provider<VerificationCodeModel> verificationCodeModelProvider;
    private final Provider<LoginStatusModel> loginStatusModelProvider;
    private final Provider<AppConfigModel> appConfigModelProvider;

    public LoginViewModelFactoryProvider(Provider<Context> contextProvider, Provider<VerificationCodeModel> verificationCodeModelProvider, Provider<LoginStatusModel> loginStatusModelProvider, Provider<AppConfigModel> appConfigModelProvider) {
        this.contextProvider = contextProvider;
        this.verificationCodeModelProvider = verificationCodeModelProvider;
        this.loginStatusModelProvider = loginStatusModelProvider;
        this.appConfigModelProvider = appConfigModelProvider;
    }

    @Override
    public LoginViewModelFactory get() {
        // The providers themselves are passed, not their values, so nothing is fetched until
        // LoginViewModelFactory.create runs.
        return newInstance(contextProvider, verificationCodeModelProvider, loginStatusModelProvider, appConfigModelProvider);
    }

    public static LoginViewModelFactory newInstance(Provider<Context> contextProvider,
                                                      Provider<VerificationCodeModel> verificationCodeModelProvider,
                                                      Provider<LoginStatusModel> loginStatusModelProvider,
                                                      Provider<AppConfigModel> appConfigModelProvider) {
        // Needs no instance of this class; it forwards the four providers in the same order to the
        // constructor.
        return new LoginViewModelFactory(contextProvider, verificationCodeModelProvider,
                loginStatusModelProvider, appConfigModelProvider);
    }
}
