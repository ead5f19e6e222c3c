/*
 * Holds the five views of a goods row and the Goods item shown in it, as the base that a concrete
 * binding fills in; setOrderDetail is where the item is handed over. The guideline argument is
 * accepted by the constructor but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.data.bean.Goods;

public abstract class OrderDetailBinding extends ViewDataBinding {

    public final AppCompatTextView title;
    public final AppCompatImageView icon;
    public final AppCompatCheckedTextView priceText;
    public final AppCompatTextView specText;
    public final AppCompatTextView subtitle;
    /**
     * Null until setOrderDetail runs; the subclass treats null as empty content.
     */
    public Goods orderDetail;

    public OrderDetailBinding(Object bindingComponent, View root, int localFieldCount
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

    public abstract void setOrderDetail(Goods goods);


}
