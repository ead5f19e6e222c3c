package app.register.inject;

import android.content.Context;

import app.login.model.ImageCodeModel;
import app.login.model.LoginStatusModel;
import app.login.model.VerificationCodeModel;

import com.dallefen.wolegou.ui.register.RegisterViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;


/**
 * Builds RegisterViewModel from four providers, asking each one for a value again on every call to
 * a().
 */
public final class RegisterViewModelFactory implements ViewModelAssistedFactory<RegisterViewModel> {
    public final Provider<Context> contextProvider;

    public final Provider<ImageCodeModel> repositoryProvider;

    public final Provider<VerificationCodeModel> dataSourceProvider;

    public final Provider<LoginStatusModel> userRepositoryProvider;

    public RegisterViewModelFactory(Provider<Context> contextProvider,
                                    Provider<ImageCodeModel> repositoryProvider, Provider<VerificationCodeModel> dataSourceProvider,
                                    Provider<LoginStatusModel> userRepositoryProvider) {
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
    public RegisterViewModel create(SavedStateHandle viewModelModel) {
        return new RegisterViewModel(contextProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), userRepositoryProvider.get());
    }
}
