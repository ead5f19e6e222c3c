/*
 * Dagger Factory that returns a new RegisterViewModelFactory on every get(), passing on its four
 * providers rather than values taken from them. No dependency is built until the view model
 * factory's create() runs. newInstance() is the static path get() uses.
 */
package app.register.inject;

import android.content.Context;

import app.login.model.ImageCodeModel;
import app.login.model.LoginStatusModel;
import app.login.model.VerificationCodeModel;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class RegisterViewModelFactoryCreator implements Factory<RegisterViewModelFactory>  {
    /**
     * Private copies of the providers, kept only to pass to newInstance().
     */
    private final Provider<Context> contextProvider;
    private final Provider<ImageCodeModel> imageCodeModelProvider;
    private final Provider<VerificationCodeModel> verificationCodeModelProvider;
    private final Provider<LoginStatusModel> loginStatusModelProvider;

    public RegisterViewModelFactoryCreator(Provider<Context> contextProvider, Provider<ImageCodeModel> imageCodeModelProvider, Provider<VerificationCodeModel> verificationCodeModelProvider, Provider<LoginStatusModel> loginStatusModelProvider) {
        this.contextProvider = contextProvider;
        this.imageCodeModelProvider = imageCodeModelProvider;
        this.verificationCodeModelProvider = verificationCodeModelProvider;
        this.loginStatusModelProvider = loginStatusModelProvider;
    }

    @Override
    public RegisterViewModelFactory get() {
        // Each call yields a new factory; separate factories share the same providers.
        return newInstance(contextProvider, imageCodeModelProvider, verificationCodeModelProvider, loginStatusModelProvider);
    }

    public static RegisterViewModelFactory newInstance(
            Provider<Context> contextProvider,  Provider<ImageCodeModel> imageCodeModelProvider,
            Provider<VerificationCodeModel> verificationCodeModelProvider, Provider<LoginStatusModel> loginStatusModelProvider) {
        // Arguments go to RegisterViewModelFactory's constructor by position, so their order must
        // match its parameters.
        return new RegisterViewModelFactory(contextProvider,

                imageCodeModelProvider,  verificationCodeModelProvider, loginStatusModelProvider);
    }
}
