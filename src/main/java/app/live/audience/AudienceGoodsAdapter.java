/*
 * Turns a list of Goods into rows bound through ItemPriceLabelBinding and sends each row's taps to
 * one of two replaceable handlers. The diff callback treats rows with the same goods id as one
 * item, and rebinds it only when the goods differ by equals. Both handlers start as shared no-op
 * objects, so taps do nothing until a caller swaps real handlers in.
 */
package app.live.audience;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import app.data.bean.Goods;
import app.databinding.ItemPriceLabelBinding;
import app.login.model.AppExecutors;
import app.ui.list.DataBindingListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudienceGoodsAdapter extends DataBindingListAdapter<Goods, ItemPriceLabelBinding> {
  /**
   * Row tap handler, replaced through setOnRootClick or by assigning the field directly.
   */
  public Function1<? super Goods, Unit> onRootClick = DefaultOnSelect.INSTANCE;

  public Function1<? super Goods, Unit> onBuyClick = DefaultOnAction.INSTANCE;

  public AudienceGoodsAdapter(AppExecutors executors) {
    super(executors, new DiffUtil.ItemCallback<Goods>() {
          @Override
          public boolean areContentsTheSame(Goods oldItem, Goods newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
          }

          @Override
          public boolean areItemsTheSame(Goods oldItem, Goods newItem) {
            // Matching goods ids mark the same row, so a changed entry is handled as an update in
            // place rather than a removal plus an insertion.
            return oldItem.getGoodsId() == newItem.getGoodsId();
          }
        });
  }

  @Override
  public void bind(final ItemPriceLabelBinding binding, final Goods item) {
    binding.setGoods(item);
    // Clicks on the buy button go to the buy handler, not the row handler.
    binding.buyButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // The field is read at tap time, so a handler set after binding still takes effect.
            onBuyClick.invoke(item);
          }
        });
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            onRootClick.invoke(item);
          }
        });
  }

  @Override
  public ItemPriceLabelBinding createBinding(ViewGroup parent) {
    return ItemPriceLabelBinding
        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
  }

  public final void setOnRootClick(Function1<? super Goods, Unit> action) {
    onRootClick = action;
  }
}
