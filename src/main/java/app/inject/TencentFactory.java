/*
 * Dagger factory that builds the QQ SDK Tencent instance from the provided Context on each get,
 * failing with a NullPointerException if AppModule returns null.
 */
package app.inject;

import android.content.Context;

import com.tencent.tauth.Tencent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TencentFactory implements Factory<Tencent> {
  private final Provider<Context> contextProvider;

  public TencentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Tencent get() {
    return provideTencent(contextProvider.get());
  }

  public static Tencent provideTencent(Context context) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideTencent(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
