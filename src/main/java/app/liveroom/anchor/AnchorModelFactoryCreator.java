package app.liveroom.anchor;

import app.member.api.MemberApi;

import javax.inject.Provider;

public final class AnchorModelFactoryCreator implements i.b.c<AnchorModelFactory> {
  /**
   * Static entry point that wraps the given provider without resolving it.
   */
  public static AnchorModelFactory create(Provider<MemberApi> apiProvider) {
    return new AnchorModelFactory(apiProvider);
  }
}
