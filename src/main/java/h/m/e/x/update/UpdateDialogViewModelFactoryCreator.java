package h.m.e.x.update;

import com.tencent.mmkv.MMKV;

import i.b.c;

public final class UpdateDialogViewModelFactoryCreator implements c<UpdateDialogViewModelFactory> {
  /**
   * Static entry that wraps the MMKV provider in a new factory.
   */
  public static UpdateDialogViewModelFactory create(k.a.a<MMKV> mmkv) {
    return new UpdateDialogViewModelFactory(mmkv);
  }
}
