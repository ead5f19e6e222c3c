/*
 * Dagger factory for MemberApi: on each call, get pulls a client and a Gson from its providers and
 * passes them to NetworkModule.provideApiService.
 */
package app.inject;

import app.member.api.MemberApi;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<MemberApi> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceFactory(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MemberApi get() {
    return provideApiService(clientProvider.get(), gsonProvider.get());
  }

  public static MemberApi provideApiService(OkHttpClient client, Gson gson) {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideApiService(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
