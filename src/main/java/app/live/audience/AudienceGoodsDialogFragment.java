/*
 * Shows a bottom sheet of goods for one live room; a tap on a row or its buy button passes that
 * goods' detail address to WebActivity.start and closes the sheet. Companion.newInstance puts the
 * room id and anchor id into the arguments, onCreate copies them into the view model, and
 * openGoodsDetail reads them back to build the address. onCreateView stores the binding that
 * onActivityCreated needs for two steps: initView, which wires the injected adapter, and initData,
 * which feeds the view model's goods list into that adapter. The adapter is set by the Hilt base
 * class during attach, before these steps run.
 */
package app.live.audience;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.bean.Goods;
import app.databinding.AudienceGoodsListBaseBinding;
import com.dallefen.wolegou.ui.liveroom.audience.AudienceGoodsViewModel;
import com.dallefen.wolegou.ui.main.WebActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class AudienceGoodsDialogFragment extends GeneratedBottomSheetFragment {
  public static final AudienceGoodsDialogFragment.Companion companion;

  /**
   * Creates the view model on the first getValue, in this fragment's own store, with a null
   * factory producer so the base class's default factory is used.
   */
  public final Lazy viewModelDelegate;

  /**
   * Filled by AudienceGoodsDialogFragmentMembersInjector during attach and null until then.
   */
  public AudienceGoodsAdapter adapter;

  public AudienceGoodsListBaseBinding binding;

  public HashMap viewCache;

  public AudienceGoodsDialogFragment() {
    final FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
    viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(AudienceGoodsViewModel.class),
        new ViewModelStoreProvider(fragmentOwnerProvider), null);
  }

  public final AudienceGoodsViewModel getViewModel() {
    return (AudienceGoodsViewModel) viewModelDelegate.getValue();
  }

  public final AudienceGoodsAdapter getAdapter() {
    return adapter;
  }

  public final void initView() {
    RecyclerView recyclerView = binding.recyclerView;
    recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
    AudienceGoodsAdapter goodsAdapter = adapter;
    // A row tap opens the detail page for that goods id, then dismisses the sheet.
    goodsAdapter.setOnRootClick(new Function1<Goods, Unit>() {
          public final void select(Goods it) {
            openGoodsDetail(it.getGoodsId());
            dismiss();
          }

          @Override
          public Unit invoke(Goods it) {
            select(it);
            return Unit.INSTANCE;
          }
        });
    // Copies the new row handler into the buy handler, so both taps behave alike; this must come
    // after setOnRootClick, or the buy button keeps the no-op default.
    goodsAdapter.onBuyClick = goodsAdapter.onRootClick;
    recyclerView.setAdapter(goodsAdapter);
  }

  public final void initData() {
    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
    // Observes with the view's lifecycle, so the observer is dropped when the view is destroyed
    // and a recreated view registers a new one; submitList diffs each new list against the last.
    getViewModel().getGoods().observe(viewLifecycleOwner, new Observer<List>() {
          @Override
          public final void onChanged(List it) {
            getAdapter().submitList(it);
          }
        });
    getViewModel().loadGoods();
  }

  public static final void onGoodsSelected(AudienceGoodsDialogFragment fragment, int id) {
    fragment.openGoodsDetail(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AudienceGoodsViewModel viewModel = getViewModel();
    Bundle arguments = getArguments();
    int roomId;
    // Without arguments the room id falls back to 0, and getInt also yields 0 when the key is
    // absent.
    if (arguments != null) {
      roomId = arguments.getInt("KEY_ROOM_ID");
    } else {
      roomId = 0;
    }

    // The room id is kept in the view model, which openGoodsDetail reads back.
    viewModel.setRoomId(roomId);
    viewModel = getViewModel();
    arguments = getArguments();
    String anchorId = null;
    if (arguments != null) {
      anchorId = arguments.getString("KEY_ANCHOR_ID");
    }

    // A missing anchor id is stored as an empty string, so setAnchorId never receives null.
    if (anchorId == null) {
      anchorId = "";
    }

    // The anchor id is kept in the view model, which openGoodsDetail reads back.
    viewModel.setAnchorId(anchorId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AudienceGoodsListBaseBinding fragmentBinding = AudienceGoodsListBaseBinding.inflate(inflater, container, false);
    fragmentBinding.setLifecycleOwner(this.getViewLifecycleOwner());
    fragmentBinding.setViewModel(this.getViewModel());
    binding = fragmentBinding;
    return fragmentBinding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Runs after onCreateView, so binding is already set when initView reads it.
    super.onActivityCreated(savedInstanceState);
    initView();
    initData();
  }

  public void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  public final void openGoodsDetail(int id) {
    // Joins the id with the stored room and anchor ids; for id 12, room 3 and anchor a, the query
    // reads goodsId=12&roomId=3&anchorId=a.
    String url = "https://shop.example/#/goodsDetail?goodsId=" + id + "&roomId=" + getViewModel().getRoomId() + "&anchorId=" + getViewModel().getAnchorId();
    Context context = this.requireContext();
    // Start type 5 makes the home screen open the url as its page.
    WebActivity.Companion.start(context, 5, url);
  }

  static {
    companion = new AudienceGoodsDialogFragment.Companion(null);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final AudienceGoodsDialogFragment newInstance(int roomId, String anchorId) {
      AudienceGoodsDialogFragment instance = new AudienceGoodsDialogFragment();
      // These keys match the ones onCreate reads, so both ids reach the view model.
      Pair[] pairs = new Pair[]{TuplesKt.to("KEY_ROOM_ID", roomId), TuplesKt.to("KEY_ANCHOR_ID", anchorId)};
      Bundle arguments = BundleKt.bundleOf(pairs);
      instance.setArguments(arguments);
      return instance;
    }
  }
}
