package app.liveroom.anchor;

import app.data.bean.Goods;

/**
 * Default item-up callback for the dialog fragment; it ignores the goods until setItemUpListener
 * replaces it.
 */
public final class AnchorGoodsDialogFragmentItemUpNoop extends l.v.d.k_2 implements l.v.c.l_2 {
    public static final AnchorGoodsDialogFragmentItemUpNoop INSTANCE = new AnchorGoodsDialogFragmentItemUpNoop();

    public AnchorGoodsDialogFragmentItemUpNoop() {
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
