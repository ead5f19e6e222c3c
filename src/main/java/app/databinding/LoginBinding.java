/*
 * Abstract data binding for the login fragment layout. It declares the form's views: account,
 * password, SMS and inviter code fields, the login and get-code controls, third-party login texts
 * and the agreement checkbox. It also holds the LoginViewModel that bindings and listeners read.
 * LoginBindingImpl builds it from the slot array produced by mapBindings and implements
 * setViewModel, which assigns the viewModel field. inflate passes the default binding component to
 * inflateWithComponent, which inflates login_fragment and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dallefen.wolegou.ui.login.LoginViewModel;
import com.dallefen.wolegou.R;


public abstract class LoginBinding extends ViewDataBinding {
    public final CheckBox radioButton;
    public final ImageView passEye;
    public final ImageView close;
    public final AppCompatEditText inviteCode;
    public final AppCompatEditText phoneVerificationCode;
    public final View codeLine;
    public final TextView wxLogin;
    public final TextView userAgreement;
    public final Button loginButton;
    public final AppCompatEditText phonePassword;
    public final AppCompatEditText account;
    public final TextView weiboLogin;
    public final TextView qqLogin;
    public final TextView secondTitle;
    public final TextView forgetPassword;
    public final TextView type;
    public final TextView getCode;
    public final TextView title;
    public final TextView register;
    /**
     * Assigned only through setViewModel. Every binding step and input listener reads it at the
     * moment it runs and does nothing while it is null.
     */
    public LoginViewModel viewModel;

    public abstract void setViewModel(LoginViewModel viewModel);

    /**
     * The view parameters arrive in alphabetical order of their view id names, in the same order
     * LoginBindingImpl reads them from its slot array. Each view that has a field here is stored,
     * and localFieldCount is passed on to ViewDataBinding.
     */
    public LoginBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText account, TextView agreementText, LinearLayout bottomAgreement, Guideline bottomGuideline, ImageView close, View codeLine, Guideline endGuideline, TextView forgetPassword, TextView getCode, ImageView icon, AppCompatEditText inviteCode, Button loginButton, TextView qqLogin, TextView weiboLogin, TextView wxLogin, TextView otherLogin, ImageView passEye, AppCompatEditText phonePassword, AppCompatEditText phoneVerificationCode, CheckBox radioButton, TextView register, TextView secondTitle, Guideline startGuideline, TextView title, TextView type, TextView userAgreement) {
        super(bindingComponent, root, localFieldCount);
        this.account = account;
        this.close = close;
        this.codeLine = codeLine;
        this.forgetPassword = forgetPassword;
        this.getCode = getCode;
        this.inviteCode = inviteCode;
        this.loginButton = loginButton;
        this.qqLogin = qqLogin;
        this.weiboLogin = weiboLogin;
        this.wxLogin = wxLogin;
        this.passEye = passEye;
        this.phonePassword = phonePassword;
        this.phoneVerificationCode = phoneVerificationCode;
        this.radioButton = radioButton;
        this.register = register;
        this.secondTitle = secondTitle;
        this.title = title;
        this.type = type;
        this.userAgreement = userAgreement;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The layout has to be the login layout, or the cast here fails.
        return (LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment, parent, attachToParent, bindingComponent);
    }
}
