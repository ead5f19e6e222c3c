/*
 * Concrete binding for the login layout, built from a 27-slot array. Slot 0 is the root layout,
 * slots 1 to 6 are the six views with bindings, and slots 7 to 26 come from the static id table.
 * executeBindings copies the view model's phone, inviter code, password and SMS code into the edit
 * texts. Four InverseBindingListeners, installed as text watchers, write each edit back to the
 * model. Taps on get-code and login go through two ClickListener instances to onItemClick.
 * setViewModel and invalidateAll only set dirty bits and request a rebind; the actual work happens
 * in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallefen.wolegou.ui.login.LoginViewModel;

import app.click.ClickListener;
import com.mobile.auth.R;


/**
 * Binds the account (phone), inviter code, password and SMS code fields two ways to LoginViewModel and sends the two
 * button clicks to it.
 */
public class LoginBindingImpl extends LoginBinding implements ClickListener.ItemClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The inverse listeners are created once in the constructor. That happens before invalidateAll
     * triggers the first binding pass, which installs them as watchers.
     */
    public InverseBindingListener inviteCodeListener;
    /**
     * Holds -1 until the constructor's invalidateAll. After that, setViewModel sets bit 0 and
     * invalidateAll sets bit 1.
     */
    public long dirtyFlags = -1;
    public InverseBindingListener smsCodeListener;
    public InverseBindingListener phoneListener;
    public InverseBindingListener passwordListener;
    /**
     * Created with ids 1 and 2, which onItemClick uses to choose between sending the SMS code and
     * logging in.
     */
    public final View.OnClickListener loginButtonListener;
    public final View.OnClickListener sendCodeListener;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed in this table get slots 7 to 26. The six bound views take slots 1 to 6, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.type, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.second_title, 11);
        sViewsWithIds.put(R.id.start_guideline, 12);
        sViewsWithIds.put(R.id.end_guideline, 13);
        sViewsWithIds.put(R.id.pass_eye, 14);
        sViewsWithIds.put(R.id.code_line, 15);
        sViewsWithIds.put(R.id.register, 16);
        sViewsWithIds.put(R.id.forget_password, 17);
        sViewsWithIds.put(R.id.other_login, 18);
        sViewsWithIds.put(R.id.login_wx, 19);
        sViewsWithIds.put(R.id.login_qq, 20);
        sViewsWithIds.put(R.id.login_weibo, 21);
        sViewsWithIds.put(R.id.bottom_guideline, 22);
        sViewsWithIds.put(R.id.bottom_agreement, 23);
        sViewsWithIds.put(R.id.radio_button, 24);
        sViewsWithIds.put(R.id.agreement_text, 25);
        sViewsWithIds.put(R.id.user_agreement, 26);
    }

    @Override
    public void executeBindings() {
        long flags;
        // Flags are read and cleared under the lock. A change flagged while this pass runs sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel model = this.viewModel;
        // Bit 0: view model changed, bit 1: initial binding
        long viewModelFlags = 3L & flags;
        String phone = null;
        String smsCode = null;
        String password = null;
        String inviterCode = null;
        // With a null model the four values stay null, so the edit texts receive null instead of
        // keeping older values.
        if (viewModelFlags != 0 && model != null) {
            phone = model.getPhone();
            inviterCode = model.getInviterCode();
            password = model.getPassword();
            smsCode = model.getSmsCode();
        }
        if (viewModelFlags != 0) {
            // The adapter's setText skips the write when the content is unchanged. This stops a
            // value that an inverse listener just pushed to the model from echoing back into the
            // same field.
            TextViewBindingAdapter.setText(this.account, phone);
            TextViewBindingAdapter.setText(this.inviteCode, inviterCode);
            TextViewBindingAdapter.setText(this.phonePassword, password);
            // The SMS code field is bound to the smsCode property, both here and in
            // smsCodeListener.
            TextViewBindingAdapter.setText(this.phoneVerificationCode, smsCode);
        }
        // Watchers and click listeners are installed only on passes with bit 1 set. They read
        // viewModel when an event arrives, so a later setViewModel does not need them rewired.
        if ((2 & flags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.account, null, null, null, this.phoneListener);
            // The get-code text uses the send-code listener, so a tap calls sendMessageCode.
            this.getCode.setOnClickListener(this.sendCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.inviteCode, null, null, null, this.inviteCodeListener);
            this.loginButton.setOnClickListener(this.loginButtonListener);
            TextViewBindingAdapter.setTextWatcher(this.phonePassword, null, null, null, this.passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneVerificationCode, null, null, null, this.smsCodeListener);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public LoginBindingImpl(DataBindingComponent component, View root) {
        // 27 slots: the root, the six bound views and the twenty ids of sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 27, sIncludes, sViewsWithIds));
    }


    public LoginBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // Each slot index must match the position of its parameter in LoginBinding's constructor.
        // A wrong index either fails the cast or hands a field the wrong widget of the same type.
        super(
                component,
                root,
                0,
                (AppCompatEditText) objects[1],
                (TextView) objects[25],
                (LinearLayout) objects[23],
                (Guideline) objects[22],
                (ImageView) objects[7],
                (View) objects[15],
                (Guideline) objects[13],
                (TextView) objects[17],
                (TextView) objects[4],
                (ImageView) objects[9],
                (AppCompatEditText) objects[3],
                (Button) objects[6],
                (TextView) objects[20],
                (TextView) objects[21],
                (TextView) objects[19],
                (TextView) objects[18],
                (ImageView) objects[14],
                (AppCompatEditText) objects[5],
                (AppCompatEditText) objects[2],
                (CheckBox) objects[24],
                (TextView) objects[16],
                (TextView) objects[11],
                (Guideline) objects[12],
                (TextView) objects[10],
                (TextView) objects[8],
                (TextView) objects[26]
        );
        // Each of the four inverse listeners reads its field's current text and passes it to the
        // matching view model setter. It does nothing while no model is set.
        this.phoneListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(account);
                LoginViewModel model = viewModel;
                if (model != null) {
                    model.setPhone(text);
                }

            }
        };
        this.inviteCodeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String inviterCode = TextViewBindingAdapter.getTextString(inviteCode);
                LoginViewModel model = viewModel;
                if (model != null) {
                    model.setInviterCode(inviterCode);
                }
            }
        };
        passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String password = TextViewBindingAdapter.getTextString(phonePassword);
                LoginViewModel model = viewModel;
                if (model != null) {
                    model.setPassword(password);
                }

            }
        };
        smsCodeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String smsCode = TextViewBindingAdapter.getTextString(phoneVerificationCode);
                LoginViewModel model = viewModel;
                if (model != null) {
                    model.setSmsCode(smsCode);
                }
            }
        };
        // Once the array is built, the tags on the mapped views are cleared, and then setRootTag
        // records this binding on the root.
        this.account.setTag(null);
        this.getCode.setTag(null);
        this.inviteCode.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        this.phonePassword.setTag(null);
        this.phoneVerificationCode.setTag(null);
        setRootTag(root);
        this.sendCodeListener = new ClickListener(this, 1);
        this.loginButtonListener = new ClickListener(this, 2);
        // Sets bit 1, so the first executeBindings both copies the texts and installs the
        // listeners.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 6 is the data-binding property id of this layout's one variable.
        if (6 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int clickId, View view) {
        if (clickId != 1) {
            if (clickId == 2) {
                LoginViewModel model = this.viewModel;
                if (model != null) {
                    model.login();
                }
            }
        } else {
            LoginViewModel model = this.viewModel;
            if (model != null) {
                model.sendMessageCode();
            }
        }
    }
}
