/*
 * Declares the typed handles and view model slot for the second registration screen. Its
 * constructor receives fifteen views in layout order but keeps only the get-code text, the
 * password, phone and SMS-code inputs, and the submit button. A subclass supplies setViewModel and
 * the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dallefen.wolegou.ui.register.RegisterViewModel;

public abstract class RegisterStepBinding extends ViewDataBinding {
    public final TextView getCode;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText codeInput;
    public final Button submitButton;
    public RegisterViewModel viewModel;

    /**
     * The image-code input, verify-password input, agreement radio, guidelines, title and texts
     * are not stored here; a subclass keeps any of them it needs itself.
     */
    public RegisterStepBinding(Object bindingComponent, View root, int localFieldCount, TextView agreementText, ImageView backImage, Guideline bottomGuideline, Guideline endGuideline, TextView getCode, AppCompatEditText passwordInput, AppCompatEditText imageCodeInput, AppCompatEditText phoneInput, AppCompatEditText codeInput, RadioButton agreeRadio, Button submitButton, Guideline startGuideline, TextView title, TextView userAgreement, AppCompatEditText verifyPasswordInput) {
        super(bindingComponent, root, localFieldCount);
        this.getCode = getCode;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(RegisterViewModel registerViewModel);

}
