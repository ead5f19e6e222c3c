package app.live.audience;

import app.member.api.MemberApi;
import app.wechat.WeChatManager;

import javax.inject.Provider;

public final class LiveRoomAudienceViewModelCreator implements i.b.c<LiveRoomAudienceViewModelFactory> {
  /**
   * Static entry point that wraps both providers without resolving either.
   */
  public static LiveRoomAudienceViewModelFactory create(Provider<MemberApi> apiProvider,
      Provider<WeChatManager> wxHelperProvider) {
    return new LiveRoomAudienceViewModelFactory(apiProvider, wxHelperProvider);
  }
}
