/*
 * Creates LiveRoomAudienceViewModel for Hilt, calling get on each provider per create and passing
 * the api first and the WeChat helper second.
 */
package app.live.audience;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.member.api.MemberApi;
import app.wechat.WeChatManager;
import com.dallefen.wolegou.ui.liveroom.audience.LiveRoomAudienceViewModel;

import javax.inject.Provider;

public final class LiveRoomAudienceViewModelFactory implements ViewModelAssistedFactory<LiveRoomAudienceViewModel> {
  public final Provider<MemberApi> apiProvider;

  public final Provider<WeChatManager> wxHelperProvider;

  public LiveRoomAudienceViewModelFactory(Provider<MemberApi> apiProvider,
      Provider<WeChatManager> wxHelperProvider) {
    this.apiProvider = apiProvider;
    this.wxHelperProvider = wxHelperProvider;
  }

  @Override
  public LiveRoomAudienceViewModel create(SavedStateHandle owner) {
    // The SavedStateHandle argument is unused; the view model receives only the two services.
    return new LiveRoomAudienceViewModel(apiProvider.get(), wxHelperProvider.get());
  }
}
