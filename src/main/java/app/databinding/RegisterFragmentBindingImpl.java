/*
 * Connects the first registration screen to a registration view model in both directions. Three
 * inputs (invite code, phone and SMS code) are filled from the model's getters, and each edit is
 * written back through the matching setter. Two click ids either send the SMS code or check it.
 * Bit 1 marks a new view model and bit 2 a full rebind from invalidateAll. executeBindings clears
 * both under the lock, attaches listeners only on bit 2 and refreshes text on either bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.dallefen.wolegou.ui.register.RegisterViewModel;
import com.mobile.auth.R;

public class RegisterFragmentBindingImpl extends RegisterFragmentBinding implements ClickListener.ItemClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions get fixed slots 6 to 14; slots 0 to 5 hold the root and
     * the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.agreement_text, 13);
        sViewsWithIds.put(R.id.bottom_guideline, 11);
        sViewsWithIds.put(R.id.type, 7);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.radio_button, 12);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.user_agreement, 14);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener getCodeClickListener;
    public final View.OnClickListener nextClickListener;
    /**
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll; reads and writes happen under this
     * object's lock.
     */
    public long mDirtyFlags;

    public RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 15 slots, matching indices 0 to 14 used by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type of the base constructor parameter in the same
        // position, so slot order and parameter order must agree.
        super(bindingComponent, root, 0, (TextView) bindings[13], (ImageView) bindings[6], (Guideline) bindings[11], (Guideline) bindings[9], (TextView) bindings[3], (AppCompatEditText) bindings[4], (Button) bindings[5], (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[2], (CheckBox) bindings[12], (Guideline) bindings[8], (TextView) bindings[10], (TextView) bindings[7],  (TextView) bindings[14]);
        // This all-bits value is overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Clears the binding tags mapBindings used to find each bound view.
        this.getCode.setTag(null);
        this.inviteCode.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
       setRootTag(root);
        // Id 1 belongs to the get-code text and id 2 to the submit button; onItemClick branches on
        // these same numbers.
        this.getCodeClickListener = new ClickListener(this, 1);
        this.nextClickListener = new ClickListener(this, 2);
        invalidateAll();

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 6 is the data-binding property id of this layout's one variable.
        if (6 == variableId) {
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        // An unknown id returns false, so the caller sees the variable was not applied.
        return false;
    }

    @Override
    public void setViewModel(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending bit 2 set.
            this.mDirtyFlags |= 1L;
        }
        // Marks bit 1 so executeBindings() re-reads the view model's fields, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int clickId, View view) {
        RegisterViewModel model;
        // For example, tapping the submit button yields id 2 and calls checkMessageCode, while id
        // 1 calls sendMessageCode. A null model ignores both.
        if (clickId != 1) {
            if (clickId == 2) {
                model = this.viewModel;
                if (model != null) {
                    model.checkMessageCode();
                }
            }
        } else {
            model = this.viewModel;
            if (model != null) {
                model.sendMessageCode();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under one lock keeps a flag raised mid-pass for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RegisterViewModel model = this.viewModel;
        String inviterCode = null;
        String phone = null;
        String verificationCode = null;
        // For example, flags of 1 after setViewModel give changedFlags 1, so the getters run and
        // the text is reset, but bit 2 is 0 and the listeners are left as they are.
        long changedFlags = 3L & dirtyFlags;
        if (changedFlags != 0L) {
            // With a null model all three strings stay null, which clears the inputs.
            if (model != null) {
                inviterCode = model.getInviterCode();
                phone = model.getPhone();
                verificationCode = model.getVerificationCode();
            }
        }
        // Listeners and text watchers are attached only on the full bind from invalidateAll(), not on every
        // view model change.
        if ((2L & dirtyFlags) != 0L) {
            this.getCode.setOnClickListener(this.getCodeClickListener);
            // Only the after-change callback is used; it hands each finished edit to
            // inviteCodeWatcher.
            TextViewBindingAdapter.setTextWatcher(this.inviteCode, null, null, null, this.inviteCodeWatcher);
            this.submitButton.setOnClickListener(this.nextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeWatcher);
        }

        if (changedFlags != 0L) {
            // Each input is filled from its view model property; the watchers below write back
            // to the same property, keeping the pairs two-way.
            TextViewBindingAdapter.setText(this.inviteCode, inviterCode);
            TextViewBindingAdapter.setText(this.phoneInput, phone);
            // setText skips unchanged text, so a value that a watcher has just written back does
            // not loop.
            TextViewBindingAdapter.setText(this.codeInput, verificationCode);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites, so a pending bit 1 is dropped; bit 2 still passes the mask of 3, so the
            // model is re-read anyway.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0.
        return false;
    }


    //编辑框监听
    public InverseBindingListener inviteCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the text through setInviterCode. The viewModel field is read at each change,
            // so edits reach whichever model is current.
            String value = TextViewBindingAdapter.getTextString(inviteCode);
            RegisterViewModel viewModel = RegisterFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setInviterCode(value);
            }
        }
    };
    /**
     * Writes phone input text into the phone property, matching the fill in executeBindings().
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(phoneInput);
            final RegisterViewModel viewModel = RegisterFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                // While no model is set, the edit stays only in the input.
                viewModel.setPhone(value);
            }
        }
    };
    /**
     * Writes SMS code input text into the verification code property, matching the fill in executeBindings().
     */
    public InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(codeInput);
            RegisterViewModel viewModel = RegisterFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                // As with the other watchers, nothing is stored until a model is set.
                viewModel.setVerificationCode(value);
            }
        }
    };
}
