package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.dallefen.wolegou.R;

/**
 * Base type for the live summary layout. Only the views kept as fields receive data.
 */
public abstract class ItemDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView detailFour;
    @NonNull
    public final android.widget.TextView detailOne;
    @NonNull
    public final android.widget.TextView detailThree;
    @NonNull
    public final android.widget.TextView detailTwo;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * The LiveTotal last passed to setItem.
     */
    public app.data.bean.LiveTotal mItem;

    /**
     * The label and icon parameters are accepted but not kept in fields.
     */
    public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameView
        , android.widget.TextView iconView
        , android.widget.TextView priceView
        , android.widget.TextView labelView
        , android.widget.TextView titleView
        , android.view.View divider
        , android.widget.TextView detailOne
        , android.widget.TextView labelThree
        , android.widget.TextView detailTwo
        , android.widget.TextView labelOne
        , android.widget.TextView detailThree
        , android.widget.TextView labelTwo
        , android.widget.TextView detailFour
        , android.widget.TextView labelFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailFour = detailFour;
        this.detailOne = detailOne;
        this.detailThree = detailThree;
        this.detailTwo = detailTwo;
        this.divider = divider;
        this.nameView = nameView;
        this.priceView = priceView;
        this.titleView = titleView;
    }
    /**
     * Implementations store the totals and schedule a rebind.
     */
    public abstract void setItem(@Nullable app.data.bean.LiveTotal Item);

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the inflated layout producing an ItemDetailBinding subclass.
        return (ItemDetailBinding)inflateInternal(inflater, R.layout.push_finish_fragment, root, attachToRoot, component);
    }
}
