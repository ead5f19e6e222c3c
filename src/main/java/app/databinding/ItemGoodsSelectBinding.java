/*
 * Abstract binding base for the order_item_new layout that keeps seven view references along with
 * the MessageInfo they represent. Its static inflate methods create the concrete binding from that
 * layout. Subclasses implement setItem and the binding work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.dallefen.wolegou.R;

public abstract class ItemGoodsSelectBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView orderSn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView totalText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView orderTime;
    @NonNull
    public final android.widget.TextView topText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView checkDetail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    /**
     * ItemOrderInfoBinding writes this in setItem and reads it when it binds.
     */
    public app.data.bean.MessageInfo mItem;

    /**
     * The start guideline is accepted but not kept in a field.
     */
    public ItemGoodsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView checkDetail
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatCheckedTextView orderSn
        , androidx.appcompat.widget.AppCompatCheckedTextView orderTime
        , androidx.appcompat.widget.AppCompatCheckedTextView totalText
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.appcompat.widget.AppCompatTextView nameText
        , android.widget.TextView topText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is taken from the argument of the same name; subclasses must pass views in
        // the parameter order, which differs from this assignment order.
        this.orderSn = orderSn;
        this.totalText = totalText;
        this.orderTime = orderTime;
        this.topText = topText;
        this.iconView = iconView;
        this.checkDetail = checkDetail;
        this.nameText = nameText;
    }
    /**
     * In ItemOrderInfoBinding this stores the item, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setItem(@Nullable app.data.bean.MessageInfo item);

    @NonNull
    public static ItemGoodsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands the possibly null default component to the method below.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGoodsSelectBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates order_item_new and casts the resulting binding to this base type.
        return (ItemGoodsSelectBinding)inflateInternal(inflater, R.layout.order_item_new, root, attachToRoot, component);
    }
}
