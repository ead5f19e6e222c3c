/*
 * Binds the register form to RegisterViewModel: the password and its confirmation flow both ways,
 * and a submit click calls register. The dirty mask uses bit 0x1 for a new view model and 0x2 for
 * a full invalidate. Setters set bits under the object lock and request a rebind, and
 * executeBindings clears the mask, writes the texts and, on invalidate passes, attaches the two
 * text watchers and the submit click listener.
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

import com.dallefen.wolegou.ui.register.RegisterViewModel;
import com.mobile.auth.R;

import app.click.ClickListener;

public class RegisterBindingImpl extends RegisterBinding implements ClickListener.ItemClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven views are found by id, at slots 4 to 10; slots 1 to 3 hold the bound inputs and
        // button, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.end_guideline, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.bottom_guideline, 8);
        sViewsWithIds.put(R.id.agreement_text, 9);
        sViewsWithIds.put(R.id.user_agreement, 10);
    }
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback1;
    // the two listeners copy the edited text back into the view model
    public InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A null view model drops the edit.
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPassword(text);
            }
        }
    };
    public InverseBindingListener confirmPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setConfirmPassword(text);
            }
        }
    };

    // dirty flag
    public long dirtyFlags = -1;
    public RegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots, indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 9 agreement text, 4 back, 8 and 6 guidelines, 1 and 2 inputs, 3 submit, 5
        // guideline, 7 title, 10 user agreement.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (ImageView) bindings[4]
            , (Guideline) bindings[8]
            , (Guideline) bindings[6]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (Button) bindings[3]
            , (Guideline) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, because the first pass attaches it to submitButton.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; 0x2 alone already passes every test in executeBindings, so
                // a pending 0x1 needs no keeping.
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
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from being lost before the first pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    // submit button click
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // The local copy keeps the null check and the call on the same object; a click with no
        // model does nothing, and sourceId is ignored.
        RegisterViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.register();
        }
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a model set during the pass schedules another
            // one.
            this.dirtyFlags = 0;
        }
        RegisterViewModel viewModel = this.viewModel;
        String viewModelPassword = null;
        String viewModelConfirmPassword = null;
        // Example: a setViewModel after the first pass leaves the mask at 0x1, so both inputs are
        // written again from the new model while the listeners stay as they were attached.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelPassword = viewModel.getPassword();
                viewModelConfirmPassword = viewModel.getConfirmPassword();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model writes null into both inputs.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
            TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPassword);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordAttrChanged);
            // Attached only on invalidate passes, never on a model change alone.
            this.submitButton.setOnClickListener(mCallback1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll()
    flag mapping end*/
}
