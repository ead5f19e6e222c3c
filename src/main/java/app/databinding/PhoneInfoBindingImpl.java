/*
 * Binds one goods item to a row that shows its image, name and formatted price. setGoods stores
 * the item and sets bit 1, and invalidateAll, called from the constructor, sets bit 2.
 * executeBindings then reads the item once per pass and pushes all three values when either bit is
 * set. No listeners or watchers are attached, so data flows only from the item to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.bean.Goods;
import app.image.ImageLoader;
import com.dallefen.wolegou.R;

public class PhoneInfoBindingImpl extends ItemPriceLabelBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the buy view gets a fixed slot, 4; slots 0 to 3 hold the root and the bound views,
     * found through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy, 4);
    }
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView priceText;
    public long mDirtyFlags;

    public PhoneInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots cover the root, the three bound views and the buy view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PhoneInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // All bits set so the first pass of executeBindings() treats every binding as changed.
        this.mDirtyFlags = -1L;
        // Clears the binding tags read by mapBindings once the views are captured.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (AppCompatTextView)bindings[3];
        this.priceText.setTag(null);
        this.nameText.setTag(null);
       setRootTag(root);
        // Replaces the all-bits value above with 2 and schedules the first pass.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the data-binding property id of this layout's one variable.
        if (2 == variableId) {
            // The value is cast without a check, so a non-Goods object passed with id 2 throws
            // ClassCastException.
            setGoods((Goods) variable);
            return true;
        }
        return false;
    }


    @Override
    public void setGoods(Goods goods) {
        this.mGoods = goods;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Marks bit 1 dirty so executeBindings() reads the new goods, then requests a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // These defaults are used when no goods item is set: price 0, and null name and image.
        float goodsPrice = 0F;
        Goods goods = this.mGoods;
        String goodsName = null;
        String goodsImage = null;
        String formattedPrice = null;
        // Mask 3 covers bit 1 (goods changed) and bit 2 (full rebind from invalidateAll()); either one
        // refreshes all three views.
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L) {
            if (goods != null) {
                goodsName = goods.getGoodsName();
                goodsImage = goods.getGoodsImage();
                goodsPrice = goods.getGoodsPrice();
            }

            // The price is formatted even when goods is null, so an empty row shows price_format
            // applied to 0. A goods price of 9.5 is passed as the float argument of that format.
            formattedPrice = this.priceText.getResources().getString(R.string.price_format, goodsPrice);
        }

        if (changedFlags != 0L) {
            // The image loader receives null when there is no item or it has no image URL.
            ImageLoader.loadImage( this.imageView, goodsImage);
            TextViewBindingAdapter.setText(this.priceText, formattedPrice);
            TextViewBindingAdapter.setText(this.nameText, goodsName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a bit from setGoods or invalidateAll waits for the next pass.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; bit 2 alone still passes the mask of 3 in executeBindings().
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }
}
