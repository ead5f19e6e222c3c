/*
 * Its static inflate methods create the binding for the anchor_goods_item layout and return it as
 * this type. Subclasses supply setGoods and the binding work, reading the Goods kept in mGoods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.dallefen.wolegou.R;

/**
 * Base type for a goods row with an image, a title and a put-up button.
 */
public abstract class ItemGoodsImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView putUpButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * ItemPriceBinding stores this in setGoods and reads it on its next executeBindings.
     */
    public app.data.bean.Goods mGoods;

    public ItemGoodsImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView putUpButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the argument of the same name; subclass constructors must pass views in
        // the parameter order imageView, titleView, putUpButton.
        this.imageView = imageView;
        this.putUpButton = putUpButton;
        this.titleView = titleView;
    }
    public abstract void setGoods(@Nullable app.data.bean.Goods goods);

    @NonNull
    public static ItemGoodsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component passed on here may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoodsImageBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding created for the layout, which is cast to this type.
        return (ItemGoodsImageBinding)inflateInternal(inflater, R.layout.anchor_goods_item, root, attachToRoot, component);
    }
}
