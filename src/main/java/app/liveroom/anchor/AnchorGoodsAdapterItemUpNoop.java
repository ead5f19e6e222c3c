/*
 * Supplies the single shared instance that AnchorGoodsAdapter uses until a put-up listener is set.
 */
package app.liveroom.anchor;

import app.data.bean.Goods;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Default put-up callback for the adapter; it does nothing beyond a null check.
 */
public final class AnchorGoodsAdapterItemUpNoop extends Lambda implements Function1 {
    public static final AnchorGoodsAdapterItemUpNoop INSTANCE = new AnchorGoodsAdapterItemUpNoop();

    public AnchorGoodsAdapterItemUpNoop() {
        // Arity 1 matches Function1.
        super(1);
    }

    public final void accept(Goods it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object goods) {
        // Returns Unit after the null check; a null or non-Goods argument throws instead.
        accept((Goods) goods);
        return Unit.INSTANCE;
    }
}
