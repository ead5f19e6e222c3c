/*
 * Builds the update dialog binding from twelve slots. Slot 0 is the root ConstraintLayout and
 * slots 1 to 11 are views found by id only, with no binding expressions. The constructor and
 * invalidateAll set the dirty flags and executeBindings clears them, but nothing else ever sets
 * them, and setModel stores nothing, so this class never writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallefen.wolegou.ui.update.UpdateDialogViewModel;
import com.mobile.auth.R;

public class UpdateDialogBindingImpl extends UpdateDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // Every view here is id-only, so none of them carries a binding tag that the constructor
        // would need to clear.
        sViewsWithIds.put(R.id.update_logo, 1);

        sViewsWithIds.put(R.id.title, 2);

        sViewsWithIds.put(R.id.start_guideline, 3);

        sViewsWithIds.put(R.id.end_guideline, 4);

        sViewsWithIds.put(R.id.update_now, 5);

        sViewsWithIds.put(R.id.content, 6);

        sViewsWithIds.put(R.id.update_line, 7);

        sViewsWithIds.put(R.id.update_middle_line, 8);

        sViewsWithIds.put(R.id.close, 9);

        sViewsWithIds.put(R.id.update_skip, 10);

        sViewsWithIds.put(R.id.update_version, 11);

    }

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Holds -1 from the constructor, 0x2 after invalidateAll and 0 after executeBindings. No other
     * code writes it.
     */
    public long mDirtyFlags;

    public UpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

    }

    public UpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots go to the superclass in field order: 9 close, 6 content, 5 updateNow, 4
        // endGuideline, 7 line, 1 logo, 8 middleLine, 10 noUpdate, 3 startGuideline, 2 title and
        // 11 version.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[6], (android.widget.TextView) bindings[5], (androidx.constraintlayout.widget.Guideline) bindings[4], (View) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (View) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.constraintlayout.widget.Guideline) bindings[3], (android.widget.TextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[11]);

        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Queues the one pass that clears the flags. There is nothing to write to the views.
        invalidateAll();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {
            return mDirtyFlags != 0;
        }

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }



    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)

    {
        return false;
    }

    /**
     * The layout declares one variable, the model (BR id 4); it binds no expression.
     */
    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        if (variableId == 4) {
            // A non-null argument of another type throws ClassCastException at this cast.
            setModel((UpdateDialogViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Keeps nothing and requests no rebind, so passing a model changes no view and leaves
     * hasPendingBindings as it was.
     */
    @Override

    public void setModel(@Nullable UpdateDialogViewModel model) {

    }



    @Override

    protected void executeBindings() {

        synchronized (this) {

            // Only resets the flags, which makes hasPendingBindings false.
            mDirtyFlags = 0;
        }

    }

}
