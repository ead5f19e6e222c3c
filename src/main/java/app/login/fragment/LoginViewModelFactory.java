/*
 * Builds a LoginViewModel from four providers and calls get on each provider once per create call.
 * The SavedStateHandle passed to create is ignored, so the view model gets nothing from saved
 * state here.
 */
package app.login.fragment;

import com.dallefen.wolegou.ui.login.LoginViewModel;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.login.model.AppConfigModel;
import app.login.model.LoginStatusModel;
import app.login.model.VerificationCodeModel;

import javax.inject.Provider;

public final class LoginViewModelFactory implements ViewModelAssistedFactory<LoginViewModel> {
    public final Provider<Context> contextProvider;
    public final Provider<VerificationCodeModel> verificationCodeModelProvider;
    public final Provider<LoginStatusModel> loginStatusModelProvider;
    public final Provider<AppConfigModel> appConfigModelProvider;

    public LoginViewModelFactory(Provider<Context> contextProvider, Provider<VerificationCodeModel> verificationCodeModelProvider,
                                 Provider<LoginStatusModel> loginStatusModelProvider, Provider<AppConfigModel> appConfigModelProvider) {
        this.contextProvider = contextProvider;
        this.verificationCodeModelProvider = verificationCodeModelProvider;
        this.loginStatusModelProvider = loginStatusModelProvider;
        this.appConfigModelProvider = appConfigModelProvider;
    }

    @Override
    public LoginViewModel create(SavedStateHandle handle) {
        // Arguments follow the LoginViewModel constructor order: context, verification code model,
        // login status model, then app config model. Whether each get returns a new or a shared
        // object depends on that provider's binding.
        return new LoginViewModel( contextProvider.get(), verificationCodeModelProvider.get(),
                loginStatusModelProvider.get(), appConfigModelProvider.get());
    }
}
