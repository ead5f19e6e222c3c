/*
 * Shows goods rows in a RecyclerView through data binding and reports two kinds of tap: one on the
 * put-up button and one on the whole row. Diffing matches rows by goodsId and rebinds a row when
 * equals reports a change. Each bind installs click handlers that read the current listener field
 * at the moment of the tap. Because of this, a listener replaced later still reaches rows that
 * were already bound.
 */
package app.liveroom.anchor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.list.DataBindingListAdapter;
import app.data.bean.Goods;
import app.databinding.ItemGoodsImageBinding;
import app.login.model.AppExecutors;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.recyclerview.widget.DiffUtil;

/**
 * List adapter for goods rows; click and put-up callbacks default to no-ops until replaced.
 */
public final class AnchorGoodsAdapter extends DataBindingListAdapter<Goods, ItemGoodsImageBinding> {
    public Function1<? super Goods, Unit> itemClickListener = AnchorGoodsAdapterClickNoop.INSTANCE;
    public Function1<? super Goods, Unit> itemUpListener = AnchorGoodsAdapterItemUpNoop.INSTANCE;

    public AnchorGoodsAdapter(AppExecutors executors) {
        super(executors, new DiffUtil.ItemCallback<Goods>() {
            @Override
            public boolean areContentsTheSame(Goods oldItem, Goods newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Equality decides whether a row with the same id needs rebinding; for example,
                // the same goodsId with a changed field rebinds that row in place.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Goods oldItem, Goods newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity is goodsId alone, so two entries sharing an id are treated as one moved
                // or updated row.
                return oldItem.getGoodsId() == newItem.getGoodsId();
            }
        });
        // The super call must come first, so this null check runs after the base class has already
        // received executors.
        Intrinsics.checkNotNullParameter(executors, "executors");
    }

    /**
     * Static accessor that the click handlers use to read the field at click time.
     */
    public static final Function1 getItemClickListener(AnchorGoodsAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static final Function1 getItemUpListener(AnchorGoodsAdapter adapter) {
        return adapter.itemUpListener;
    }

    /**
     * Only the put-up listener has a setter; itemClickListener stays a no-op unless the field
     * is assigned directly.
     */
    public final void setItemUpListener(Function1<? super Goods, Unit> itemUp) {
        Intrinsics.checkNotNullParameter(itemUp, "itemUp");
        this.itemUpListener = itemUp;
    }

    @Override
    public ItemGoodsImageBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ItemGoodsImageBinding inflate = ItemGoodsImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "AnchorGoodsItemBinding.i\u2026e(inflate, parent, false)");
        return inflate;
    }

    @Override
    public void bind(ItemGoodsImageBinding binding, Goods item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setGoods(item);
        binding.putUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // item is captured on each bind, so a recycled row reports the goods it was last
                // bound to.
                AnchorGoodsAdapter.getItemUpListener(AnchorGoodsAdapter.this).invoke(item);
            }
        });
        View root = binding.getRoot();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnchorGoodsAdapter.getItemClickListener(AnchorGoodsAdapter.this).invoke(item);
            }
        });
    }
}
