package app.liveroom.anchor;

import app.data.bean.Goods;

/**
 * Default price-tap callback for the adapter; it does nothing beyond a null check.
 */
public final class AnchorGoodsAdapterItemUpNoop extends l.v.d.k_2 implements l.v.c.l_2 {
    public static final AnchorGoodsAdapterItemUpNoop INSTANCE = new AnchorGoodsAdapterItemUpNoop();

    public AnchorGoodsAdapterItemUpNoop() {
        super(1);
    }

    public final void accept(Goods it) {
        l.v.d.j_2.e(it, "it");
    }

    @Override
    public Object s(Object goods) {
        accept((Goods) goods);
        return l.o_2.a;
    }
}
