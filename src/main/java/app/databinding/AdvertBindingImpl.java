package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dallefen.wolegou.ui.advert.AdvertViewModel;

import f.m.d_2;

/**
 * This advert binding has no bound expressions; it only tracks whether a rebind is pending.
 */
public class AdvertBindingImpl extends AdvertBinding {
    public static final ViewDataBinding.g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps view ids to slots 1 and 2, which become adImage and skipText in the constructor.
        sparseIntArray.put(2131296329, 1);
        sViewsWithIds.put(2131296330, 2);
    }

    @Override
    public void k() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean t() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public AdvertBindingImpl(d_2 component, View root) {
        // Three slots: 0 for the root and 1 and 2 for the mapped views.
        this(component, root, ViewDataBinding.y(component, root, 3, sIncludes, sViewsWithIds));
    }


    public AdvertBindingImpl(d_2 component, View root, Object[] objects) {
        super(component, root, 0, (ImageView) objects[1], (TextView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        G(root);
        v();
    }


    @Override
    public void v() {
        synchronized (this) {
            // Bit 1 marks the initial binding as pending.
            this.dirtyFlags = 2;
        }
        D();
    }


    @Override
    public boolean z(int localFieldId, Object ref, int i) {
        return false;
    }


    @Override
    public void setViewModel(AdvertViewModel viewModel) {
    }
}
