package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallefen.wolegou.ui.update.UpdateDialogViewModel;
import f.m.e_2;

/**
 * Abstract base for the update dialog layout. It exposes only the views the dialog reads.
 */
public abstract class UpdateDialogBinding extends ViewDataBinding {

    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView avatar;

    @Nullable
    public final View divider;

    @Nullable
    public final androidx.recyclerview.widget.RecyclerView recycler;

    @Nullable
    public final View spacer;

    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView contentView;

    /**
     * Of the eleven views passed in, six are kept as fields. The remaining arguments are accepted
     * only to fit the generated call.
     */
    public UpdateDialogBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView avatar, androidx.recyclerview.widget.RecyclerView recycler, android.widget.TextView arrayOf, androidx.constraintlayout.widget.Guideline descView, View divider, androidx.appcompat.widget.AppCompatImageView close, View spacer, androidx.appcompat.widget.AppCompatTextView line, androidx.constraintlayout.widget.Guideline title, android.widget.TextView content, androidx.appcompat.widget.AppCompatTextView guideline) {

        super(bindingComponent, root, localFieldCount);

        this.avatar = avatar;
        this.recycler = recycler;
        this.divider = divider;
        this.spacer = spacer;
        // The argument named "line" is stored as the title view, and "guideline" is stored as the
        // content view.
        this.titleView = line;
        this.contentView = guideline;
    }

    /**
     * Inflates with the default binding component taken from e_2.
     */
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflateInternal(inflater, viewGroup, attachToRoot, e_2.d());
    }

    @Nullable
    @Deprecated

    public static UpdateDialogBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {

        // The cast holds only if the layout resource inflates to this binding type.
        return (UpdateDialogBinding) u(inflater, 2131493169, viewGroup, attachToRoot, bindingComponent);
    }

    /**
     * Subclasses decide whether the model drives any views.
     */
    public abstract void setModel(@Nullable UpdateDialogViewModel Model);
}
