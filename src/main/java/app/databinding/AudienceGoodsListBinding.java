/*
 * Shows how many goods an audience view model currently holds. Its getGoods LiveData is observed
 * through local field 0, and the size of the list it holds is formatted into emptyText. A new view
 * model sets bit 0x2, a list change sets 0x1 and invalidateAll sets 0x4, and each then requests a
 * rebind. executeBindings consumes the bits under the lock, re-registers the LiveData from the
 * current view model and rewrites the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallefen.wolegou.R;

public class AudienceGoodsListBinding extends AudienceGoodsListBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 2 holds the recycler view, found by id because no expression binds it; slots 0 and
        // 1 are the root layout and emptyText.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AudienceGoodsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are allocated, matching the highest index, 2, used by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AudienceGoodsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is index 0, the goods LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Drops the tags that let mapBindings match these views to their slots.
        this.emptyText.setTag(null);
        setRootTag(root);
        // This is called after every field is set, and it schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so only 0x4 remains; 0x4 lies inside the
                // 0x7 mask, so the next pass still recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a change has been recorded but not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dallefen.wolegou.ui.liveroom.audience.AudienceGoodsViewModel viewModel) {
        // The field is written before the bit is set, so the pass triggered below reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports variable id 6, the id that setVariable maps to setViewModel.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 6 is handled; a null variable passes the cast and clears the view model.
        if (variableId == 6) {
            setViewModel((com.dallefen.wolegou.ui.liveroom.audience.AudienceGoodsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only observed field, and it is registered in executeBindings.
                return onChangeGoodsList((androidx.lifecycle.LiveData<java.util.List<app.data.bean.Goods>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGoodsList(androidx.lifecycle.LiveData<java.util.List<app.data.bean.Goods>> viewModelGoods, int fieldId) {
        // Bit 0x1 is set only for fieldId 0; other field ids are ignored and return false.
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
        // Taking and zeroing the flags together under the lock means bits set during this bind
        // trigger a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<app.data.bean.Goods> viewModelGoodsGetValue = null;
        java.lang.String emptyTextResourcesGetStringViewModelGoodsGetValueSize = null;
        androidx.lifecycle.LiveData<java.util.List<app.data.bean.Goods>> viewModelGoods = null;
        int viewModelGoodsGetValueSize = 0;
        com.dallefen.wolegou.ui.liveroom.audience.AudienceGoodsViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.goods
                    viewModelGoods = viewModel.getGoods();
                }
                // Re-registering on each pass keeps local field 0 tracking the LiveData of
                // whichever view model is current.
                updateLiveDataRegistration(0, viewModelGoods);


                if (viewModelGoods != null) {
                    // read viewModel.goods.getValue()
                    viewModelGoodsGetValue = viewModelGoods.getValue();
                }


                if (viewModelGoodsGetValue != null) {
                    // read viewModel.goods.getValue().size()
                    viewModelGoodsGetValueSize = viewModelGoodsGetValue.size();
                }


                // The size defaults to 0 when the view model, the LiveData or its value is null; a
                // list of 5 goods yields getString(goods_total_format, 5).
                emptyTextResourcesGetStringViewModelGoodsGetValueSize = emptyText.getResources().getString(R.string.goods_total_format, viewModelGoodsGetValueSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyTextResourcesGetStringViewModelGoodsGetValueSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
