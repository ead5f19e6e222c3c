/*
 * Dagger factory that creates the WeChat IWXAPI handle for the provided Context through AppModule
 * on each get, turning a null result into a NullPointerException.
 */
package app.inject;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WxApiFactory implements Factory<IWXAPI> {
  private final Provider<Context> contextProvider;

  public WxApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IWXAPI get() {
    return provideWxApi(contextProvider.get());
  }

  public static IWXAPI provideWxApi(Context context) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideWxApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
