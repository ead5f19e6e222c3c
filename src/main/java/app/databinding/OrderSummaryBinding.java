/*
 * Base binding for the goods_item_new layout: it keeps five views and a MessageInfo slot and
 * offers inflate entry points. The inflate overloads go through the data-binding runtime, and the
 * short one uses the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.data.bean.MessageInfo;
import com.dallefen.wolegou.R;

/**
 * Base binding for a summary row, built around a MessageInfo with the same view set as the goods
 * row. The guideline is dropped.
 */
public abstract class OrderSummaryBinding extends ViewDataBinding {

    public final AppCompatTextView title;
    public final AppCompatImageView icon;
    public final AppCompatCheckedTextView priceText;
    public final AppCompatTextView specText;
    public final AppCompatTextView subtitle;
    /**
     * Stored by the subclass's setOrderSummary; null until then.
     */
    public MessageInfo orderSummary;

    /**
     * The parameter order is fixed because the subclass casts views into this order; guideline is
     * not stored.
     */
    public OrderSummaryBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView title
        , AppCompatImageView icon
        , AppCompatCheckedTextView priceText
        , AppCompatTextView specText
        , Guideline guideline
        , AppCompatTextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.priceText = priceText;
        this.specText = specText;
        this.subtitle = subtitle;
    }

    public abstract void setOrderSummary(MessageInfo orderSummary);

    public static OrderSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the runtime maps goods_item_new to an OrderSummaryBinding
        // subclass; otherwise it throws ClassCastException.
        return (OrderSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.goods_item_new, root, attachToRoot, component);
    }
}
