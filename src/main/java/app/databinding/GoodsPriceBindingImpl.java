/*
 * Binds one Goods value into an icon image, a name text and a formatted price text inside a
 * ConstraintLayout row, and hands the cart badge view to the base class. Changes arrive through
 * setItem or setVariable, which set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and pushes the item's values to the
 * views. The constructor runs invalidateAll, so the first pass binds even if no item is ever set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.bean.Goods;
import app.image.ImageLoader;
import androidx.databinding.DataBindingComponent;
import com.dallefen.wolegou.R;

public class GoodsPriceBindingImpl extends GoodsItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // This id-only view maps to slot 4, which is passed up as the shopping-cart badge.
        sViewsWithIds.put(R.id.shopping_cart, 4);

    }

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView priceText;

    // 0x1: item changed, 0x2: rebind everything
    public long mDirtyFlags;

    public GoodsPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Five slots: 0 is the root, 1 the icon, 2 the name, 3 the price and 4 the cart badge.
        // Slots 1 to 3 are found by their binding tags, since only slot 4 is in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    public GoodsPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        // Every bit is set until invalidateAll below replaces the value with 0x2.
        this.mDirtyFlags = -1;
        // Clears the binding tag that mapBindings matched on each tagged view. The cart badge came
        // from the id map and has no such tag.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.priceText.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);
        // Marks a full rebind, so the first executeBindings fills the views even while item stays
        // null.
        invalidateAll();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {
            // True from setItem or invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }



    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId)

    {
        // Goods is read through plain getters and is not observed, so no field change can trigger
        // a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 is the property id this layout uses for item. Any other id returns false, so the
        // caller knows the variable is not part of this layout. A non-null value of another type
        // throws ClassCastException at the cast.
        if (variableId == 3) {
            setItem((Goods) variable);
            return true;
        }
        return false;
    }

    @Override

    public void setItem(@Nullable Goods item) {

        // The field is written before the flag is raised. executeBindings takes the flags first
        // and then reads this.item, so it sees the new value.
        this.item = item;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        // Sends the change for field id 3 (item).
        notifyPropertyChanged(3);
        super.requestRebind();
    }



    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // The snapshot and reset happen together under the lock. A setItem that races with
            // this call leaves its bit set for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.content.res.Resources priceTextResources = null;

        float itemGoodsPrice = 0;

        java.lang.String formattedPrice = null;

        String itemGoodsName = null;

        String itemIcon = null;

        Goods item = this.item;

        // 0x3 covers both the item bit and the full-rebind bit, so either one recomputes all three
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the name and icon stay null and the price stays 0, so the row shows
            // the price string formatted for 0.
            if (item != null) {

                // read item.goodsName

                itemGoodsName = item.getGoodsName();

                // read item.goodsImage

                itemIcon = item.getGoodsImage();

                // read item.goodsPrice

                itemGoodsPrice = item.getGoodsPrice();
            }

            priceTextResources = this.priceText.getResources();

            // The float is boxed because getString takes varargs. For a price of 12.5 the format
            // receives Float 12.5.
            formattedPrice = priceTextResources.getString(R.string.price_format, Float.valueOf(itemGoodsPrice));

        }

        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadImage(this.icon, itemIcon);

            TextViewBindingAdapter.setText(priceText, formattedPrice);

            TextViewBindingAdapter.setText(nameText, itemGoodsName);
        }

    }

}
