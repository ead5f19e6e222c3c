package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.dallefen.wolegou.R;

/**
 * Base type for the goods-select row layout. Subclasses decide which of these views receive data.
 */
public abstract class ItemGoodsSelectBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView orderSn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView checkThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView orderTime;
    @NonNull
    public final android.widget.TextView topText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    /**
     * The item last passed to setItem. Subclasses read it when they bind.
     */
    public app.data.bean.MessageInfo2 mItem;

    /**
     * The helperView guideline is accepted but not kept in a field.
     */
    public ItemGoodsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatCheckedTextView orderSn
        , androidx.appcompat.widget.AppCompatCheckedTextView orderTime
        , androidx.appcompat.widget.AppCompatCheckedTextView checkThree
        , androidx.constraintlayout.widget.Guideline helperView
        , androidx.appcompat.widget.AppCompatTextView priceView
        , android.widget.TextView topText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderSn = orderSn;
        this.checkThree = checkThree;
        this.orderTime = orderTime;
        this.topText = topText;
        this.iconView = iconView;
        this.nameView = nameView;
        this.priceView = priceView;
    }
    public abstract void setItem(@Nullable app.data.bean.MessageInfo2 Item);

    @NonNull
    public static ItemGoodsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the app-wide default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoodsSelectBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the inflated layout producing an ItemGoodsSelectBinding subclass.
        return (ItemGoodsSelectBinding)inflateInternal(inflater, R.layout.order_item_new, root, attachToRoot, component);
    }
}
