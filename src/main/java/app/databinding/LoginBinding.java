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

import com.dallefen.wolegou.ui.login.LoginViewModel;

import f.m.e_2;

/**
 * Base of the login screen's view bindings; only the fields listed are kept, and the guidelines
 * and containers passed in are dropped.
 */
public abstract class LoginBinding extends ViewDataBinding {
    public final CheckBox agreeCheckBox;
    public final ImageView clearCodeImage;
    public final ImageView clearPhoneImage;
    public final AppCompatEditText codeEdit;
    public final AppCompatEditText confirmEdit;
    public final View divider;
    public final TextView forgotText;
    public final TextView helpText;
    public final Button loginButton;
    public final AppCompatEditText passwordEdit;
    public final AppCompatEditText phoneEdit;
    public final TextView privacyText;
    public final TextView protocolText;
    public final TextView registerText;
    public final TextView sendCodeText;
    public final TextView subtitleText;
    public final TextView switchLoginText;
    public final TextView titleText;
    public final TextView wechatLoginText;
    public LoginViewModel viewModel;

    public abstract void setViewModel(LoginViewModel loginViewModel);

    /**
     * Parameter order must match the view array order in LoginBindingImpl; a swap would assign the
     * wrong view without any error.
     */
    public LoginBinding(Object obj, View view, int i, AppCompatEditText appCompatEditText, TextView textView, LinearLayout linearLayout, Guideline guideline, ImageView imageView, View view2, Guideline guideline2, TextView textView2, TextView textView3, ImageView imageView2, AppCompatEditText appCompatEditText2, Button button, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ImageView imageView3, AppCompatEditText appCompatEditText3, AppCompatEditText appCompatEditText4, CheckBox checkBox, TextView textView8, TextView textView9, Guideline guideline3, TextView textView10, TextView textView11, TextView textView12) {
        super(obj, view, i);
        this.phoneEdit = appCompatEditText;
        this.clearPhoneImage = imageView;
        this.divider = view2;
        this.sendCodeText = textView2;
        this.switchLoginText = textView3;
        this.codeEdit = appCompatEditText2;
        this.loginButton = button;
        this.protocolText = textView4;
        this.privacyText = textView5;
        this.forgotText = textView6;
        this.clearCodeImage = imageView3;
        this.passwordEdit = appCompatEditText3;
        this.confirmEdit = appCompatEditText4;
        this.agreeCheckBox = checkBox;
        this.wechatLoginText = textView8;
        this.registerText = textView9;
        this.titleText = textView10;
        this.subtitleText = textView11;
        this.helpText = textView12;
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, e_2.d());
    }

    @Deprecated
    public static LoginBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The numeric layout id has to name the login layout, or the cast here fails.
        return (LoginBinding) ViewDataBinding.u(layoutInflater, 2131493026, viewGroup, z, obj);
    }
}
