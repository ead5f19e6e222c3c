/*
 * Default put-up callback for AnchorGoodsDialogFragment; while it is installed, a put-up tap only
 * dismisses the sheet.
 */
package app.liveroom.anchor;

import app.data.bean.Goods;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AnchorGoodsDialogFragmentItemUpNoop extends Lambda implements Function1 {
    /**
     * One shared instance serves every fragment.
     */
    public static final AnchorGoodsDialogFragmentItemUpNoop INSTANCE = new AnchorGoodsDialogFragmentItemUpNoop();

    public AnchorGoodsDialogFragmentItemUpNoop() {
        super(1);
    }

    public final void accept(Goods it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object goods) {
        // Null or non-Goods arguments throw; any Goods just yields Unit.
        accept((Goods) goods);
        return Unit.INSTANCE;
    }
}
