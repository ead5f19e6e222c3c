/*
 * Binds a panel whose layout includes goods_item as a nested binding. The Order held in mGoodsItem
 * supplies its Goods, which is handed to the included binding through setOrderDetail. The nested
 * binding is registered as contained, and invalidateAll, hasPendingBindings and executeBindings
 * each also act on it. setVariable accepts no variable and nothing is observed, so mGoodsItem is
 * read only when a bind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallefen.wolegou.R;

public class AudienceGoodsPanelBinding extends ItemGoodsPanelBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Root slot 0 includes goods_item, and the included binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"goods_item"}, new int[] {1}, new int[] {R.layout.goods_item});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final OrderDetailBinding goodsInclude;

    public AudienceGoodsPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AudienceGoodsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing is observed; within this class only
        // invalidateAll sets dirty bits.
        super(bindingComponent, root, 0
            );
        this.goodsInclude = (OrderDetailBinding) bindings[1];
        // Registers goodsInclude as a child of this binding; the overrides below also forward
        // invalidation, pending checks and execution to it.
        setContainedBinding(this.goodsInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both bindings rebind in full.
        goodsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (goodsInclude.hasPendingBindings()) {
            return true;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.bean.Order goodsItem = this.mGoodsItem;
        app.data.bean.Goods goodsItemGetGoods = null;

        // When mGoodsItem is null, goodsItemGetGoods stays null and null is passed to the included
        // binding.
        if ((dirtyFlags & 0x3L) != 0) {



                if (goodsItem != null) {
                    // read goodsItem.goods
                    goodsItemGetGoods = goodsItem.getGoods();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.goodsInclude.setOrderDetail(goodsItemGetGoods);
        }
        // Runs the included binding's pending work after its input has been set, within the same
        // pass.
        executeBindingsOn(goodsInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
