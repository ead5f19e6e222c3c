package app.live.audience;

import app.data.bean.Goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** No-op root click handler used until an action is set on the adapter. */
public final class DefaultOnSelect extends Lambda implements Function1 {
  public static final DefaultOnSelect INSTANCE = new DefaultOnSelect();

  /**
   * Arity 1 matches the single Goods argument.
   */
  public DefaultOnSelect() {
    super(1);
  }

  public final void onItemClick(Goods it) {
  }

  @Override
  public Object invoke(Object it) {
    // A non-Goods argument fails on this cast before the empty handler runs.
    onItemClick((Goods) it);
    return Unit.INSTANCE;
  }
}
