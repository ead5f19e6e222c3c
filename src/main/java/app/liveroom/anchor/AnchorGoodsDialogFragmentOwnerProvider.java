/*
 * Returns the fragment it was built with, as the owner whose ViewModelStore holds
 * AnchorGoodsDialogFragment's view model.
 */
package app.liveroom.anchor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

public final class AnchorGoodsDialogFragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public AnchorGoodsDialogFragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
