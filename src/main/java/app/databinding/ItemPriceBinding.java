/*
 * Shows a Goods as a row: the image goes through ImageLoader.loadImage, the name into titleView
 * and the float price, formatted with price_format, into priceText. setGoods stores the Goods,
 * sets bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock and rewrites all three views when either bit is set. The put-up
 * button is only found by id and handed to the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallefen.wolegou.R;

public class ItemPriceBinding extends ItemGoodsImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 4 is found by its id. It becomes the parent's putUpButton.
        sViewsWithIds.put(R.id.up, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;

    public ItemPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: root 0, imageView 1, titleView 2, priceText 3 and the put-up button
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is imageView, titleView, putUpButton. Slot 4, found by id, goes to putUpButton.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Removes the tags that let mapBindings place the bound views and the root into their
        // slots.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // priceText belongs only to this subclass, so it is assigned here after super().
        this.priceText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.priceText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is left, which is within the 0x3 mask, so the next pass rebinds
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGoods(@Nullable app.data.bean.Goods goods) {
        // The Goods is stored first so that the rebind requested below reads it.
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the id that setVariable accepts for goods.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A null variable passes the cast and clears the goods; the views then show a null title
        // and a price formatted from 0f.
        if (variableId == 2) {
            setGoods((app.data.bean.Goods) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits inside a Goods appear only after setGoods or
        // invalidateAll.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so bits set during the bind survive for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsGoodsName = null;
        java.lang.String goodsGoodsImage = null;
        float goodsGoodsPrice = 0f;
        java.lang.String priceTextResourcesGetStringGoodsGoodsPrice = null;
        app.data.bean.Goods goods = this.mGoods;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without goods, the name and image stay null and the price stays 0f.
                if (goods != null) {
                    // read goods.goodsName
                    goodsGoodsName = goods.getGoodsName();
                    // read goods.goodsImage
                    goodsGoodsImage = goods.getGoodsImage();
                    // read goods.goodsPrice
                    goodsGoodsPrice = goods.getGoodsPrice();
                }


                // The float is boxed into the format arguments: a price of 9.9f becomes
                // getString(price_format, 9.9f), and a missing Goods gives getString(price_format,
                // 0f).
                priceTextResourcesGetStringGoodsGoodsPrice = priceText.getResources().getString(R.string.price_format, goodsGoodsPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.image.ImageLoader.loadImage(this.imageView, goodsGoodsImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextResourcesGetStringGoodsGoodsPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, goodsGoodsName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
