/*
 * Dagger factory that wraps a MemberApi provider in a new AnchorModelFactory on each get, leaving
 * the api to be fetched when a model is created.
 */
package app.liveroom.anchor;

import app.member.api.MemberApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnchorModelFactoryCreator implements Factory<AnchorModelFactory> {
  private final Provider<MemberApi> apiProvider;

  public AnchorModelFactoryCreator(Provider<MemberApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AnchorModelFactory get() {
    return newInstance(apiProvider);
  }

  public static AnchorModelFactory newInstance(Provider<MemberApi> apiProvider) {
    return new AnchorModelFactory(apiProvider);
  }
}
