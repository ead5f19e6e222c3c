/*
 * Binds the reset-password form to ForgetPasswordViewModel in both directions. A two-bit dirty
 * mask records what changed: bit 0x1 when a view model is set and bit 0x2 when everything is
 * invalidated. setViewModel and invalidateAll set bits and request a rebind, and executeBindings
 * later consumes the mask. Model values go into the three inputs and the hint text, text watchers
 * feed edits back through the inverse listeners, and a click on sendCodeText reaches onItemClick,
 * which calls sendMessage. The mask is guarded by the binding's own lock.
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

import app.click.ClickListener;

public class ForgetPasswordFormBindingImpl extends ForgetPasswordBinding implements ClickListener.ItemClickListener

{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the resource ids of views that carry no binding expression to their slots in the
        // bindings array; slots 1 to 5 hold the bound views and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.start_guideline, 7);
        sViewsWithIds.put(R.id.end_guideline, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.submit_button, 10);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor with source id 1, and attached to sendCodeText on invalidate
     * passes.
     */
    public final View.OnClickListener mCallback1;
    // the three listeners copy the edited text back into the view model
    public InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the input's text changes; with no view model set, the edit is read and
            // then dropped.
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            ForgetPasswordViewModel viewModel = ForgetPasswordFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPassword(text);
            }
        }
    };
    public InverseBindingListener confirmPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            ForgetPasswordViewModel viewModel = ForgetPasswordFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setConfirmPassword(text);
            }
        }
    };
    public InverseBindingListener codeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(codeInput);
            ForgetPasswordViewModel viewModel = ForgetPasswordFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setCode(text);
            }
        }
    };

    // dirty flag
    public long dirtyFlags = -1;
    public ForgetPasswordFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 11 slots, one for each index used below (0 to 10), from
        // the view tree and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ForgetPasswordFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 6 back image, 8 and 7 guidelines, 3 send-code text, 4 and 5 password inputs,
        // 2 code input, 10 submit button, 1 hint, 9 title; a wrong index fails the cast or binds
        // the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (Guideline) bindings[8]
            , (TextView) bindings[3]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[2]
            , (Guideline) bindings[7]
            , (Button) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.sendCodeText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.codeInput.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings pass attaches it.
        mCallback1 = new ClickListener(this, 1);
        // Replaces the initial mask of -1 with 0x2, so the first pass attaches the listeners and
        // writes every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 bit needs no keeping, since 0x2 alone
                // already passes every test in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the mask, and again after each
            // setViewModel or invalidateAll.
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
        // Any other id returns false, so the caller knows this layout has no such variable.
        return false;
    }


    @Override
    public void setViewModel(ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORs in 0x1, so an invalidate still pending keeps its 0x2 bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing here ever
        // triggers a rebind.
        return false;
    }

    // send-code text click
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reads the field once into a local, so the null check and the call see the same object; a
        // click with no model does nothing, and sourceId is not consulted.
        ForgetPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.sendMessage();
        }
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setViewModel that arrives during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String confirmPassword = null;
        String code = null;
        String password = null;
        String hint = null;
        String maskedPhone = null;
        ForgetPasswordViewModel viewModel = this.viewModel;
        // Example: after a setViewModel alone the mask is 0x1. Then 0x1 & 0x3 is nonzero, so the
        // texts are refreshed, but 0x1 & 0x2 is zero, so the listeners are not attached again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                maskedPhone = viewModel.getMaskedPhone();
                confirmPassword = viewModel.getConfirmPassword();
                code = viewModel.getCode();
                password = viewModel.getPassword();
            }
            // Computed even when the view model is null; maskedPhone then stays null and is still
            // passed as the format argument to code_sent_to.
            hint = hintText.getResources().getString(R.string.code_sent_to, maskedPhone);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on invalidate passes, so a model change alone leaves the existing watchers
            // and click listener in place.
            this.sendCodeText.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPassword);
            TextViewBindingAdapter.setText(this.codeInput, code);
            TextViewBindingAdapter.setText(this.hintText, hint);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll()
    flag mapping end*/
}
