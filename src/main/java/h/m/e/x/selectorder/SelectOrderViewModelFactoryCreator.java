package h.m.e.x.selectorder;

import app.member.api.MemberApi;
import javax.inject.Provider;

import dagger.internal.Factory;


public final class SelectOrderViewModelFactoryCreator implements Factory<SelectOrderViewModelFactory> {
  private final Provider<MemberApi> repository;

  public SelectOrderViewModelFactoryCreator(Provider<MemberApi> repository) {
    this.repository = repository;
  }

  @Override
  public SelectOrderViewModelFactory get() {
    return newInstance(repository);
  }

  /**
   * Static entry that wraps the given MemberApi provider in a new factory.
   */
  public static SelectOrderViewModelFactory newInstance(Provider<MemberApi> repository) {
    return new SelectOrderViewModelFactory(repository);
  }
}
