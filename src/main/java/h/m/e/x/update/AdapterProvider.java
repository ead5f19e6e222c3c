/*
 * Zero-argument function returning a new UpdateContentAdapter per call; UpdateDialogFragment hands
 * INSTANCE to a lazy, so each fragment builds one adapter.
 */
package h.m.e.x.update;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterProvider extends Lambda<UpdateContentAdapter> implements Function0<UpdateContentAdapter> {
  public static final AdapterProvider INSTANCE = new AdapterProvider();

  public AdapterProvider() {
    super(0);
  }
  
  @Override
  public final UpdateContentAdapter invoke() { return new UpdateContentAdapter(); }
}
