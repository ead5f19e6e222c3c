/*
 * Declares the register screen's view handles and its RegisterViewModel slot, and inflates
 * register_second_fragment through the data-binding runtime. A subclass fills the final fields
 * from the mapped views and implements setViewModel to store the model and schedule a rebind; the
 * fields are assigned once here and never change.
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

import com.dallefen.wolegou.ui.register.RegisterViewModel;
import com.dallefen.wolegou.R;

/**
 * Base binding for the register layout. Only five of the constructor's views are kept as fields;
 * agreementText, the guidelines and title are accepted and dropped.
 */
public abstract class RegisterBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText confirmPasswordInput;
    public final Button submitButton;
    public final TextView userAgreement;
    /**
     * Mutable, so the subclass can swap models; null until setViewModel runs.
     */
    public RegisterViewModel viewModel;

    /**
     * Ten views in a fixed order; the subclass passes them by positional index, so reordering here
     * breaks those casts.
     */
    public RegisterBinding(Object bindingComponent, View root, int localFieldCount
        , TextView agreementText
        , ImageView backImage
        , Guideline bottomGuideline
        , Guideline endGuideline
        , AppCompatEditText passwordInput
        , AppCompatEditText confirmPasswordInput
        , Button submitButton
        , Guideline startGuideline
        , TextView title
        , TextView userAgreement
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.submitButton = submitButton;
        this.userAgreement = userAgreement;
    }


    public abstract void setViewModel(RegisterViewModel viewModel);

    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the runtime choosing a RegisterBinding subclass for
        // register_second_fragment; a mismatch throws ClassCastException.
        return (RegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.register_second_fragment, root, attachToRoot, component);
    }
}
