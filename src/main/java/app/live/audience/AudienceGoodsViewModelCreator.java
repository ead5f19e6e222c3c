package app.live.audience;

import app.member.api.MemberApi;

import javax.inject.Provider;

/**
 * Static entry point that wraps the provider without resolving it.
 */
public final class AudienceGoodsViewModelCreator implements i.b.c<AudienceGoodsViewModelFactory> {
  public static AudienceGoodsViewModelFactory create(Provider<MemberApi> apiProvider) {
    return new AudienceGoodsViewModelFactory(apiProvider);
  }
}
