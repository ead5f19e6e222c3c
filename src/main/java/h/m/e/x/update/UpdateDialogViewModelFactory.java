/*
 * Creates an UpdateDialogViewModel from an MMKV instance, fetched from the provider at each create
 * call. The SavedStateHandle is ignored, and UpdateDialogViewModelFactoryCreator builds this
 * factory.
 */
package h.m.e.x.update;

import com.dallefen.wolegou.ui.update.UpdateDialogViewModel;
import com.tencent.mmkv.MMKV;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;


public final class UpdateDialogViewModelFactory implements ViewModelAssistedFactory<UpdateDialogViewModel> {
  public final Provider<MMKV> mmkv;
  
  public UpdateDialogViewModelFactory(Provider<MMKV> mmkv) {
    this.mmkv = mmkv;
  }
  
  @Override
  public UpdateDialogViewModel create(SavedStateHandle handle) {
    return new UpdateDialogViewModel(this.mmkv.get());
  }
}
