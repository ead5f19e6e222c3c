/*
 * Dagger Factory returning a new UpdateDialogViewModelFactory on each get. It hands over the MMKV
 * provider unresolved, so the store is fetched only when a view model is created.
 */
package h.m.e.x.update;

import com.tencent.mmkv.MMKV;
import javax.inject.Provider;

import dagger.internal.Factory;


public final class UpdateDialogViewModelFactoryCreator implements Factory<UpdateDialogViewModelFactory> {
  private final Provider<MMKV> mmkv;

  public UpdateDialogViewModelFactoryCreator(Provider<MMKV> mmkv) {
    this.mmkv = mmkv;
  }

  @Override
  public UpdateDialogViewModelFactory get() {
    return newInstance(mmkv);
  }

  public static UpdateDialogViewModelFactory newInstance(Provider<MMKV> mmkv) {
    return new UpdateDialogViewModelFactory(mmkv);
  }
}
