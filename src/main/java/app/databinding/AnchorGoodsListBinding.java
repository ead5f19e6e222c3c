/*
 * Formats the number of goods in a view model's LiveData list into emptyText. Setting the view
 * model, a change in the observed list and invalidateAll each set one bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the lock, re-subscribes
 * to the current view model's list and writes the text. The recycler view is only looked up by id
 * and is not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallefen.wolegou.R;

public class AnchorGoodsListBinding extends AnchorGoodsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view has no binding expression, so it is found by its id and stored in slot
        // 2 of the three-slot bindings array; slot 0 is the root and slot 1 is emptyText.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AnchorGoodsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 3 views, indexed as the other
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AnchorGoodsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used for the goods LiveData at
        // index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags by which mapBindings located these views.
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // This runs last, so every view field is assigned before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all other bits with 0x4 alone; that bit is inside the 0x7 mask, so
                // the next executeBindings still recomputes the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new view model, a list change or invalidateAll, means a
            // bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dallefen.wolegou.ui.liveroom.anchor.AnchorGoodsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model, so the text is rebuilt on the next pass even if
            // the list itself has not changed.
            mDirtyFlags |= 0x2L;
        }
        // 6 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is not handled here and returns false.
        if (variableId == 6) {
            setViewModel((com.dallefen.wolegou.ui.liveroom.anchor.AnchorGoodsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; there is no other
                // local field, so other ids fall through to false.
                return onChangeGoodsList((androidx.lifecycle.LiveData<java.util.List<app.data.bean.Goods>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGoodsList(androidx.lifecycle.LiveData<java.util.List<app.data.bean.Goods>> viewModelGoods, int fieldId) {
        // Only fieldId 0 marks the list dirty with bit 0x1; any other field id returns false and
        // leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a change that arrives during this
        // bind sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<app.data.bean.Goods> viewModelGoodsGetValue = null;
        java.lang.String emptyTextResourcesGetStringViewModelGoodsGetValueSize = null;
        androidx.lifecycle.LiveData<java.util.List<app.data.bean.Goods>> viewModelGoods = null;
        int viewModelGoodsGetValueSize = 0;
        com.dallefen.wolegou.ui.liveroom.anchor.AnchorGoodsViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any recorded change reruns the whole chain below.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.goodsList
                    viewModelGoods = viewModel.getGoodsList();
                }
                // This points local field 0 at the current view model's list, so a later value
                // change reaches onFieldChange; it runs on every pass because the view model may
                // have been swapped.
                updateLiveDataRegistration(0, viewModelGoods);


                if (viewModelGoods != null) {
                    // read viewModel.goods.getValue()
                    viewModelGoodsGetValue = viewModelGoods.getValue();
                }


                if (viewModelGoodsGetValue != null) {
                    // read viewModel.goods.getValue().size()
                    viewModelGoodsGetValueSize = viewModelGoodsGetValue.size();
                }


                // A null view model, a null LiveData or a null value each leave the size at 0. For
                // example, a value holding 3 goods is formatted as getString(goods_total_format,
                // 3); with no value it is formatted with 0.
                emptyTextResourcesGetStringViewModelGoodsGetValueSize = emptyText.getResources().getString(R.string.goods_total_format, viewModelGoodsGetValueSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyTextResourcesGetStringViewModelGoodsGetValueSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
