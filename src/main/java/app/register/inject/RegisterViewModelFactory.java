package app.register.inject;

import android.content.Context;

import app.login.model.ImageCodeModel;
import app.login.model.LoginStatusModel;
import app.login.model.VerificationCodeModel;

import com.dallefen.wolegou.ui.register.RegisterViewModel;

import f.r.y;

/**
 * Builds RegisterViewModel from four providers, asking each one for a value again on every call to
 * a().
 */
public final class RegisterViewModelFactory implements f.p.a.b<RegisterViewModel> {
    public final k.a.a<Context> contextProvider;

    public final k.a.a<ImageCodeModel> repositoryProvider;

    public final k.a.a<VerificationCodeModel> dataSourceProvider;

    public final k.a.a<LoginStatusModel> userRepositoryProvider;

    public RegisterViewModelFactory(k.a.a<Context> contextProvider,
                                    k.a.a<ImageCodeModel> repositoryProvider, k.a.a<VerificationCodeModel> dataSourceProvider,
                                    k.a.a<LoginStatusModel> userRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * The argument is unused, and the constructor's argument order must match RegisterViewModel's
     * parameters.
     */
    @Override
    public RegisterViewModel a(y viewModelModel) {
        return new RegisterViewModel(contextProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), userRepositoryProvider.get());
    }
}
