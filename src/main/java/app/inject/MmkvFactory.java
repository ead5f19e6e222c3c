/*
 * Dagger factory that returns AppModule's default MMKV store on each get, throwing a
 * NullPointerException if the module returns null.
 */
package app.inject;

import com.tencent.mmkv.MMKV;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmkvFactory implements Factory<MMKV> {
  @Override
  public MMKV get() {
    return provideMmkv();
  }

  public static MMKV provideMmkv() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideMmkv(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
