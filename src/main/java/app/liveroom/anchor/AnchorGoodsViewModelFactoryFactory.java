package app.liveroom.anchor;

import app.member.api.MemberApi;

public final class AnchorGoodsViewModelFactoryFactory implements i.b.c<AnchorGoodsViewModelFactory> {
    /**
     * Static creation helper that passes the provider through unchanged.
     */
    public static AnchorGoodsViewModelFactory newInstance(k.a.a<MemberApi> repositoryProvider) {
        return new AnchorGoodsViewModelFactory(repositoryProvider);
    }
}
