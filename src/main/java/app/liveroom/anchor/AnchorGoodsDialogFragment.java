package app.liveroom.anchor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.bean.Goods;
import app.databinding.AnchorGoodsBinding;

import com.dallefen.wolegou.ui.liveroom.anchor.AnchorGoodsViewModel;

import f.o.d.x;
import f.r.u_2;

import java.util.HashMap;
import java.util.List;

import l.v.d.w;

/**
 * Bottom sheet listing a room's goods; tapping a price forwards the goods to itemUpListener and
 * then dismisses the sheet.
 */
public final class AnchorGoodsDialogFragment extends AnchorGoodsBottomSheetBase {
    public static final Companion Companion = new Companion(null);
    public AnchorGoodsAdapter adapter;
    public AnchorGoodsBinding binding;
    public HashMap viewCache;
    public l.v.c.l_2<? super Goods, l.o_2> itemUpListener = AnchorGoodsDialogFragmentItemUpNoop.INSTANCE;
    /**
     * The view model is scoped to this fragment's own store, so it lives and dies with this
     * dialog.
     */
    public final l.d_2 viewModel$delegate = x.a(this, w.a(AnchorGoodsViewModel.class), new AnchorGoodsDialogFragmentViewModelStoreProvider(new AnchorGoodsDialogFragmentOwnerProvider(this)), null);

    public static final l.v.c.l_2 getItemUpListener(AnchorGoodsDialogFragment fragment) {
        return fragment.itemUpListener;
    }

    public final AnchorGoodsViewModel getViewModel() {
        return (AnchorGoodsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Throws through j_2.q if called before the adapter has been injected.
     */
    public final AnchorGoodsAdapter getAdapter() {
        AnchorGoodsAdapter anchorGoodsAdapter = this.adapter;
        if (anchorGoodsAdapter == null) {
            l.v.d.j_2.q("adapter");
            throw null;
        }
        return anchorGoodsAdapter;
    }

    public final void setItemUpListener(l.v.c.l_2<? super Goods, l.o_2> itemUp) {
        l.v.d.j_2.e(itemUp, "itemUp");
        this.itemUpListener = itemUp;
    }

    // Clears the cache of looked-up views.
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnchorGoodsViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        int roomId = 0;
        if (arguments != null) {
            roomId = arguments.getInt("KEY_ROOM_ID");
        }
        viewModel.setRoomId(roomId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        l.v.d.j_2.e(inflater, "inflater");
        // attachToRoot is false; the fragment machinery adds the returned root itself.
        AnchorGoodsBinding inflate = AnchorGoodsBinding.inflate(inflater, container, false);
        l.v.d.j_2.d(inflate, "AnchorGoodsDialogFragmen\u2026flater, container, false)");
        // The view lifecycle owner lets bound LiveData stop updating once the view is destroyed.
        inflate.F(getViewLifecycleOwner());
        inflate.setViewModel(getViewModel());
        l.o_2 unit = l.o_2.a;
        this.binding = inflate;
        AnchorGoodsBinding anchorGoodsBinding = this.binding;
        if (anchorGoodsBinding != null) {
            return anchorGoodsBinding.r();
        }
        l.v.d.j_2.q("binding");
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        // clearViewCache leaves binding and adapter set; only the cached views are dropped.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Requires binding and adapter to be set, otherwise j_2.q throws.
     */
    public final void initView() {
        AnchorGoodsBinding anchorGoodsBinding = this.binding;
        if (anchorGoodsBinding != null) {
            RecyclerView recyclerView = anchorGoodsBinding.goodsList;
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            l.v.d.j_2.d(recyclerView, "this");
            AnchorGoodsAdapter anchorGoodsAdapter = this.adapter;
            if (anchorGoodsAdapter != null) {
                // Passes the chosen goods on to the listener and closes the dialog.
                final class ItemUpForwarder extends l.v.d.k_2 implements l.v.c.l_2 {
                    public ItemUpForwarder() {
                        super(1);
                    }

                    public final void accept(Goods goods) {
                        l.v.d.j_2.e(goods, "it");
                        // The listener runs before dismiss, so it fires while the dialog is still
                        // showing.
                        AnchorGoodsDialogFragment.getItemUpListener(AnchorGoodsDialogFragment.this).s(goods);
                        AnchorGoodsDialogFragment.this.dismiss();
                    }

                    @Override
                    public Object s(Object goods) {
                        accept((Goods) goods);
                        return l.o_2.a;
                    }
                }
                // Replaces any price-tap listener already set on the injected adapter.
                anchorGoodsAdapter.setItemUpListener(new ItemUpForwarder());
                l.o_2 unit = l.o_2.a;
                recyclerView.setAdapter(anchorGoodsAdapter);
                return;
            }
            l.v.d.j_2.q("adapter");
            throw null;
        }
        l.v.d.j_2.q("binding");
        throw null;
    }

    public final void initData() {
        // Observes before calling loadGoods so the first result is not missed.
        AnchorGoodsViewModel viewModel = getViewModel();
        LiveData goodsList = viewModel.getGoodsList();
        u_2 observer = new u_2() {
            @Override
            public final void d(Object value) {
                List list = (List) value;
                // Each emitted list is handed whole to the adapter.
                AnchorGoodsDialogFragment.this.getAdapter().c(list);
            }
        };
        f.r.o_2 viewLifecycleOwner = getViewLifecycleOwner();
        l.v.d.j_2.d(viewLifecycleOwner, "viewLifecycleOwner");
        // Observation is tied to the view lifecycle, so a recreated view gets its own observer.
        goodsList.e(viewLifecycleOwner, observer);
        viewModel.loadGoods();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(l.v.d.g_2 marker) {
            this();
        }

        /**
         * Use this rather than the constructor so KEY_ROOM_ID is in the arguments that onCreate
         * reads.
         */
        public final AnchorGoodsDialogFragment newInstance(int roomId) {
            AnchorGoodsDialogFragment anchorGoodsDialogFragment = new AnchorGoodsDialogFragment();
            anchorGoodsDialogFragment.setArguments(f.j.i.a.a(l.k_2.a("KEY_ROOM_ID", Integer.valueOf(roomId))));
            return anchorGoodsDialogFragment;
        }
    }
}
