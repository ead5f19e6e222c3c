package app.liveroom.anchor;

import com.dallefen.wolegou.ui.liveroom.anchor.AnchorGoodsViewModel;

import app.member.api.MemberApi;

import f.r.y;

/**
 * Builds AnchorGoodsViewModel from the member provider; the handle argument is not used.
 */
public final class AnchorGoodsViewModelFactory implements f.p.a.b<AnchorGoodsViewModel> {
    public final k.a.a<MemberApi> repositoryProvider;

    public AnchorGoodsViewModelFactory(k.a.a<MemberApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AnchorGoodsViewModel a(y handle) {
        // Takes an instance from the provider at the moment the view model is created.
        return new AnchorGoodsViewModel(this.repositoryProvider.get());
    }
}
