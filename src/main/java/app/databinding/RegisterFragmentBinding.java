/*
 * Declares the typed view handles and the view model slot for the first registration screen, and
 * provides factory methods that inflate its layout through the data-binding runtime. The
 * constructor receives fourteen views in layout order but keeps nine: the back image, get-code
 * text, invite-code, phone and SMS-code inputs, submit button, agreement check box, type text and
 * user-agreement text. Subclasses implement setViewModel to tie these views to a registration view
 * model.
 */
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
import androidx.databinding.DataBindingUtil;

import com.dallefen.wolegou.ui.register.RegisterViewModel;
import com.dallefen.wolegou.R;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
    public final ImageView back;
    public final TextView getCode;
    public final AppCompatEditText inviteCode;
    public final Button submitButton;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText codeInput;
    public final CheckBox agreeCheckBox;
    public final TextView type;
    public final TextView userAgreement;
    public RegisterViewModel viewModel;

    /**
     * The agreement text, the three guidelines and the title are taken for parameter order only
     * and are not kept.
     */
    public RegisterFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView agreementText, ImageView back, Guideline bottomGuideline, Guideline endGuideline, TextView getCode, AppCompatEditText inviteCode, Button submitButton, AppCompatEditText phoneInput, AppCompatEditText codeInput, CheckBox agreeCheckBox, Guideline startGuideline, TextView title, TextView type, TextView userAgreement) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.getCode = getCode;
        this.inviteCode = inviteCode;
        this.submitButton = submitButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.agreeCheckBox = agreeCheckBox;
        this.type = type;
        this.userAgreement = userAgreement;
    }

    public static RegisterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes the default binding component; the deprecated overload lets a caller pass its
        // own.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Inflates register_first_fragment and returns the binding the runtime builds for it, cast
        // to this base type.
        return inflateInternal(inflater, R.layout.register_first_fragment, parent, attachToParent, bindingComponent);
    }

    public abstract void setViewModel(RegisterViewModel registerViewModel);
}
