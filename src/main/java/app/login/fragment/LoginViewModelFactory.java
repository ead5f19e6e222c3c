package app.login.fragment;

import com.dallefen.wolegou.ui.login.LoginViewModel;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.login.model.AppConfigModel;
import app.login.model.LoginStatusModel;
import app.login.model.VerificationCodeModel;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each create call resolves fresh dependencies.
 */
public final class LoginViewModelFactory implements ViewModelAssistedFactory<LoginViewModel> {
    public final Provider<Context> contextProvider;
    public final Provider<VerificationCodeModel> apiProvider;
    public final Provider<LoginStatusModel> storeProvider;
    public final Provider<AppConfigModel> dataSourceProvider;

    public LoginViewModelFactory(Provider<Context> contextProvider, Provider<VerificationCodeModel> apiProvider,
                                 Provider<LoginStatusModel> storeProvider, Provider<AppConfigModel> dataSourceProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public LoginViewModel create(SavedStateHandle handle) {
        return new LoginViewModel( contextProvider.get(), apiProvider.get(),
                storeProvider.get(), dataSourceProvider.get());
    }
}
