package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dallefen.wolegou.ui.register.RegisterViewModel;

/**
 * Base binding for the register screen; only views the subclass writes to are kept as fields, the
 * rest of the constructor views are dropped.
 */
public abstract class RegisterFragmentBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView loginText;
    public final AppCompatEditText phoneInput;
    public final Button submitButton;
    public final AppCompatEditText codeInput;
    public final AppCompatEditText passwordInput;
    public final CheckBox agreeCheckBox;
    public final TextView titleText;
    public final TextView registerText;
    public RegisterViewModel viewModel;

    public RegisterFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView agreementText, ImageView iconImage, Guideline guidelineTop, Guideline guidelineMiddle, TextView loginText, AppCompatEditText phoneInput, Button submitButton, AppCompatEditText codeInput, AppCompatEditText passwordInput, CheckBox agreeCheckBox, Guideline guidelineBottom, TextView headerText, TextView titleText, TextView registerText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.loginText = loginText;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.agreeCheckBox = agreeCheckBox;
        this.titleText = titleText;
        this.registerText = registerText;
    }

    /**
     * Uses the default binding component; prefer this over the deprecated overload.
     */
    public static RegisterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, f.m.e_2.d());
    }

    @Deprecated
    public static RegisterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Inflates the fixed layout resource; the concrete subclass is chosen by the data binding
        // runtime for that layout.
        return u(inflater, 2131493137, parent, attachToParent, bindingComponent);
    }

    public abstract void setViewModel(RegisterViewModel registerViewModel);
}
