/*
 * Abstract binding base for the push-finish layout that keeps six statistic text views, a divider
 * and a confirm button, along with the LiveTotal they display. Its static inflate methods create
 * the concrete binding from that layout. Subclasses implement setItem and the actual binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.dallefen.wolegou.R;

public abstract class ItemDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView timeRangeText;
    @NonNull
    public final android.widget.TextView dealSumText;
    @NonNull
    public final android.widget.TextView orderCountText;
    @NonNull
    public final android.widget.TextView newFansText;
    @NonNull
    public final android.widget.TextView audienceCountText;
    @NonNull
    public final android.widget.TextView billAmountText;
    @NonNull
    public final android.widget.TextView confirmButton;
    /**
     * ItemDetailInfoBinding writes this in setItem and reads it on its next executeBindings.
     */
    public app.data.bean.LiveTotal mItem;

    /**
     * The label and title parameters are accepted but not kept in fields.
     */
    public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView audienceCountText
        , android.widget.TextView audienceLabel
        , android.widget.TextView billAmountText
        , android.widget.TextView billAmountLabel
        , android.widget.TextView confirmButton
        , android.view.View divider
        , android.widget.TextView dealSumText
        , android.widget.TextView dealLabel
        , android.widget.TextView newFansText
        , android.widget.TextView newFansLabel
        , android.widget.TextView orderCountText
        , android.widget.TextView orderCountLabel
        , android.widget.TextView timeRangeText
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only eight of the fourteen view arguments are kept, and each field takes the argument of
        // the same name even though the assignment order differs from the parameter order.
        this.timeRangeText = timeRangeText;
        this.dealSumText = dealSumText;
        this.orderCountText = orderCountText;
        this.newFansText = newFansText;
        this.divider = divider;
        this.audienceCountText = audienceCountText;
        this.billAmountText = billAmountText;
        this.confirmButton = confirmButton;
    }
    /**
     * ItemDetailInfoBinding implements this by storing mItem, setting dirty bit 0x1 and requesting
     * a rebind.
     */
    public abstract void setItem(@Nullable app.data.bean.LiveTotal item);

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null, to the method below.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates push_finish_fragment and casts its binding to this base type.
        return (ItemDetailBinding)inflateInternal(inflater, R.layout.push_finish_fragment, root, attachToRoot, component);
    }
}
