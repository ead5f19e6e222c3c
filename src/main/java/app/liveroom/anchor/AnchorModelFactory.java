/*
 * Creates LiveRoomAnchorModel instances for Hilt's view model factory; each create call asks the
 * provider for a MemberApi and ignores the SavedStateHandle.
 */
package app.liveroom.anchor;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.member.api.MemberApi;
import com.dallefen.wolegou.ui.liveroom.anchor.LiveRoomAnchorModel;

import javax.inject.Provider;

public final class AnchorModelFactory implements ViewModelAssistedFactory<LiveRoomAnchorModel> {
  public final Provider<MemberApi> provider;

  public AnchorModelFactory(Provider<MemberApi> provider) {
    this.provider = provider;
  }

  @Override
  public LiveRoomAnchorModel create(SavedStateHandle owner) {
    return new LiveRoomAnchorModel(provider.get());
  }
}
