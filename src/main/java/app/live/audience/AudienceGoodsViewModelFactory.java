/*
 * Builds AudienceGoodsViewModel instances for Hilt's view model factory, asking the provider for a
 * MemberApi on each create call.
 */
package app.live.audience;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.member.api.MemberApi;
import com.dallefen.wolegou.ui.liveroom.audience.AudienceGoodsViewModel;

import javax.inject.Provider;

public final class AudienceGoodsViewModelFactory implements ViewModelAssistedFactory<AudienceGoodsViewModel> {
  public final Provider<MemberApi> provider;

  public AudienceGoodsViewModelFactory(Provider<MemberApi> provider) {
    this.provider = provider;
  }

  @Override
  public AudienceGoodsViewModel create(SavedStateHandle owner) {
    // The SavedStateHandle is not passed on; the view model receives only the api.
    return new AudienceGoodsViewModel(provider.get());
  }
}
