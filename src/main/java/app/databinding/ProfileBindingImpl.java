package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.bean.MessageInfo2;
import app.image.ImageLoader;
import com.dallefen.wolegou.R;

/**
 * Binds a nullable order summary into title, icon, checkbox, price and subtitle views. A guideline
 * comes from the id-only map.
 */
public class ProfileBindingImpl extends OrderSummaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // This id-only view maps to slot 6, which the constructor passes as the guideline.
        sViewsWithIds.put(R.id.start_guideline, 6);

    }

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // 0x1: order summary changed, 0x2: rebind everything
    public long mDirtyFlags;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 7 slots: slot 0 is the root, slots 1 to 5 are bound views and slot 6 is the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Argument order must match the superclass constructor. Slot 5 is the title, 1 the icon, 4
        // the checkbox, 3 the price, 6 the guideline and 2 the subtitle.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        // Starts fully dirty, then invalidateAll() narrows this to the full-rebind bit.
        this.mDirtyFlags = -1;
        this.title.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkbox.setTag(null);
        this.price.setTag(null);
        this.subtitle.setTag(null);

        setRootTag(root);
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

    public boolean onFieldChange(int localFieldId, Object object, int fieldId)

    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the data-binding property id of this layout's one variable.
        if (3 == variableId) {
            setOrderSummary((MessageInfo2) variable);
            return true;
        }
        return false;
    }


    @Override

    public void setOrderSummary(@Nullable MessageInfo2 OrderSummary) {

        // Null is accepted. The next pass then clears every field it sets.
        this.orderSummary = OrderSummary;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        // Sends the change for field id 3.
        notifyPropertyChanged(3);
        super.requestRebind();
    }



    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Reading and clearing under the lock means a concurrent setter always forces another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.content.res.Resources checkboxResources = null;

        android.content.res.Resources titleResources = null;

        java.lang.String titleTitleResources = null;

        java.lang.String checkboxCharSequence = null;

        java.lang.String checkboxBuyQuantity = null;

        // Copied to a local once so that the whole pass uses a single summary instance.
        MessageInfo2 OrderSummary = orderSummary;

        String goodsSpec = null;

        java.lang.String goodsPriceTitleSpec = null;

        String goodsIconOrderSummary = null;

        String goodsName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null summary every value stays null. The format strings below still receive a
            // null argument.
            if (OrderSummary != null) {

                // read orderSummary.goodsSpec

                goodsSpec = OrderSummary.getGoodsSpec();

                // read orderSummary.goodsPrice

                goodsPriceTitleSpec = OrderSummary.getGoodsPrice();

                // read orderSummary.goodsNum

                checkboxBuyQuantity = OrderSummary.getGoodsNum();

                // read orderSummary.goodsImage

                goodsIconOrderSummary = OrderSummary.getGoodsImage();

                // read orderSummary.goodsName

                goodsName = OrderSummary.getGoodsName();
            }

            // The format strings are resolved through each view's own resources, so they follow
            // that view's configuration.
            checkboxResources = this.checkbox.getResources();

            checkboxCharSequence = checkboxResources.getString(R.string.price_format, goodsPriceTitleSpec);

            titleResources = this.title.getResources();

            titleTitleResources = titleResources.getString(R.string.goods_num_format, checkboxBuyQuantity);

        }

        // Both update bits rewrite all five views together. No view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(title, titleTitleResources);

            ImageLoader.loadImage(this.icon, goodsIconOrderSummary);

            TextViewBindingAdapter.setText(checkbox, checkboxCharSequence);

            TextViewBindingAdapter.setText(price, goodsSpec);

            TextViewBindingAdapter.setText(subtitle, goodsName);
        }

    }

}
