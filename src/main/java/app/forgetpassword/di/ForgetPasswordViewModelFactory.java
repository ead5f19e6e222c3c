/*
 * Builds a ForgetPasswordViewModel from a MemberApi and a VerificationCodeModel, fetching both
 * from providers when the view model is created.
 */
package app.forgetpassword.di;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordViewModel;

import app.login.model.VerificationCodeModel;
import app.member.api.MemberApi;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;


public final class ForgetPasswordViewModelFactory implements ViewModelAssistedFactory<ForgetPasswordViewModel> {
    /**
     * Kept as a provider, so the repository is resolved on each create call and not when this
     * factory is built.
     */
    public final Provider<MemberApi> repositoryProvider;
    public final Provider<VerificationCodeModel> verificationCodeModelProvider;

    public ForgetPasswordViewModelFactory(Provider<MemberApi> repositoryProvider, Provider<VerificationCodeModel> verificationCodeModelProvider) {
        this.repositoryProvider = repositoryProvider;
        this.verificationCodeModelProvider = verificationCodeModelProvider;
    }

    @Override
    public ForgetPasswordViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed on; the view model receives only the two provided
        // values.
        return new ForgetPasswordViewModel(this.repositoryProvider.get(), this.verificationCodeModelProvider.get());
    }
}
