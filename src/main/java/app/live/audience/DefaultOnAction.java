/*
 * Provides the no-op handler that AudienceGoodsAdapter holds as its buy callback until a caller
 * replaces it.
 */
package app.live.audience;

import app.data.bean.Goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** No-op handler for clicks on the item's action view. */
public final class DefaultOnAction extends Lambda implements Function1 {
  /**
   * A single shared instance suffices because the handler keeps no state.
   */
  public static final DefaultOnAction INSTANCE = new DefaultOnAction();

  public DefaultOnAction() {
    super(1);
  }

  public final void onItemAction(Goods it) {
  }

  @Override
  public Object invoke(Object it) {
    onItemAction((Goods) it);
    return Unit.INSTANCE;
  }
}
