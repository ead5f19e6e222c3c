/*
 * Binds a phone-entry form to the phone value of ForgetPasswordViewModel in both directions.
 * setViewModel sets mask bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings consumes the mask under the object lock, writes getPhone into phoneInput and, on
 * invalidate passes, attaches the watcher that copies edits back through setPhone. The input, the
 * root layout and the view-model field come from the superclass, and nothing here handles clicks.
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

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordViewModel;
import com.mobile.auth.R;

public class ForgetPasswordPhoneBindingImpl extends ForgetPasswordFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 7 are looked up by resource id; slot 1 (the phone input) and slot 0 (the
        // root) come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tip, 6);
        sViewsWithIds.put(R.id.next_step, 7);
    }
    // copies the edited phone text back into the view model
    public InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model set, the typed text is read but discarded.
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            ForgetPasswordViewModel viewModel = ForgetPasswordPhoneBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPhone(text);
            }
        }
    };

    // dirty flag
    public long dirtyFlags = -1;
    public ForgetPasswordPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ForgetPasswordPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 0 as a ConstraintLayout and slot 1 as the phone input; the order must match
        // the superclass constructor.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Guideline) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[7]
            , (AppCompatEditText) bindings[1]
            , (Guideline) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass writes the phone and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask; a pending 0x1 is absorbed because 0x2 alone triggers every
                // block in executeBindings.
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
        // 6 is the data-binding property id of this layout's one variable.
        if (6 == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2, so the watcher is still attached if the first pass has
            // not run yet.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never force a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a model set during the pass marks a new bit and
            // schedules another pass.
            this.dirtyFlags = 0;
        }
        String phone = null;
        ForgetPasswordViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null ? viewModel.getPhone() : null
            phone = ((viewModel != null) ? viewModel.getPhone() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With mask 0x1 (a model set after the first pass), the phone is written again; a null
            // model writes null.
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only on 0x2 passes, so a model change alone leaves the existing watcher in place.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll()
    flag mapping end*/
}
