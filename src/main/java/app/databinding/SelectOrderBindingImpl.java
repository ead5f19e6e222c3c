package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.wolegou.ui.selectorder.SelectOrderViewModel;
import com.mobile.auth.R;

import app.click.ClickListener;

/**
 * Search binding: the keyword is two-way bound, and the submit button calls search on the view
 * model. The view model is only read from the viewModel field, because this class has no setter
 * that marks it dirty.
 */
public class SelectOrderBindingImpl extends SelectOrderBinding implements ClickListener.ItemClickListener

{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are the tagged input and button, and slots 3 to 5 are id-mapped; 6 slots
        // in all, including the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131296497, 4);
        sViewsWithIds.put(2131297045, 5);
    }
    public final FrameLayout container;
    public final AppCompatButton submitButton;
    public final View.OnClickListener mCallback1;
    // copies the edited search text back into the view model
    public f.m.f_2 searchAttrChanged = new f.m.f_2() {
        @Override
        public void a() {
            String text = f.m.h.b.a(searchInput);
            SelectOrderViewModel viewModel = SelectOrderBindingImpl.this.viewModel;
            if ( viewModel != null) {
                viewModel.setKeyword(text);
            }
        }
    };

    // dirty flag
    public long dirtyFlags = -1;
    public SelectOrderBindingImpl(f.m.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SelectOrderBindingImpl(f.m.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (RecyclerView) bindings[5]
            , (AppCompatEditText) bindings[1]
            , (TextView) bindings[3]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.submitButton = (AppCompatButton) bindings[2];
        this.submitButton.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // submit button click
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        SelectOrderViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.search();
        }
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String searchInputJavaLangStringValueOfViewModelGetKeyword = null;
        SelectOrderViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                searchInputJavaLangStringValueOfViewModelGetKeyword = viewModel.getKeyword();
            }
        }
        // The listener is attached before the keyword is written, the same order as in the form
        // binding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            f.m.h.b.d(this.searchInput, null, null, null, searchAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            f.m.h.b.c(this.searchInput, searchInputJavaLangStringValueOfViewModelGetKeyword);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll()
    flag mapping end*/
}
