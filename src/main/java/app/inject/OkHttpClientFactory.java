/*
 * Dagger factory for the OkHttpClient. Each get resolves both interceptor providers and passes
 * them to NetworkModule.provideOkHttpClient, which starts from a new builder, so every call yields
 * a new client.
 */
package app.inject;

import app.member.api.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<TokenInterceptor> signatureInterceptorProvider;

  public OkHttpClientFactory(Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<TokenInterceptor> signatureInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.signatureInterceptorProvider = signatureInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(loggingInterceptorProvider.get(), signatureInterceptorProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      TokenInterceptor signatureInterceptor) {
    // A null client from the module is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, signatureInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
