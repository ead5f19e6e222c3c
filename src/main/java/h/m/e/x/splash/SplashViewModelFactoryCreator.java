/*
 * Dagger Factory that holds Context and MemberApi providers and returns a new
 * SplashViewModelFactory on each get. The providers pass through unresolved, so the context and
 * MemberApi are fetched only when that factory creates a SplashViewModel.
 */
package h.m.e.x.splash;

import android.content.Context;

import app.member.api.MemberApi;
import javax.inject.Provider;

import dagger.internal.Factory;


public final class SplashViewModelFactoryCreator implements Factory<SplashViewModelFactory> {
  private final Provider<Context> context;
  private final Provider<MemberApi> repository;

  public SplashViewModelFactoryCreator(Provider<Context> context, Provider<MemberApi> repository) {
    this.context = context;
    this.repository = repository;
  }

  @Override
  public SplashViewModelFactory get() {
    return newInstance(context, repository);
  }

  public static SplashViewModelFactory newInstance(Provider<Context> context, Provider<MemberApi> repository) {
    return new SplashViewModelFactory(context, repository);
  }
}
