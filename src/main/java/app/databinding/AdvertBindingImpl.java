/*
 * Concrete binding for the advert layout. mapBindings fills a three-slot array from the inflated
 * root: slot 0 is the root ConstraintLayout, and the static id table puts the image in slot 1 and
 * the skip text in slot 2. The layout binds no expressions, so executeBindings only clears the
 * dirty flags. invalidateAll sets a flag and requests a rebind, and that flag is what makes
 * hasPendingBindings true until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallefen.wolegou.ui.advert.AdvertViewModel;
import com.dallefen.wolegou.R;

public class AdvertBindingImpl extends AdvertBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 2 right away.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advert_image, 1);
        sViewsWithIds.put(R.id.advert_skip, 2);
    }

    @Override
    protected void executeBindings() {
        // Held under the same lock as every other read or write of dirtyFlags, so clearing cannot
        // interleave with invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public AdvertBindingImpl(DataBindingComponent component, View root) {
        // 3 is the slot count: the root plus the two views in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }


    public AdvertBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (ImageView) objects[1], (TextView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the root layout's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no field change ever
        // calls for a rebind.
        return false;
    }

    /**
     * The layout declares one variable, the view model (BR id 6); it binds no expression.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setViewModel((AdvertViewModel) variable);
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(AdvertViewModel viewModel) {
    }
}
