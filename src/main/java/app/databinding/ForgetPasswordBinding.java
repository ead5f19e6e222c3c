/*
 * Declares the view handles and the view-model slot for a reset-password form, plus factory
 * methods that inflate the form's layout. A concrete subclass passes the views already cast, in a
 * fixed argument order, keeps seven of them as public final fields, and implements setViewModel to
 * store the model and schedule a rebind. Callers normally go through the three-argument inflate,
 * which hands off to the data-binding runtime with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordViewModel;
import com.dallefen.wolegou.R;

/**
 * Base binding for the reset-password form. The guidelines and the title are accepted but not kept
 * as fields.
 */
public abstract class ForgetPasswordBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final TextView sendCodeText;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText confirmPasswordInput;
    public final AppCompatEditText codeInput;
    public final Button submitButton;
    public final TextView hintText;
    /**
     * Not final, so the subclass's setViewModel can replace it at any time; it is null until a
     * model is set, and the subclass code checks for null before each read.
     */
    public ForgetPasswordViewModel viewModel;

    /**
     * The argument order is fixed and must match the positional casts in the subclass constructor;
     * localFieldCount goes straight to ViewDataBinding.
     */
    public ForgetPasswordBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , Guideline endGuideline
        , TextView sendCodeText
        , AppCompatEditText passwordInput
        , AppCompatEditText confirmPasswordInput
        , AppCompatEditText codeInput
        , Guideline startGuideline
        , Button submitButton
        , TextView hintText
        , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.sendCodeText = sendCodeText;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
        this.hintText = hintText;
    }

    public abstract void setViewModel(ForgetPasswordViewModel forgetPasswordViewModel);

    public static ForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the runtime picks a ForgetPasswordBinding subclass for
        // forget_password_next_fragment; otherwise it throws ClassCastException.
        return (ForgetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.forget_password_next_fragment, root, attachToRoot, component);
    }
}
