/*
 * Fills the six statistic text views from a LiveTotal: five numbers are turned into strings with
 * String.valueOf, and the time range text is used as given. setItem stores the value, sets dirty
 * bit 0x1 and asks for a rebind, while invalidateAll sets 0x2. executeBindings clears the flags
 * under the lock and, when either bit is set, reads every field and writes all six texts. The
 * labels, the title, the divider and the confirm button are only looked up and handed to the
 * parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallefen.wolegou.R;

public class ItemDetailInfoBinding extends ItemDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 7 to 14 hold views with no expression, found by id: the title, the divider, five
        // labels and the confirm button. Slots 1 to 6 are the bound text views.
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.data_divider, 8);
        sViewsWithIds.put(R.id.deal_label, 9);
        sViewsWithIds.put(R.id.order_count_label, 10);
        sViewsWithIds.put(R.id.bill_amount_label, 11);
        sViewsWithIds.put(R.id.new_fans_label, 12);
        sViewsWithIds.put(R.id.audience_label, 13);
        sViewsWithIds.put(R.id.confirm_button, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDetailInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the root at 0 plus indices 1 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemDetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, bindings[6]
        // goes to audienceCountText and bindings[1] to timeRangeText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to place the six bound text views and, below, the
        // root.
        this.timeRangeText.setTag(null);
        this.dealSumText.setTag(null);
        this.orderCountText.setTag(null);
        this.newFansText.setTag(null);
        this.audienceCountText.setTag(null);
        this.billAmountText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 remains after this, and it is still inside the 0x3 mask read by
                // executeBindings.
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
    public void setItem(@Nullable app.data.bean.LiveTotal item) {
        // The new value is stored before bit 0x1 is set, so the requested pass sees it.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 matches the id that setVariable routes to setItem.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A null variable is accepted and clears the item, so every number later shows as its zero
        // string.
        if (variableId == 3) {
            setItem((app.data.bean.LiveTotal) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a changed LiveTotal shows only after it is passed to
        // setItem again or invalidateAll is called.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block keeps any bit set during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTimeRangeText = null;
        java.lang.String itemDealSumStringValueOf = null;
        java.lang.String itemBillAmountStringValueOf = null;
        int itemNewFansCount = 0;
        int itemAudienceCount = 0;
        app.data.bean.LiveTotal item = this.mItem;
        java.lang.String itemNewFansCountStringValueOf = null;
        int itemOrderCount = 0;
        java.lang.String itemAudienceCountStringValueOf = null;
        float itemDealSum = 0f;
        java.lang.String itemOrderCountStringValueOf = null;
        float itemBillAmount = 0f;

        // Either bit, 0x1 from setItem or 0x2 from invalidateAll, triggers a full recompute of all
        // six values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the counts at 0, the two float values at 0f and the time
                // range text null, so the texts read "0", "0.0" and null.
                if (item != null) {
                    // read item.newFansCount
                    itemNewFansCount = item.getNewFansCount();
                    // read item.audienceCount
                    itemAudienceCount = item.getAudienceCount();
                    // read item.dealSum
                    itemDealSum = item.getDealSum();
                    // read item.orderCount
                    itemOrderCount = item.getOrderCount();
                    // read item.timeRangeText
                    itemTimeRangeText = item.getTimeRangeText();
                    // read item.billAmount
                    itemBillAmount = item.getBillAmount();
                }


                // read String.valueOf(item.newFansCount)
                itemNewFansCountStringValueOf = java.lang.String.valueOf(itemNewFansCount);
                // read String.valueOf(item.audienceCount)
                itemAudienceCountStringValueOf = java.lang.String.valueOf(itemAudienceCount);
                // read String.valueOf(item.dealSum)
                itemDealSumStringValueOf = java.lang.String.valueOf(itemDealSum);
                // read String.valueOf(item.orderCount)
                itemOrderCountStringValueOf = java.lang.String.valueOf(itemOrderCount);
                // read String.valueOf(item.billAmount)
                itemBillAmountStringValueOf = java.lang.String.valueOf(itemBillAmount);
        }
        // The numbers are shown as raw String.valueOf output: a deal sum of 12.5f reads "12.5",
        // but 10000000f reads "1.0E7" because float conversion switches to exponent form from 10^7
        // upward.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRangeText, itemTimeRangeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealSumText, itemDealSumStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCountText, itemOrderCountStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newFansText, itemNewFansCountStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audienceCountText, itemAudienceCountStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billAmountText, itemBillAmountStringValueOf);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
