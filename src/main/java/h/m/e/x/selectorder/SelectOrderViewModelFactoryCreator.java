package h.m.e.x.selectorder;

import app.member.api.MemberApi;

import i.b.c;

public final class SelectOrderViewModelFactoryCreator implements c<SelectOrderViewModelFactory> {
  /**
   * Static entry that wraps the given MemberApi provider in a new factory.
   */
  public static SelectOrderViewModelFactory create(k.a.a<MemberApi> repository) {
    return new SelectOrderViewModelFactory(repository);
  }
}
