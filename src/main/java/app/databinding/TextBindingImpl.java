/*
 * Binds one nullable String into the label text view of a ConstraintLayout. setText, or
 * setVariable with id 1, stores the text, sets bit 0x1 and requests a rebind. executeBindings
 * clears the flags under the lock and writes the text whenever bit 0x1 or the full-rebind bit 0x2
 * was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBindingImpl extends TitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is found by id alone. Both views come from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // 0x1: text changed, 0x2: rebind everything
    public long mDirtyFlags;

    public TextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Two slots: 0 is the root and 1 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    public TextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);

        // Every bit is set until invalidateAll writes 0x2.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);

        setRootTag(root);
        // Forces the first pass, so the label is bound even if setText is never called.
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
        // A plain String is not observable, so there is nothing to react to.
        return false;
    }

    /**
     * The layout declares one variable, the text (BR id 1).
     */
    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        if (variableId == 1) {
            setText((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override

    public void setText(@Nullable java.lang.String text) {

        // The text is stored before the flag is raised, so the next executeBindings reads it.
        this.text = text;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }



    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // The snapshot and clear happen under one lock, so a setText that arrives during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null text is passed through as null.
            TextViewBindingAdapter.setText(this.label, text);
        }

    }

}
