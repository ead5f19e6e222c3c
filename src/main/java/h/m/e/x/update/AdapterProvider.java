package h.m.e.x.update;

import l.v.d.k_2;

/**
 * One shared instance; each invoke still makes a new adapter.
 */
public final class AdapterProvider extends k_2<UpdateContentAdapter> implements l.v.c.a<UpdateContentAdapter> {
  public static final AdapterProvider INSTANCE = new AdapterProvider();

  public AdapterProvider() {
    super(0);
  }
  
  @Override
  public final UpdateContentAdapter invoke() { return new UpdateContentAdapter(); }
}
