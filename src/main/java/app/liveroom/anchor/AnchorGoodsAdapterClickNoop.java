/*
 * Default row-tap callback for AnchorGoodsAdapter; it accepts a goods item and does nothing with
 * it.
 */
package app.liveroom.anchor;

import app.data.bean.Goods;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AnchorGoodsAdapterClickNoop extends Lambda implements Function1 {
    public static final AnchorGoodsAdapterClickNoop INSTANCE = new AnchorGoodsAdapterClickNoop();

    public AnchorGoodsAdapterClickNoop() {
        super(1);
    }

    public final void accept(Goods it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object goods) {
        // A non-Goods argument fails the cast, and a null one fails the null check.
        accept((Goods) goods);
        return Unit.INSTANCE;
    }
}
