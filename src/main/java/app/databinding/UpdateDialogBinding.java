/*
 * Declares final fields for the eleven views of the update dialog layout,
 * R.layout.update_dialog_fragment, together with the static inflate entry points. The subclass
 * reads each view from its numbered slot and passes it to the constructor, which only stores it.
 * setModel is left for the subclass to implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallefen.wolegou.ui.update.UpdateDialogViewModel;
import com.dallefen.wolegou.R;

/**
 * Abstract base for the update dialog layout. Its fields are named by the slot each view fills
 * (the ids of UpdateDialogBindingImpl.sViewsWithIds), as the dialog reads them.
 */
public abstract class UpdateDialogBinding extends ViewDataBinding {

    /**
     * Slot 9, id close.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView close;

    /**
     * Slot 6, id content, a RecyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView content;

    /**
     * Slot 5, id update_now.
     */
    @NonNull
    public final android.widget.TextView updateNow;

    /**
     * Slot 4, id end_guideline.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;

    /**
     * Slot 7, id update_line, held as a plain View.
     */
    @NonNull
    public final View line;

    /**
     * Slot 1, id update_logo.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;

    /**
     * Slot 8, id update_middle_line, held as a plain View.
     */
    @NonNull
    public final View middleLine;

    /**
     * Slot 10, id update_skip, held as noUpdate.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noUpdate;

    /**
     * Slot 3, id start_guideline.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;

    /**
     * Slot 2, id title.
     */
    @NonNull
    public final android.widget.TextView title;

    /**
     * Slot 11, id update_version.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView version;

    /**
     * The eleven views come in the fields' order, each kept in its field.
     */
    public UpdateDialogBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView close, androidx.recyclerview.widget.RecyclerView content, android.widget.TextView updateNow, androidx.constraintlayout.widget.Guideline endGuideline, View line, androidx.appcompat.widget.AppCompatImageView logo, View middleLine, androidx.appcompat.widget.AppCompatTextView noUpdate, androidx.constraintlayout.widget.Guideline startGuideline, android.widget.TextView title, androidx.appcompat.widget.AppCompatTextView version) {

        super(bindingComponent, root, localFieldCount);

        this.close = close;
        this.content = content;
        this.updateNow = updateNow;
        this.endGuideline = endGuideline;
        this.line = line;
        this.logo = logo;
        this.middleLine = middleLine;
        this.noUpdate = noUpdate;
        this.startGuideline = startGuideline;
        this.title = title;
        this.version = version;
    }

    /**
     * Inflates with the default binding component taken from DataBindingUtil.
     */
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflateInternal(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated

    public static UpdateDialogBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {

        // The explicit type argument lets the generic call return UpdateDialogBinding with no
        // cast.
        return ViewDataBinding.<UpdateDialogBinding>inflateInternal(inflater, R.layout.update_dialog_fragment, viewGroup, attachToRoot, bindingComponent);
    }

    /**
     * Implemented by the subclass, which decides what a model does to the views.
     */
    public abstract void setModel(@Nullable UpdateDialogViewModel model);
}
