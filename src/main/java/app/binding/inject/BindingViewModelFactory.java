/*
 * Builds a BindingViewModel when the ViewModel machinery asks for one. It holds providers rather
 * than the values they supply, so the member API, context and verification-code model are fetched
 * only when create runs. Each create call asks them again, and whether that yields new or shared
 * instances depends on how they are bound.
 */
package app.binding.inject;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.login.model.VerificationCodeModel;
import app.member.api.MemberApi;

import com.dallefen.wolegou.ui.binding.BindingViewModel;

import javax.inject.Provider;

public final class BindingViewModelFactory implements ViewModelAssistedFactory<BindingViewModel> {
    public final Provider<MemberApi> repositoryProvider;
    public final Provider<Context> contextProvider;
    public final Provider<VerificationCodeModel> verificationCodeModelProvider;

    public BindingViewModelFactory(
            Provider<MemberApi> repositoryProvider,
            Provider<Context> contextProvider,
            Provider<VerificationCodeModel> verificationCodeModelProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.verificationCodeModelProvider = verificationCodeModelProvider;
    }


    @Override
    public BindingViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is accepted but not passed on; the view model gets only the three
        // resolved values.
        return new BindingViewModel(repositoryProvider.get(),contextProvider.get(),verificationCodeModelProvider.get());
    }
}
