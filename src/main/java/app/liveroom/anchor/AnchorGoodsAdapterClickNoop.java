package app.liveroom.anchor;

import app.data.bean.Goods;

/**
 * Default click callback that only checks for null and ignores the goods.
 */
public final class AnchorGoodsAdapterClickNoop extends l.v.d.k_2 implements l.v.c.l_2 {
    public static final AnchorGoodsAdapterClickNoop INSTANCE = new AnchorGoodsAdapterClickNoop();

    public AnchorGoodsAdapterClickNoop() {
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
