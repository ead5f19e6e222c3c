/*
 * Dagger factory that returns a new Gson from AppModule on every get, failing with a
 * NullPointerException if the module returns null.
 */
package app.inject;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
