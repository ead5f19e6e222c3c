/*
 * Builds a PushFinishViewModel from a MemberApi taken from the provider on each create call, and
 * ignores the SavedStateHandle it is given.
 */
package ui.liveroom.pushfinish.inject;

import com.dallefen.wolegou.ui.liveroom.pushfinish.PushFinishViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.member.api.MemberApi;

import javax.inject.Provider;

public final class PushFinishViewModelFactory implements ViewModelAssistedFactory<PushFinishViewModel> {

    /**
     * The factory keeps the provider, not an instance, and calls get once per create.
     */
    public final Provider<MemberApi> repositoryProvider;

    public PushFinishViewModelFactory(Provider<MemberApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PushFinishViewModel create(SavedStateHandle handle) {
        return new PushFinishViewModel( repositoryProvider.get());
    }
}
