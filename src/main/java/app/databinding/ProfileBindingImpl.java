/*
 * Shows one order line from a MessageInfo. The title gets the goods count through the
 * goods_num_format string, the subtitle the goods name, specText the spec, priceText the price
 * through price_format, and icon the image loaded by ImageLoader. setOrderSummary and setVariable
 * mark bit 0x1 and request a rebind, and invalidateAll marks 0x2. executeBindings takes and clears
 * both bits under the lock, then recomputes every view value whenever either bit was set. When the
 * summary is null, every value it would supply stays null and both format strings are built with a
 * null argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.bean.MessageInfo;
import app.image.ImageLoader;
import com.dallefen.wolegou.R;

/**
 * Binds a nullable order summary into title, icon, priceText, specText and subtitle views. A guideline
 * comes from the id-only map.
 */
public class ProfileBindingImpl extends OrderSummaryBinding {

    /**
     * No included layouts, so mapBindings gets null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // Slot 6 is the guideline, found by id. Every other slot is found by its binding tag.
        sViewsWithIds.put(R.id.start_guideline, 6);

    }

    /**
     * The root ConstraintLayout from slot 0, kept in its own field.
     */
    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // 0x1: order summary changed, 0x2: rebind everything
    public long mDirtyFlags;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Seven slots, numbered 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Argument order must match the superclass constructor. Slot 5 is the title, 1 the icon, 4
        // the priceText, 3 the specText, 6 the guideline and 2 the subtitle.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        // Starts fully dirty, then invalidateAll() narrows this to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Clears the binding tag on each tag-found view. The guideline has no such tag to clear.
        this.title.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.specText.setTag(null);
        this.subtitle.setTag(null);

        setRootTag(root);
        // Sets the full-rebind bit, so the first pass binds even with no summary.
        invalidateAll();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {
            // True until executeBindings clears the flags.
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
        // MessageInfo is read through plain getters and is not observed, so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the data-binding property id of this layout's one variable.
        if (3 == variableId) {
            // A non-null variable of another type throws ClassCastException at this cast.
            setOrderSummary((MessageInfo) variable);
            return true;
        }
        return false;
    }


    @Override

    public void setOrderSummary(@Nullable MessageInfo orderSummary) {

        // The summary is stored before the flag is raised, so the next executeBindings reads the
        // new value.
        this.orderSummary = orderSummary;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }



    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // The snapshot and clear happen under the lock. A setOrderSummary that arrives during
            // the pass sets its bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.content.res.Resources priceTextResources = null;

        android.content.res.Resources titleResources = null;

        java.lang.String formattedTitle = null;

        java.lang.String formattedPrice = null;

        java.lang.String goodsNum = null;

        MessageInfo summary = orderSummary;

        String goodsSpec = null;

        java.lang.String goodsPrice = null;

        String goodsImage = null;

        String goodsName = null;

        // 0x3 joins the summary bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {

            if (summary != null) {

                // read orderSummary.goodsSpec

                goodsSpec = summary.getGoodsSpec();

                // read orderSummary.goodsPrice

                goodsPrice = summary.getGoodsPrice();

                // read orderSummary.goodsNum

                goodsNum = summary.getGoodsNum();

                // read orderSummary.goodsImage

                goodsImage = summary.getGoodsImage();

                // read orderSummary.goodsName

                goodsName = summary.getGoodsName();
            }

            priceTextResources = this.priceText.getResources();

            // goodsPrice is a String here, unlike the float price of the goods row, and is passed
            // to the format as is.
            formattedPrice = priceTextResources.getString(R.string.price_format, goodsPrice);

            titleResources = this.title.getResources();

            // The title shows the goods count, not the name. The name goes to the subtitle below.
            formattedTitle = titleResources.getString(R.string.goods_num_format, goodsNum);

        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(title, formattedTitle);

            // goodsImage is null when the summary is null, and it is passed to ImageLoader
            // unchanged.
            ImageLoader.loadImage(this.icon, goodsImage);

            TextViewBindingAdapter.setText(priceText, formattedPrice);

            TextViewBindingAdapter.setText(specText, goodsSpec);

            TextViewBindingAdapter.setText(subtitle, goodsName);
        }

    }

}
