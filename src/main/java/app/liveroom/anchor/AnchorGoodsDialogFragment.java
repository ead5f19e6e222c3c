/*
 * Runs the goods bottom sheet for one live room. The room id arrives in the arguments, the view
 * model loads that room's goods, and the injected adapter shows them. onCreate hands the room id
 * to the view model, onCreateView inflates and binds the layout, and onActivityCreated wires the
 * list before starting the load. The view model comes from a lazy delegate scoped to this
 * fragment's own ViewModelStore.
 */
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


import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;


/**
 * Bottom sheet listing a room's goods; tapping a row's put-up button forwards the goods to
 * itemUpListener and then dismisses the sheet.
 */
public final class AnchorGoodsDialogFragment extends AnchorGoodsBottomSheetBase {
    /**
     * Holds newInstance, which callers use to build the sheet with its room id in the arguments.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned through AnchorGoodsFragmentAdapterInjector.injectAdapter; reads through getAdapter
     * throw while it is null.
     */
    public AnchorGoodsAdapter adapter;
    /**
     * Set in onCreateView; initView throws if it runs before that.
     */
    public AnchorGoodsBinding binding;
    public HashMap viewCache;
    /**
     * Called by the forwarder installed in initView. It defaults to a no-op, so a sheet without a
     * listener just dismisses.
     */
    public Function1<? super Goods, Unit> itemUpListener = AnchorGoodsDialogFragmentItemUpNoop.INSTANCE;
    /**
     * Resolved on the first getViewModel call. The store comes from this fragment itself, so each
     * sheet gets its own view model.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AnchorGoodsViewModel.class), new AnchorGoodsDialogFragmentViewModelStoreProvider(new AnchorGoodsDialogFragmentOwnerProvider(this)), null);

    /**
     * Static accessor, so the forwarder reads the listener when a tap happens and not when
     * initView ran.
     */
    public static final Function1 getItemUpListener(AnchorGoodsDialogFragment fragment) {
        return fragment.itemUpListener;
    }

    public final AnchorGoodsViewModel getViewModel() {
        return (AnchorGoodsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Throws through Intrinsics.throwUninitializedPropertyAccessException if called before the adapter has been injected.
     */
    public final AnchorGoodsAdapter getAdapter() {
        AnchorGoodsAdapter anchorGoodsAdapter = this.adapter;
        if (anchorGoodsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return anchorGoodsAdapter;
    }

    /**
     * The field is read at tap time, so setting this after the sheet is shown still takes effect.
     */
    public final void setItemUpListener(Function1<? super Goods, Unit> itemUp) {
        Intrinsics.checkNotNullParameter(itemUp, "itemUp");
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
        // With no arguments the room id stays 0, and a bundle without the key also gives 0, the
        // getInt default. newInstance(42) yields arguments holding 42 under KEY_ROOM_ID, and that
        // value reaches setRoomId.
        int roomId = 0;
        if (arguments != null) {
            roomId = arguments.getInt("KEY_ROOM_ID");
        }
        viewModel.setRoomId(roomId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AnchorGoodsBinding inflate = AnchorGoodsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "AnchorGoodsDialogFragmen\u2026flater, container, false)");
        // The view lifecycle owner lets bound LiveData in the layout update the views, and stop
        // doing so when the view is destroyed.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        inflate.setViewModel(getViewModel());
        this.binding = inflate;
        AnchorGoodsBinding anchorGoodsBinding = this.binding;
        if (anchorGoodsBinding != null) {
            return anchorGoodsBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // initView runs first, so the listener and adapter are in place before initData starts
        // loading goods.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Requires binding and adapter to be set, otherwise Intrinsics.throwUninitializedPropertyAccessException throws.
     */
    public final void initView() {
        AnchorGoodsBinding anchorGoodsBinding = this.binding;
        if (anchorGoodsBinding != null) {
            RecyclerView recyclerView = anchorGoodsBinding.goodsList;
            // requireContext goes through the overridden getContext, so it returns the wrapped
            // context set at attach.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            Intrinsics.checkNotNullExpressionValue(recyclerView, "this");
            AnchorGoodsAdapter anchorGoodsAdapter = this.adapter;
            if (anchorGoodsAdapter != null) {
                // Passes the chosen goods on to the listener and closes the dialog.
                final class ItemUpForwarder extends Lambda implements Function1 {
                    public ItemUpForwarder() {
                        super(1);
                    }

                    public final void accept(Goods goods) {
                        Intrinsics.checkNotNullParameter(goods, "it");
                        // The listener runs before dismiss, so it receives the goods while the
                        // sheet is still attached.
                        AnchorGoodsDialogFragment.getItemUpListener(AnchorGoodsDialogFragment.this).invoke(goods);
                        AnchorGoodsDialogFragment.this.dismiss();
                    }

                    @Override
                    public Object invoke(Object goods) {
                        accept((Goods) goods);
                        return Unit.INSTANCE;
                    }
                }
                // Replaces any put-up listener already set on the injected adapter.
                anchorGoodsAdapter.setItemUpListener(new ItemUpForwarder());
                recyclerView.setAdapter(anchorGoodsAdapter);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void initData() {
        AnchorGoodsViewModel viewModel = getViewModel();
        LiveData goodsList = viewModel.getGoodsList();
        // Each emitted list replaces the adapter's list through submitList.
        Observer observer = new Observer() {
            @Override
            public final void onChanged(Object value) {
                List list = (List) value;
                AnchorGoodsDialogFragment.this.getAdapter().submitList(list);
            }
        };
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and a new view registers a fresh one.
        goodsList.observe(viewLifecycleOwner, observer);
        // Loading starts after the observer is registered, so the result set by loadGoods reaches
        // it.
        viewModel.loadGoods();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            // Lets the static Companion field be built with a null marker argument.
            this();
        }

        public final AnchorGoodsDialogFragment newInstance(int roomId) {
            AnchorGoodsDialogFragment anchorGoodsDialogFragment = new AnchorGoodsDialogFragment();
            // The room id is stored as an Integer under KEY_ROOM_ID, the key that onCreate reads
            // back.
            anchorGoodsDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("KEY_ROOM_ID", Integer.valueOf(roomId))));
            return anchorGoodsDialogFragment;
        }
    }
}
