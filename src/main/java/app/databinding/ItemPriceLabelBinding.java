package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.dallefen.wolegou.R;

/**
 * Base type for the price label row.
 */
public abstract class ItemPriceLabelBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * The goods last passed to setGoods.
     */
    public app.data.bean.Goods mGoods;

    /**
     * titleView is filled from the labelView argument, and priceView from the titleView argument.
     */
    public ItemPriceLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView labelView
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = labelView;
        this.imageView = imageView;
        this.priceView = titleView;
    }
    /**
     * Implementations store the goods and schedule a rebind.
     */
    public abstract void setGoods(@Nullable app.data.bean.Goods Goods);

    @NonNull
    public static ItemPriceLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPriceLabelBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the inflated layout producing an ItemPriceLabelBinding subclass.
        return (ItemPriceLabelBinding)inflateInternal(inflater, R.layout.audience_goods_item, root, attachToRoot, component);
    }
}
