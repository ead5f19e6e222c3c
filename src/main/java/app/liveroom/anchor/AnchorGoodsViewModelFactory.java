/*
 * Creates an AnchorGoodsViewModel from a MemberApi that is fetched from its provider on each
 * create call.
 */
package app.liveroom.anchor;

import com.dallefen.wolegou.ui.liveroom.anchor.AnchorGoodsViewModel;

import app.member.api.MemberApi;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;


public final class AnchorGoodsViewModelFactory implements ViewModelAssistedFactory<AnchorGoodsViewModel> {
    /**
     * A provider rather than a value, so resolution waits until create.
     */
    public final Provider<MemberApi> repositoryProvider;

    public AnchorGoodsViewModelFactory(Provider<MemberApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AnchorGoodsViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is ignored; only the repository reaches the view model.
        return new AnchorGoodsViewModel(this.repositoryProvider.get());
    }
}
