package app.liveroom.anchor;

import androidx.fragment.app.Fragment;

/**
 * Supplies the fragment itself as the owner for the lazily created view model.
 */
public final class AnchorGoodsDialogFragmentOwnerProvider extends l.v.d.k_2<Fragment> implements l.v.c.a<Fragment> {
    public final Fragment $this_viewModel;

    public AnchorGoodsDialogFragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModel;
    }
}
