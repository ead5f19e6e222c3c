/*
 * Dagger Factory that returns a new SelectOrderViewModelFactory on each get. It hands over the
 * MemberApi provider itself, not a resolved MemberApi, so the repository is fetched only when a
 * view model is actually created.
 */
package h.m.e.x.selectorder;

import app.member.api.MemberApi;
import javax.inject.Provider;

import dagger.internal.Factory;


public final class SelectOrderViewModelFactoryCreator implements Factory<SelectOrderViewModelFactory> {
  private final Provider<MemberApi> repositoryProvider;

  public SelectOrderViewModelFactoryCreator(Provider<MemberApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectOrderViewModelFactory get() {
    return newInstance(repositoryProvider);
  }

  public static SelectOrderViewModelFactory newInstance(Provider<MemberApi> repositoryProvider) {
    return new SelectOrderViewModelFactory(repositoryProvider);
  }
}
