/*
 * The order's integer state code is turned into a state through OrderState.fromCode, and that
 * state's label is written beside the store name. This class has no setter and observes nothing,
 * so item is read only when a bind runs, for example after invalidateAll. The recycler view and
 * the title divider are located by id and passed to the parent without being bound.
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
 * Binds an order row: the store name goes into storeNameText and the label of the order's state goes
 * into stateText.
 */
public class GoodsInfoBinding extends GoodsItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider and the recycler view carry no expressions, so they are found by id into
        // slots 3 and 4.
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stateText;

    public GoodsInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used, including root 0, stateText 2, the divider 3 and the recycler view
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public GoodsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing here is observed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // stateText is declared in this class rather than in the parent, so it is cast from slot 2
        // here.
        this.stateText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.stateText.setTag(null);
        this.storeNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 mask in executeBindings accepts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No setter takes a variable here.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so bits set during the bind are
        // kept for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderStateCode = 0;
        java.lang.String storeName = null;
        app.data.bean.Order item = null;
        app.order.OrderState orderState = null;
        java.lang.String orderStateLabel = null;

        // item is a parent field; setVariable here accepts nothing, so the binding picks up item
        // only when a bind runs.
        item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the store name null and the state code at 0, and 0 is still
                // passed to fromCode.
                if (item != null) {
                    // read item.storeName
                    storeName = item.getStoreName();
                    // read item.orderState
                    orderStateCode = item.getOrderState();
                }

                // read OrderState.fromCode(item.orderState)
                orderState = app.order.OrderState.fromCode(orderStateCode);

                // If fromCode returns null, the label stays null and stateText is set to null.
                if (orderState != null) {
                    // read OrderState.fromCode(item.orderState).label
                    orderStateLabel = orderState.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // storeNameText receives null when item is null, while stateText receives whatever
            // label fromCode(0) yields, or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, orderStateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, storeName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
