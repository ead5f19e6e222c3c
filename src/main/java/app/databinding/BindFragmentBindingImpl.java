/*
 * Drives the phone-binding screen in both directions: it fills the phone and code inputs from a
 * view model, writes each edit back to it, and routes two clicks to view model actions. One long
 * of dirty flags connects the parts. setViewModel sets bit 1 and invalidateAll sets bit 2, and
 * executeBindings clears both and applies only what they mark. Listeners and text watchers are
 * attached on the full pass only, while text is refreshed on either bit. Clicks and watchers read
 * the viewModel field when they fire, so a later setViewModel takes effect without reattaching
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ClickListener;
import com.dallefen.wolegou.ui.binding.BindingViewModel;
import com.mobile.auth.R;

public class BindFragmentBindingImpl extends BindFragmentBinding implements ClickListener.ItemClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have ids but no binding expressions fixed slots 5 to 8 in the bindings
     * array; slots 0 to 4 hold the root and the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.title, 8);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener getCodeClickListener;
    public final View.OnClickListener bindClickListener;
    /**
     * Bit 1 means the view model was replaced and bit 2 means a full rebind. It is guarded by this
     * object's lock because setters and the binding pass can run on different threads.
     */
    public long mDirtyFlags;

    public BindFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into an array of 9 slots, which the next constructor
        // casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BindFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (Button) bindings[4], (Guideline) bindings[7], (TextView) bindings[3], (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[2], (Guideline) bindings[6], (TextView) bindings[8]);
        // Every bit is set here, but invalidateAll at the end of the constructor overwrites the
        // value with 2 before any pass runs.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that the mapping step read, leaving the views' tags free.
        this.nextButton.setTag(null);
        this.getCode.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
       setRootTag(root);
        // Id 1 goes to the get-code text and id 2 to the bind button, as wired in executeBindings().
        this.getCodeClickListener = new ClickListener(this, 1);
        this.bindClickListener = new ClickListener(this, 2);
        // Sets bit 2 and schedules the first pass, which attaches the listeners and watchers.
        invalidateAll();

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 6 is the data-binding property id of this layout's one variable.
        if (6 == variableId) {
            setViewModel((BindingViewModel) variable);
            return true;
        }
        // Any other id is not a variable of this layout, and false tells the caller it was not
        // applied.
        return false;
    }

    @Override
    public void setViewModel(BindingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORs rather than assigns, so a pending full-rebind bit survives.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        // The view update is deferred to a later executeBindings pass, not done inline.
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int clickId, View view) {
        BindingViewModel model;
        // Id 1 calls requestPhoneCode and id 2 calls bindPhone. Any other id does nothing, and so
        // does a null view model.
        if (clickId != 1) {
            if (clickId == 2) {
                model = this.viewModel;
                if (model != null) {
                    model.bindPhone();
                }
            }
        } else {
            model = this.viewModel;
            if (model != null) {
                model.requestPhoneCode();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under one lock means a flag set by another thread during this
            // pass is kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingViewModel model = this.viewModel;
        String phone = null;
        String code = null;
        // Mask 3 keeps bits 1 and 2. For example, after setViewModel alone the flags are 1, so the
        // text is refreshed but the listeners are not reattached.
        long changedFlags = 3L & dirtyFlags;
        if (changedFlags != 0L) {
            // With a null model both strings stay null, so both inputs are cleared.
            if (model != null) {
                phone = model.getPhone();
                code = model.getCode();
            }
        }
        if ((2L & dirtyFlags) != 0L) {
            // Runs only on bit 2, which invalidateAll sets; the constructor calls invalidateAll,
            // so the first pass attaches these.
            this.nextButton.setOnClickListener(this.bindClickListener);
            this.getCode.setOnClickListener(this.getCodeClickListener);
            // Only the after-change slot is filled, so the watcher fires once each edit is done
            // and pushes the text into the model.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeWatcher);
        }

        if (changedFlags != 0L) {
            // setText skips text equal to what the field already shows, so a value that a watcher
            // just wrote back does not restart the cycle.
            TextViewBindingAdapter.setText(this.phoneInput, phone);
            TextViewBindingAdapter.setText(this.codeInput, code);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a bit from a setter or invalidateAll is still waiting for
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending bit 1 is dropped. Bit 2 alone still passes
            // the mask of 3, so the text is re-read anyway.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so no change is
        // handled here.
        return false;
    }

    //编辑框监听
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the current text through setPhone. While no model is set, the edit stays only
            // in the field.
            String value = TextViewBindingAdapter.getTextString(phoneInput);
            BindingViewModel viewModel = BindFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPhone(value);
            }
        }
    };
    public InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the current text through setCode, with the same null-model behaviour as
            // phoneWatcher.
            String value = TextViewBindingAdapter.getTextString(codeInput);
            final BindingViewModel viewModel = BindFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setCode(value);
            }
        }
    };
}
