/*
 * Assigns the adapter field of an AnchorGoodsDialogFragment, which getAdapter then reads.
 */
package app.liveroom.anchor;

public final class AnchorGoodsFragmentAdapterInjector {
    public static void injectAdapter(AnchorGoodsDialogFragment anchorGoodsDialogFragment, AnchorGoodsAdapter anchorGoodsAdapter) {
        anchorGoodsDialogFragment.adapter = anchorGoodsAdapter;
    }
}
