/*
 * Holds the providers RegisterViewModel needs and builds one when Hilt's ViewModel factory calls
 * create(). RegisterViewModelFactoryCreator makes instances of this class; the SavedStateHandle
 * argument is ignored.
 */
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
 * create().
 */
public final class RegisterViewModelFactory implements ViewModelAssistedFactory<RegisterViewModel> {
    /**
     * Fields are public and final, set once in the constructor and only read in create().
     */
    public final Provider<Context> contextProvider;

    public final Provider<ImageCodeModel> imageCodeModelProvider;

    public final Provider<VerificationCodeModel> verificationCodeModelProvider;

    public final Provider<LoginStatusModel> loginStatusModelProvider;

    public RegisterViewModelFactory(Provider<Context> contextProvider,
                                    Provider<ImageCodeModel> imageCodeModelProvider, Provider<VerificationCodeModel> verificationCodeModelProvider,
                                    Provider<LoginStatusModel> loginStatusModelProvider) {
        this.contextProvider = contextProvider;
        this.imageCodeModelProvider = imageCodeModelProvider;
        this.verificationCodeModelProvider = verificationCodeModelProvider;
        this.loginStatusModelProvider = loginStatusModelProvider;
    }

    @Override
    public RegisterViewModel create(SavedStateHandle handle) {
        // Arguments go positionally to RegisterViewModel's constructor, so their order must match
        // it; whether each provider hands back a shared or a fresh object depends on its binding.
        return new RegisterViewModel(contextProvider.get(), imageCodeModelProvider.get(), verificationCodeModelProvider.get(), loginStatusModelProvider.get());
    }
}
