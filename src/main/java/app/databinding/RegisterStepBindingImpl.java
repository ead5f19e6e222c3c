/*
 * Binds the second registration screen to a registration view model. Phone, SMS-code and password
 * inputs are filled from model getters and written back by watchers. A captcha image button shows
 * a URL held in a LiveData, and three click ids refresh the captcha, send the SMS code or
 * register. Three dirty bits coordinate this: 1 when the observed LiveData changes, 2 when
 * setViewModel replaces the model, and 4 on invalidateAll. executeBindings reloads the image on
 * any bit, resets the text on bits 2 or 4, and attaches listeners on bit 4 only.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.click.ClickListener;
import app.image.ImageLoader;
import com.dallefen.wolegou.ui.register.RegisterViewModel;
import com.mobile.auth.R;

public class RegisterStepBindingImpl extends RegisterStepBinding implements ClickListener.ItemClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions get fixed slots 7 to 16; slots 0 to 6 hold the root and
     * the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.pic_code, 12);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.verify_password, 11);
        sViewsWithIds.put(R.id.bottom_guideline, 13);
        sViewsWithIds.put(R.id.radio_button, 14);
        sViewsWithIds.put(R.id.agreement_text, 15);
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.user_agreement, 16);
    }


    public final ConstraintLayout rootLayout;
    public final ImageButton imageCodeButton;
    public final View.OnClickListener imageCodeClickListener;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener getCodeClickListener;
    /**
     * Bit 1 is the LiveData change, bit 2 the view model change and bit 4 a full rebind; all
     * access happens under this object's lock.
     */
    public long mDirtyFlags;

    public RegisterStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 17 slots, indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public RegisterStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed field, field 0, used for the image-code
        // LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[15], (ImageView) bindings[7], (Guideline) bindings[13], (Guideline) bindings[9], (TextView) bindings[4], (AppCompatEditText) bindings[5], (AppCompatEditText) bindings[12], (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[3], (RadioButton) bindings[14], (Button) bindings[6], (Guideline) bindings[8], (TextView) bindings[10], (TextView) bindings[16], (AppCompatEditText) bindings[11]);
        this.mDirtyFlags = -1L;
        this.getCode.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.imageCodeButton = (ImageButton)bindings[2];
        // The captcha button comes from slot 2 and is kept only in this class, not in the base.
        this.imageCodeButton.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.submitButton.setTag(null);
       setRootTag(root);
        this.imageCodeClickListener = new ClickListener(this, 1);
        // Ids: 1 captcha image, 2 get-code text, 3 submit button; onItemClick must use the same
        // numbers.
        this.submitClickListener = new ClickListener(this, 3);
        this.getCodeClickListener = new ClickListener(this, 2);
        // Sets the flags to 4, so the first pass attaches every listener and reads every value.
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
            // Bit 2: bit 1 is the LiveData in this class.
            this.mDirtyFlags |= 2L;
        }
        // Bit 2 also passes mask 7, so the pass re-reads the image URL from the new model's
        // LiveData as well as the text.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when observed field 0 changes; setting bit 1 makes executeBindings() reload the image code.
     */
    public final boolean onChangeData(LiveData<String> data, int fieldId) {
        // Only fieldId 0 is handled. Returning true lets the base class schedule a rebind; any
        // other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int clickId, View view) {
        RegisterViewModel model;
        // For example, tapping the submit button yields id 3 and calls register, id 2 calls
        // sendMessageCode and id 1 calls changeVerification. A null model ignores all three.
        if (clickId != 1) {
            if (clickId != 2) {
                if (clickId == 3) {
                    model = this.viewModel;
                    if (model != null) {
                        model.register();
                    }
                }
            } else {
                model = this.viewModel;
                if (model != null) {
                    model.sendMessageCode();
                }
            }
        } else {
            model = this.viewModel;
            if (model != null) {
                model.changeVerification();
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
        // Mask 7 accepts any bit. For example, a LiveData change alone gives flags 1: changedFlags
        // is 1 but 1 & 6 is 0, so only the captcha image reloads and the inputs keep their text.
        long changedFlags = 7L & dirtyFlags;
        LiveData imageCodeData = null;
        String confirmPassword = null;
        String imageCodeUrl = null;
        String phone = null;
        String verificationCode = null;
        if (changedFlags != 0L) {
            // The getters run only when the model changed or on a full rebind.
            if ((6L & dirtyFlags) != 0L) {
                if (model != null) {
                    phone = model.getPhone();
                    verificationCode = model.getVerificationCode();
                    confirmPassword = model.getConfirmPassword();
                }
            }

            if (model != null) {
                // The LiveData is fetched again on every changed pass, even when only its value
                // moved.
                imageCodeData = model.getImageCodeUrl();
            }

            // Registers the current LiveData as local field 0 so its later updates arrive through
            // onFieldChange; a null model registers nothing.
            this.updateLiveDataRegistration(0, imageCodeData);
            if (imageCodeData != null) {
                // The LiveData is raw, so its value is cast; the URL stays null until the LiveData
                // holds a value.
                imageCodeUrl = (String) imageCodeData.getValue();
            }
        }
        // Listeners and watchers are attached only on the full bind from invalidateAll().
        if ((4L & dirtyFlags) != 0L) {
            this.getCode.setOnClickListener(this.getCodeClickListener);
            this.imageCodeButton.setOnClickListener(this.imageCodeClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeWatcher);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }

        if (changedFlags != 0L) {
            // The image code is shown on the captcha image button; a null URL is still passed through.
            ImageLoader.loadImage( this.imageCodeButton, imageCodeUrl);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // The password input is filled from getConfirmPassword, and passwordWatcher writes
            // back through setConfirmPassword, so both directions use one property.
            TextViewBindingAdapter.setText(this.passwordInput, confirmPassword);
            TextViewBindingAdapter.setText(this.phoneInput, phone);
            TextViewBindingAdapter.setText(this.codeInput, verificationCode);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting drops pending bits 1 and 2. Bit 4 passes both mask 7 and mask 6, so
            // everything is re-read anyway.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the image-code LiveData, is the only observed field; any other id is
        // ignored.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeData((LiveData)object, fieldId);
        }
    }

    //编辑框监听
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Edits are dropped while no model is set, and the viewModel field is read at each
            // change, so a replaced model gets later edits.
            String value = TextViewBindingAdapter.getTextString(passwordInput);
            RegisterViewModel viewModel = RegisterStepBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setConfirmPassword(value);
            }
        }
    };
    /**
     * Phone input text feeds the phone property, matching the fill in executeBindings().
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(phoneInput);
            final RegisterViewModel viewModel = RegisterStepBindingImpl.this.viewModel;
            if (viewModel != null) {
                // The text is read as a String at each change and passed to the current model.
                viewModel.setPhone(value);
            }
        }
    };
    /**
     * SMS code input text feeds the verification code property, matching the fill in executeBindings().
     */
    public InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(codeInput);
            RegisterViewModel viewModel = RegisterStepBindingImpl.this.viewModel;
            if (viewModel != null) {
                // Each finished edit replaces the verification code held by the model.
                viewModel.setVerificationCode(value);
            }
        }
    };
}
