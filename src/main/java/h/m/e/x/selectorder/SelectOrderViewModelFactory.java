package h.m.e.x.selectorder;

import app.member.api.MemberApi;

import com.dallefen.wolegou.ui.selectorder.SelectOrderViewModel;

import f.r.y;

/**
 * Builds a SelectOrderViewModel from the MemberApi provider; the handle argument is not used.
 */
public final class SelectOrderViewModelFactory implements f.p.a.b<SelectOrderViewModel> {
  public final k.a.a<MemberApi> repository;

  public SelectOrderViewModelFactory(k.a.a<MemberApi> repository) {
    this.repository = repository;
  }
  
  @Override
  public SelectOrderViewModel a(y handle) {
    return new SelectOrderViewModel((MemberApi)this.repository.get());
  }
}
