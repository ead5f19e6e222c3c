package app.liveroom.anchor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.adapter.BaseListAdapter;
import app.data.bean.Goods;
import app.databinding.ItemGoodsImageBinding;
import app.login.model.AppExecutors;

/**
 * List adapter for goods rows; click and price-tap callbacks default to no-ops until replaced.
 */
public final class AnchorGoodsAdapter extends BaseListAdapter<Goods, ItemGoodsImageBinding> {
    public l.v.c.l_2<? super Goods, l.o_2> itemClickListener = AnchorGoodsAdapterClickNoop.INSTANCE;
    public l.v.c.l_2<? super Goods, l.o_2> itemUpListener = AnchorGoodsAdapterItemUpNoop.INSTANCE;

    public AnchorGoodsAdapter(AppExecutors executors) {
        // Items are treated as the same row when goodsId matches, and as unchanged contents when
        // equals is true.
        super(executors, new f.w.d.h_2.d_2<Goods>() {
            @Override
            public boolean a(Goods oldItem, Goods newItem) {
                l.v.d.j_2.e(oldItem, "oldItem");
                l.v.d.j_2.e(newItem, "newItem");
                return l.v.d.j_2.a(oldItem, newItem);
            }

            @Override
            public boolean b(Goods oldItem, Goods newItem) {
                l.v.d.j_2.e(oldItem, "oldItem");
                l.v.d.j_2.e(newItem, "newItem");
                return oldItem.getGoodsId() == newItem.getGoodsId();
            }
        });
        // The null check on executors runs only after the superclass has been constructed with it.
        l.v.d.j_2.e(executors, "executors");
    }

    /**
     * Static accessor used by the click handlers created in bind.
     */
    public static final l.v.c.l_2 getItemClickListener(AnchorGoodsAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static final l.v.c.l_2 getItemUpListener(AnchorGoodsAdapter adapter) {
        return adapter.itemUpListener;
    }

    /**
     * Only the price-tap listener has a setter; itemClickListener stays a no-op unless the field
     * is assigned directly.
     */
    public final void setItemUpListener(l.v.c.l_2<? super Goods, l.o_2> itemUp) {
        l.v.d.j_2.e(itemUp, "itemUp");
        this.itemUpListener = itemUp;
    }

    @Override
    public ItemGoodsImageBinding createBinding(ViewGroup parent) {
        l.v.d.j_2.e(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ItemGoodsImageBinding inflate = ItemGoodsImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        l.v.d.j_2.d(inflate, "AnchorGoodsItemBinding.i\u2026e(inflate, parent, false)");
        return inflate;
    }

    @Override
    public void bind(ItemGoodsImageBinding binding, Goods item) {
        l.v.d.j_2.e(binding, "binding");
        l.v.d.j_2.e(item, "item");
        binding.setGoods(item);
        // New listeners are set on every bind, so a recycled row reports the goods it was most
        // recently bound to.
        binding.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reads the listener when tapped, not when bound, so a listener set later still
                // receives taps on rows that are already bound.
                AnchorGoodsAdapter.getItemUpListener(AnchorGoodsAdapter.this).s(item);
            }
        });
        View root = binding.r();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnchorGoodsAdapter.getItemClickListener(AnchorGoodsAdapter.this).s(item);
            }
        });
    }
}
