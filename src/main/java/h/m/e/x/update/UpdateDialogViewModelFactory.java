package h.m.e.x.update;

import com.dallefen.wolegou.ui.update.UpdateDialogViewModel;
import com.tencent.mmkv.MMKV;

import f.r.y;

/**
 * Builds an UpdateDialogViewModel from the MMKV provider; the handle argument is not used.
 */
public final class UpdateDialogViewModelFactory implements f.p.a.b<UpdateDialogViewModel> {
  public final k.a.a<MMKV> mmkv;
  
  public UpdateDialogViewModelFactory(k.a.a<MMKV> mmkv) {
    this.mmkv = mmkv;
  }
  
  @Override
  public UpdateDialogViewModel a(y handle) {
    return new UpdateDialogViewModel((MMKV)this.mmkv.get());
  }
}
