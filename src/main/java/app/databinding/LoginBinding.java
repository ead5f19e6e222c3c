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


/**
 * Base of the login screen's view bindings; only the fields listed are kept, and the guidelines
 * and containers passed in are dropped.
 */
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
    public LoginViewModel viewModel;

    public abstract void setViewModel(LoginViewModel loginViewModel);

    /**
     * Parameter order must match the view array order in LoginBindingImpl; a swap would assign the
     * wrong view without any error.
     */
    public LoginBinding(Object obj, View view, int i, AppCompatEditText appCompatEditText, TextView textView, LinearLayout linearLayout, Guideline guideline, ImageView imageView, View view2, Guideline guideline2, TextView textView2, TextView textView3, ImageView imageView2, AppCompatEditText appCompatEditText2, Button button, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ImageView imageView3, AppCompatEditText appCompatEditText3, AppCompatEditText appCompatEditText4, CheckBox checkBox, TextView textView8, TextView textView9, Guideline guideline3, TextView textView10, TextView textView11, TextView textView12) {
        super(obj, view, i);
        this.account = appCompatEditText;
        this.close = imageView;
        this.codeLine = view2;
        this.forgetPassword = textView2;
        this.getCode = textView3;
        this.inviteCode = appCompatEditText2;
        this.loginButton = button;
        this.qqLogin = textView4;
        this.weiboLogin = textView5;
        this.wxLogin = textView6;
        this.passEye = imageView3;
        this.phonePassword = appCompatEditText3;
        this.phoneVerificationCode = appCompatEditText4;
        this.radioButton = checkBox;
        this.register = textView8;
        this.secondTitle = textView9;
        this.title = textView10;
        this.type = textView11;
        this.userAgreement = textView12;
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The layout has to be the login layout, or the cast here fails.
        return (LoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_fragment, viewGroup, z, obj);
    }
}
