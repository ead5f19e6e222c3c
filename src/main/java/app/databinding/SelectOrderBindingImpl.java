/*
 * executeBindings is driven by a two-bit mask: 0x1 after a new view model, and 0x2 after
 * invalidateAll, which the constructor calls once. Each pass takes and clears the mask under the
 * object lock and reads the keyword when either bit is set. It attaches the submit listener and
 * the search watcher only on 0x2, and then writes the keyword into searchInput. The root
 * FrameLayout and the submit button are held here rather than in the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.wolegou.ui.selectorder.SelectOrderViewModel;
import com.dallefen.wolegou.R;

import app.click.ClickListener;

/**
 * Search binding: the keyword is two-way bound, and the submit button calls search on the view
 * model. setViewModel (or setVariable with the view model's id 6) marks the view model dirty.
 */
public class SelectOrderBindingImpl extends SelectOrderBinding implements ClickListener.ItemClickListener

{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Title, close and list are found by id at slots 3 to 5; the search input (1), submit
        // button (2) and root (0) come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    public final FrameLayout container;
    public final AppCompatButton submitButton;
    public final View.OnClickListener mCallback1;
    // copies the edited search text back into the view model
    public InverseBindingListener searchAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text; with no view model the edit is dropped.
            String text = TextViewBindingAdapter.getTextString(searchInput);
            SelectOrderViewModel viewModel = SelectOrderBindingImpl.this.viewModel;
            if ( viewModel != null) {
                viewModel.setKeyword(text);
            }
        }
    };

    // dirty flag
    public long dirtyFlags = -1;
    public SelectOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SelectOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor: 4 close, 5 list, 1 search input, 3
        // title.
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
        // Must be built before invalidateAll, so the first pass can attach it to submitButton.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone passes every block in executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // 6 is the property id of viewModel.
        if (variableId == 6) {
            setViewModel((SelectOrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SelectOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2, so the first pass still attaches the listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        return false;
    }

    // submit button click
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // The local copy keeps the check and the call on one object; a click with no model is
        // ignored, and sourceId is not read.
        SelectOrderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.search();
        }
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a model set during the pass schedules another pass.
            this.dirtyFlags = 0;
        }
        String keyword = null;
        SelectOrderViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                keyword = viewModel.getKeyword();
            }
        }
        // On the first pass the watcher is attached before the keyword is written below.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With mask 0x1 only the keyword is written again; a null model writes null.
            TextViewBindingAdapter.setText(this.searchInput, keyword);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll()
    flag mapping end*/
}
