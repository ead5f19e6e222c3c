/*
 * Declares the call that fills an AnchorGoodsDialogFragment's injected members.
 */
package app.liveroom.anchor;

public interface AnchorGoodsDialogFragmentInjector {
    void injectAnchorGoodsDialogFragment(AnchorGoodsDialogFragment anchorGoodsDialogFragment);
}
