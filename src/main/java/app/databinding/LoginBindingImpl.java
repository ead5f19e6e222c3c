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

import com.dallefen.wolegou.ui.login.LoginViewModel;

import app.click.ClickListener;

import f.m.d_2;
import f.m.f_2;

/**
 * Binds the phone, code, password and confirm fields two ways to LoginViewModel and sends the two
 * button clicks to it.
 */
public class LoginBindingImpl extends LoginBinding implements ClickListener.ItemClickListener {
    public static final ViewDataBinding.g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public f_2 codeListener;
    public long dirtyFlags = -1;
    public f_2 confirmListener;
    public f_2 phoneListener;
    public f_2 passwordListener;
    public final View.OnClickListener loginButtonListener;
    public final View.OnClickListener sendCodeListener;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // View ids from slot 7 up; slots 1 to 6 are tagged views set up in the constructor.
        sparseIntArray.put(2131296497, 7);
        sViewsWithIds.put(2131297291, 8);
        sViewsWithIds.put(com.mobile.auth.R.id.icon, 9);
        sViewsWithIds.put(com.mobile.auth.R.id.title, 10);
        sViewsWithIds.put(2131297106, 11);
        sViewsWithIds.put(2131297147, 12);
        sViewsWithIds.put(2131296592, 13);
        sViewsWithIds.put(2131296958, 14);
        sViewsWithIds.put(2131296498, 15);
        sViewsWithIds.put(2131297047, 16);
        sViewsWithIds.put(2131296637, 17);
        sViewsWithIds.put(2131296940, 18);
        sViewsWithIds.put(2131296830, 19);
        sViewsWithIds.put(2131296828, 20);
        sViewsWithIds.put(2131296829, 21);
        sViewsWithIds.put(2131296420, 22);
        sViewsWithIds.put(2131296419, 23);
        sViewsWithIds.put(2131297038, 24);
        sViewsWithIds.put(2131296332, 25);
        sViewsWithIds.put(2131297302, 26);
    }

    @Override
    public void k() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel model = this.viewModel;
        // Bit 0: view model changed, bit 1: initial binding
        long viewModelFlags = 3L & flags;
        String phone = null;
        String account = null;
        String password = null;
        String sessionKey = null;
        // With no model the fields are set to null and so cleared.
        if (viewModelFlags != 0 && model != null) {
            phone = model.getPhone();
            sessionKey = model.getSessionKey();
            password = model.getPassword();
            account = model.getAccount();
        }
        if (viewModelFlags != 0) {
            AppCompatEditText phoneView = this.phoneEdit;
            f.m.h.b.c(phoneView, phone);
            TextView codeView = this.codeEdit;
            f.m.h.b.c(codeView, sessionKey);
            f.m.h.b.c(this.passwordEdit, password);
            // The confirm field is bound to the account property, both here and in
            // confirmListener.
            f.m.h.b.c(this.confirmEdit, account);
        }
        if ((2 & flags) != 0) {
            f.m.h.b.d(this.phoneEdit, null, null, null, this.phoneListener);
            // The switch-login text uses the send-code listener, so a tap calls sendMessageCode.
            this.switchLoginText.setOnClickListener(this.sendCodeListener);
            f.m.h.b.d(this.codeEdit, null, null, null, this.codeListener);
            this.loginButton.setOnClickListener(this.loginButtonListener);
            f.m.h.b.d(this.passwordEdit, null, null, null, this.passwordListener);
            f.m.h.b.d(this.confirmEdit, null, null, null, this.confirmListener);
        }
    }


    @Override
    public boolean t() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public LoginBindingImpl(d_2 component, View root) {
        // 27 slots: the root plus ids 1 to 26.
        this(component, root, ViewDataBinding.y(component, root, 27, sIncludes, sViewsWithIds));
    }


    public LoginBindingImpl(d_2 component, View root, Object[] objects) {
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
        // Each watcher copies the field text into the model; a null model drops the edit.
        this.phoneListener = new f_2() {
            @Override
            public void a() {
                String text = f.m.h.b.a(phoneEdit);
                LoginViewModel model = viewModel;
                if ((model != null ? 1 : 0) != 0) {
                    model.setPhone(text);
                }

            }
        };
        this.codeListener = new f_2() {
            @Override
            public void a() {
                String sessionKey = f.m.h.b.a(codeEdit);
                LoginViewModel model = viewModel;
                if ((model != null ? 1 : 0) != 0) {
                    model.setSessionKey(sessionKey);
                }
            }
        };
        passwordListener = new f_2() {
            @Override
            public void a() {
                String password = f.m.h.b.a(passwordEdit);
                LoginViewModel model = viewModel;
                if ((model != null ? 1 : 0) != 0) {
                    model.setPassword(password);
                }

            }
        };
        confirmListener = new f_2() {
            @Override
            public void a() {
                String confirm = f.m.h.b.a(confirmEdit);
                LoginViewModel model = viewModel;
                if ((model != null) != false) {
                    model.setAccount(confirm);
                }
            }
        };
        // Clearing the tags marks these views as handled by this binding.
        this.phoneEdit.setTag((Object) null);
        this.switchLoginText.setTag((Object) null);
        this.codeEdit.setTag((Object) null);
        this.loginButton.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag((Object) null);
        this.passwordEdit.setTag((Object) null);
        this.confirmEdit.setTag((Object) null);
        G(root);
        // Ids 1 and 2 are the cases handled in onItemClick.
        this.sendCodeListener = new ClickListener(this, 1);
        this.loginButtonListener = new ClickListener(this, 2);
        v();
    }


    @Override
    public void v() {
        synchronized (this) {
            // Bit 1 requests the full initial bind, listeners included.
            this.dirtyFlags = 2;
        }
        D();
    }


    @Override
    public boolean z(int localFieldId, Object ref, int i) {
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps any pending initial-bind bit instead of overwriting it.
            this.dirtyFlags |= 1;
        }
        b(6);
        super.D();
    }


    @Override
    public final void onItemClick(int i, View view) {
        // 1 sends an SMS code, 2 logs in, and any other id is ignored.
        if (i != 1) {
            if (i == 2) {
                LoginViewModel model = this.viewModel;
                if ((model != null ? 1 : 0) != 0) {
                    model.login();
                }
            }
        } else {
            LoginViewModel model = this.viewModel;
            if ((model != null ? 1 : 0) != 0) {
                model.sendMessageCode();
            }
        }
    }
}
