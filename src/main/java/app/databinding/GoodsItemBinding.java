/*
 * Abstract data binding for a goods item row. It keeps the store name text and divider views, plus
 * an Order item field that starts null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.bean.Order;

public abstract class GoodsItemBinding extends ViewDataBinding {
    public final View divider;
    public Order item;
    public final AppCompatTextView storeNameText;

    public GoodsItemBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, AppCompatTextView storeNameText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.storeNameText = storeNameText;
        this.divider = divider;
    }
}
