/*
 * Dagger factory for the WeChat Retrofit service. Each get takes a client and a Gson from its
 * providers and has NetworkModule build a new WeChatApi, whose base URL may come from a system
 * property.
 */
package app.inject;

import app.member.api.WeChatApi;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WeiXinServiceFactory implements Factory<WeChatApi> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public WeiXinServiceFactory(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WeChatApi get() {
    return provideWeiXinService(clientProvider.get(), gsonProvider.get());
  }

  public static WeChatApi provideWeiXinService(OkHttpClient client, Gson gson) {
    // A null service from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideWeiXinService(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
