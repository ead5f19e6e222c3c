package app.register.inject;

import android.content.Context;

import app.login.model.ImageCodeModel;
import app.login.model.LoginStatusModel;
import app.login.model.VerificationCodeModel;

/**
 * Static builder; arguments are passed to RegisterViewModelFactory in the same positions.
 */
public final class RegisterViewModelFactoryCreator implements i.b.c<RegisterViewModelFactory>  {
    public static RegisterViewModelFactory newInstance(
            k.a.a<Context> contextProvider,  k.a.a<ImageCodeModel> repositoryProvider,
            k.a.a<VerificationCodeModel> dataSourceProvider, k.a.a<LoginStatusModel> userRepositoryProvider) {
        return new RegisterViewModelFactory(contextProvider,

                repositoryProvider,  dataSourceProvider, userRepositoryProvider);
    }
}
