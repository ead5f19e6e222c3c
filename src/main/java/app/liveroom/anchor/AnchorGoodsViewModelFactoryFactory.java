/*
 * Supplies AnchorGoodsViewModelFactory instances to the dependency graph.
 */
package app.liveroom.anchor;

import app.member.api.MemberApi;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnchorGoodsViewModelFactoryFactory implements Factory<AnchorGoodsViewModelFactory> {
    private final Provider<MemberApi> repositoryProvider;

    public AnchorGoodsViewModelFactoryFactory(Provider<MemberApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AnchorGoodsViewModelFactory get() {
        // Each call builds a new factory around the same provider, which defers the repository
        // lookup to create.
        return newInstance(repositoryProvider);
    }

    /**
     * Static path for callers that already hold the provider.
     */
    public static AnchorGoodsViewModelFactory newInstance(Provider<MemberApi> repositoryProvider) {
        return new AnchorGoodsViewModelFactory(repositoryProvider);
    }
}
