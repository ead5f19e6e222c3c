package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.bean.Order;

/**
 * Row binding for one Order item; the RecyclerView passed in is not stored.
 */
public abstract class GoodsItemBinding extends ViewDataBinding {
    public final View divider;
    public Order item;
    public final AppCompatTextView titleText;

    public GoodsItemBinding(Object obj, View view, int i, RecyclerView recyclerView, AppCompatTextView appCompatTextView, View view2) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.divider = view2;
    }
}
