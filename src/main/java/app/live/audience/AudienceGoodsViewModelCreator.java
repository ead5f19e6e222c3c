/*
 * Dagger factory producing an AudienceGoodsViewModelFactory. It passes on the MemberApi provider
 * itself, so each view model created later gets its api only at creation time.
 */
package app.live.audience;

import app.member.api.MemberApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AudienceGoodsViewModelCreator implements Factory<AudienceGoodsViewModelFactory> {
  private final Provider<MemberApi> apiProvider;

  public AudienceGoodsViewModelCreator(Provider<MemberApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AudienceGoodsViewModelFactory get() {
    return newInstance(apiProvider);
  }

  public static AudienceGoodsViewModelFactory newInstance(Provider<MemberApi> apiProvider) {
    return new AudienceGoodsViewModelFactory(apiProvider);
  }
}
