package app.register.inject;

import android.content.Context;

import app.login.model.ImageCodeModel;
import app.login.model.LoginStatusModel;
import app.login.model.VerificationCodeModel;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Static builder; arguments are passed to RegisterViewModelFactory in the same positions.
 */
public final class RegisterViewModelFactoryCreator implements Factory<RegisterViewModelFactory>  {
    private final Provider<Context> contextProvider;
    private final Provider<ImageCodeModel> repositoryProvider;
    private final Provider<VerificationCodeModel> dataSourceProvider;
    private final Provider<LoginStatusModel> userRepositoryProvider;

    public RegisterViewModelFactoryCreator(Provider<Context> contextProvider, Provider<ImageCodeModel> repositoryProvider, Provider<VerificationCodeModel> dataSourceProvider, Provider<LoginStatusModel> userRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public RegisterViewModelFactory get() {
        return newInstance(contextProvider, repositoryProvider, dataSourceProvider, userRepositoryProvider);
    }

    public static RegisterViewModelFactory newInstance(
            Provider<Context> contextProvider,  Provider<ImageCodeModel> repositoryProvider,
            Provider<VerificationCodeModel> dataSourceProvider, Provider<LoginStatusModel> userRepositoryProvider) {
        return new RegisterViewModelFactory(contextProvider,

                repositoryProvider,  dataSourceProvider, userRepositoryProvider);
    }
}
