/*
 * Dagger factory that asks NetworkModule for a body-level HttpLoggingInterceptor on every get and
 * turns a null result into a NullPointerException.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
