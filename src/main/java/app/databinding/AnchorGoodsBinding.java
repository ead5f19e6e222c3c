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

/**
 * Holds the anchor's goods list and the text shown when it is empty.
 */
public abstract class AnchorGoodsBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final RecyclerView goodsList;
    public AnchorGoodsViewModel viewModel;

    public abstract void setViewModel(AnchorGoodsViewModel anchorGoodsViewModel);

    public AnchorGoodsBinding(Object obj, View view, int i, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.goodsList = recyclerView;
        this.emptyText = textView;
    }

    public static AnchorGoodsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnchorGoodsBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The layout has to be the anchor goods layout, or the cast fails.
        return (AnchorGoodsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.anchor_goods_dialog_fragment, viewGroup, z, obj);
    }
}
