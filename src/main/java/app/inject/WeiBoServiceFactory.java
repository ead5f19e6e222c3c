/*
 * Dagger factory for the Weibo Retrofit service. Each get takes a client and a Gson from its
 * providers and has NetworkModule build a new WeiBoService on the fixed Weibo base URL.
 */
package app.inject;

import app.member.api.WeiBoService;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WeiBoServiceFactory implements Factory<WeiBoService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public WeiBoServiceFactory(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WeiBoService get() {
    return provideWeiBoService(clientProvider.get(), gsonProvider.get());
  }

  public static WeiBoService provideWeiBoService(OkHttpClient client, Gson gson) {
    // A null service from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideWeiBoService(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
