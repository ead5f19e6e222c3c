/*
 * Dagger factory that creates a LiveRoomAudienceViewModelFactory from two providers, one for
 * MemberApi and one for WeChatManager. The providers themselves are passed on, so their instances
 * are drawn only when a view model is created.
 */
package app.live.audience;

import app.member.api.MemberApi;
import app.wechat.WeChatManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LiveRoomAudienceViewModelCreator implements Factory<LiveRoomAudienceViewModelFactory> {
  private final Provider<MemberApi> apiProvider;
  private final Provider<WeChatManager> wxHelperProvider;

  public LiveRoomAudienceViewModelCreator(Provider<MemberApi> apiProvider, Provider<WeChatManager> wxHelperProvider) {
    this.apiProvider = apiProvider;
    this.wxHelperProvider = wxHelperProvider;
  }

  @Override
  public LiveRoomAudienceViewModelFactory get() {
    return newInstance(apiProvider, wxHelperProvider);
  }

  /**
   * The static route that get uses; it takes the same two providers in the same order.
   */
  public static LiveRoomAudienceViewModelFactory newInstance(Provider<MemberApi> apiProvider,
      Provider<WeChatManager> wxHelperProvider) {
    return new LiveRoomAudienceViewModelFactory(apiProvider, wxHelperProvider);
  }
}
