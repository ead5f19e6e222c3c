/*
 * Declares the typed view handles and the view model slot for the phone-binding layout, and
 * provides factory methods that inflate that layout through the data-binding runtime. Subclasses
 * implement setViewModel and the binding logic, using the five views kept here.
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

import com.dallefen.wolegou.ui.binding.BindingViewModel;
import com.dallefen.wolegou.R;

/**
 * Base binding for the phone bind screen; the guidelines and title passed to the constructor
 * are not stored.
 */
public abstract class BindFragmentBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final Button nextButton;
    public final TextView getCode;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText codeInput;
    /**
     * Writing this field directly raises no dirty flag; the shown subclass schedules a rebind only
     * from setViewModel.
     */
    public BindingViewModel viewModel;

    public BindFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImage, Button nextButton, Guideline endGuideline, TextView getCode, AppCompatEditText phoneInput, AppCompatEditText codeInput, Guideline startGuideline, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.nextButton = nextButton;
        this.getCode = getCode;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    public static BindFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes the process-wide default binding component so callers need not supply one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout resource and returns the binding the runtime builds
        // for it, cast to this base type.
        return inflateInternal(inflater, R.layout.binding_fragment, parent, attachToParent, bindingComponent);
    }

    public abstract void setViewModel(BindingViewModel bindingViewModel);
}
