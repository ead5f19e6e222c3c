/*
 * Builds a SelectOrderViewModel through the assisted view-model factory API. Each create call
 * pulls a fresh MemberApi from the held provider. The SavedStateHandle passed in goes unused, and
 * SelectOrderViewModelFactoryCreator supplies instances.
 */
package h.m.e.x.selectorder;

import app.member.api.MemberApi;

import com.dallefen.wolegou.ui.selectorder.SelectOrderViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;


public final class SelectOrderViewModelFactory implements ViewModelAssistedFactory<SelectOrderViewModel> {
  public final Provider<MemberApi> repositoryProvider;

  public SelectOrderViewModelFactory(Provider<MemberApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }
  
  @Override
  public SelectOrderViewModel create(SavedStateHandle handle) {
    return new SelectOrderViewModel(this.repositoryProvider.get());
  }
}
