/*
 * Holds the typed view handles for the forgotten-password layout and a view model slot, and
 * inflates that layout through the data-binding runtime. Of the views the runtime maps, only the
 * back image, root layout, next button and phone input are kept. A subclass ties them to the view
 * model through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordViewModel;
import com.dallefen.wolegou.R;

public abstract class ForgetPasswordFragmentBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ConstraintLayout rootLayout;
    public final Button nextButton;
    public final AppCompatEditText phoneInput;
    /**
     * Public and writable, but assigning it directly notifies nothing; setViewModel is the
     * declared way to change the model.
     */
    public ForgetPasswordViewModel viewModel;

    /**
     * The guidelines, tip and title are accepted for layout order only and not stored.
     */
    public ForgetPasswordFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImage, Guideline endGuideline, ConstraintLayout rootLayout, Button nextButton, AppCompatEditText phoneInput, Guideline startGuideline, TextView tip, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.phoneInput = phoneInput;
    }

    public static ForgetPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes the default binding component; the deprecated overload below lets a caller supply
        // one instead.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForgetPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Inflates forget_password_fragment and returns the binding the runtime builds for that
        // layout, cast to this base type.
        return inflateInternal(inflater, R.layout.forget_password_fragment, parent, attachToParent, bindingComponent);
    }

    public abstract void setViewModel(ForgetPasswordViewModel forgetPasswordViewModel);
}
