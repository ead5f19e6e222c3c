/*
 * Renders one Goods item into a goods row. setOrderDetail stores the item, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the mask
 * under the lock, reads spec, price, number, name and image from the item, formats the price and
 * title through string resources, writes four texts and hands the image to ImageLoader. The
 * binding runs one way only, and no listeners are attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.bean.Goods;
import app.image.ImageLoader;
import com.dallefen.wolegou.R;

public class OrderDetailBindingImpl extends OrderDetailBinding

{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the guideline is looked up by id; slots 1 to 5 come from the layout's binding tags,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 6);
    }
    public final ConstraintLayout rootLayout;

    // dirty flag
    public long dirtyFlags = -1;
    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 5 title, 1 icon, 4 price, 3 spec, 6 guideline, 2 subtitle; it must match the
        // superclass constructor.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatCheckedTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (Guideline) bindings[6]
            , (AppCompatTextView) bindings[2]
            );
        this.title.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.specText.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderDetail(Goods orderDetail) {
        this.orderDetail = orderDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses property id 2, the same id setVariable accepts for this item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setOrderDetail((Goods) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock lets a setOrderDetail during this pass schedule a fresh
            // pass.
            this.dirtyFlags = 0;
        }
        String formattedTitle = null;
        String formattedPrice = null;
        String orderDetailGoodsSpec = null;
        // With no item, the price stays 0 and the strings stay null, yet the price and title are
        // still formatted below.
        float orderDetailGoodsPrice = 0;
        String orderDetailGoodsNum = null;
        String orderDetailGoodsName = null;
        Goods orderDetail = this.orderDetail;
        String orderDetailGoodsImage = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderDetail != null) {
                orderDetailGoodsSpec = orderDetail.getGoodsSpec();
                orderDetailGoodsPrice = orderDetail.getGoodsPrice();
                orderDetailGoodsNum = orderDetail.getGoodsNum();
                orderDetailGoodsName = orderDetail.getGoodsName();
                orderDetailGoodsImage = orderDetail.getGoodsImage();
            }
            // Example: with no item the price argument is 0 and formatting still runs, so
            // priceText shows the format filled with zero rather than going blank.
            formattedPrice = priceText.getResources().getString(R.string.price_format, orderDetailGoodsPrice);
            // The title is built from the goods name through goods_num_format; with no item the
            // name argument is null.
            formattedTitle = title.getResources().getString(R.string.goods_num_format, orderDetailGoodsName);
        }
        // Runs on both 0x1 and 0x2, so a new item and an invalidate each write every view again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, formattedTitle);
            ImageLoader.loadImage(this.icon, orderDetailGoodsImage);
            TextViewBindingAdapter.setText(this.priceText, formattedPrice);
            TextViewBindingAdapter.setText(this.specText, orderDetailGoodsSpec);
            // subtitle gets the number string as it is, with no formatting.
            TextViewBindingAdapter.setText(this.subtitle, orderDetailGoodsNum);
        }
    }
    /* flag mapping
        flag 0 (0x1L): orderDetail
        flag 1 (0x2L): invalidateAll()
    flag mapping end*/
}
