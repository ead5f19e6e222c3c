/*
 * Abstract data binding for the anchor goods dialog layout. It holds the goods RecyclerView, the
 * empty-state text and the view model field. inflate supplies the default binding component to
 * inflateWithComponent, which inflates anchor_goods_dialog_fragment and casts the result. A
 * concrete subclass must provide the views through the constructor and implement setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.wolegou.ui.liveroom.anchor.AnchorGoodsViewModel;

import androidx.databinding.DataBindingUtil;
import com.dallefen.wolegou.R;

public abstract class AnchorGoodsBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final RecyclerView goodsList;
    public AnchorGoodsViewModel viewModel;

    public abstract void setViewModel(AnchorGoodsViewModel viewModel);

    /**
     * The list comes before the empty text here, the reverse of the field order. localFieldCount
     * is handed to ViewDataBinding unchanged.
     */
    public AnchorGoodsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView goodsList, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.goodsList = goodsList;
        this.emptyText = emptyText;
    }

    public static AnchorGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnchorGoodsBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The layout has to be the anchor goods layout, or the cast fails.
        return (AnchorGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.anchor_goods_dialog_fragment, parent, attachToParent, bindingComponent);
    }
}
