package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.data.bean.Goods;

/**
 * Abstract base for a goods item row. It holds the icon, cart badge and name text and the last item
 * set.
 */
public abstract class GoodsItemBinding2 extends ViewDataBinding {

    @NonNull

    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull

    public final androidx.appcompat.widget.AppCompatImageView shoppingCart;

    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView nameText;

    /**
     * Null until setItem runs. The subclass stores it here before marking it dirty.
     */
    @Nullable
    public Goods item;

    /**
     * Argument order is icon, cart badge, name text, matching the subclass call.
     */
    public GoodsItemBinding2(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.AppCompatImageView shoppingCart, androidx.appcompat.widget.AppCompatTextView nameText) {

        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.shoppingCart = shoppingCart;
        this.nameText = nameText;
    }

    public abstract void setItem(@Nullable Goods item);
}
