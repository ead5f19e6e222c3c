/*
 * setItem stores the MessageInfo, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings clears the flags under the lock and, when either bit is set, fills in
 * the image, total and name views. The order number, order time, top text, check-detail view and
 * guideline are only located by id and given to the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallefen.wolegou.R;

/**
 * Binds a MessageInfo into the goods-select row: the image, a quantity and total string, and the
 * goods name.
 */
public class ItemOrderInfoBinding extends ItemGoodsSelectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 8 hold views that carry no expression and are found by id; slots 1 to 3 are
        // iconView, nameText and totalText, which are bound.
        sViewsWithIds.put(R.id.top_text, 4);
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.order_sn, 6);
        sViewsWithIds.put(R.id.order_time, 7);
        sViewsWithIds.put(R.id.check_detail, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemOrderInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root at 0 and indices 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemOrderInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameters. For example, bindings[8]
        // is passed as checkDetail and bindings[2] as nameText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to place the bound views and the root.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x2, which the 0x3 mask still accepts, so the first pass binds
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
    public void setItem(@Nullable app.data.bean.MessageInfo item) {
        // The item is stored before the bit is set, so the pass scheduled below reads it.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 is the property id of item, as passed to notifyPropertyChanged in setItem.
        if (variableId == 3) {
            setItem((app.data.bean.MessageInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes inside a MessageInfo show only after setItem or
        // invalidateAll.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps bits raised mid-bind for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTotalActualPrice = null;
        java.lang.String totalTextResourcesGetStringItemTotalNumItemTotalActualPrice = null;
        java.lang.String itemGoodsName = null;
        java.lang.String itemGoodsImage = null;
        java.lang.String itemTotalNum = null;
        app.data.bean.MessageInfo item = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null.
                if (item != null) {
                    // read item.totalActualPrice
                    itemTotalActualPrice = item.getTotalActualPrice();
                    // read item.totalNum
                    itemTotalNum = item.getTotalNum();
                    // read item.goodsImage
                    itemGoodsImage = item.getGoodsImage();
                    // read item.goodsName
                    itemGoodsName = item.getGoodsName();
                }


                // Both values are already strings, so no number formatting happens here; for
                // example, totalNum "2" and totalActualPrice "19.90" are passed as
                // getString(item_total_format, "2", "19.90"), and a null item passes null for
                // both.
                totalTextResourcesGetStringItemTotalNumItemTotalActualPrice = totalText.getResources().getString(R.string.item_total_format, itemTotalNum, itemTotalActualPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image string passed to ImageLoader.loadImage is null when item is null.
            app.image.ImageLoader.loadImage(this.iconView, itemGoodsImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalTextResourcesGetStringItemTotalNumItemTotalActualPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemGoodsName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
