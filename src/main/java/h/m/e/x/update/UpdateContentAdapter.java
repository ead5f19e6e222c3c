/*
 * List adapter that shows strings as numbered rows, each inflated from TitleBinding and bound
 * through UpdateContentViewHolder. DiffUtil compares items only by string equality. A string whose
 * text changes is therefore treated as one item removed and another inserted, not as an in-place
 * update.
 */
package h.m.e.x.update;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.TitleBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateContentAdapter extends ListAdapter<String, UpdateContentViewHolder> {
  public UpdateContentAdapter() {
    super(new DiffUtil.ItemCallback<String>() {
          
          @Override
          public boolean areContentsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
          }
          
          @Override
          public boolean areItemsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
          }
        });
  }
  
  @Override
  public void onBindViewHolder(UpdateContentViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Numbering is one-based from the adapter position, with no space after the dot: the item "Fix
    // crash" at position 0 shows as "1.Fix crash".
    holder.bindContent(String.valueOf(position + 1) + "." + getItem(position));
  }
  
  @Override
  public UpdateContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because the RecyclerView attaches each row view itself.
    TitleBinding itemBinding = TitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(itemBinding, "UpdateContentItemBinding…tInflater, parent, false)");
    return new UpdateContentViewHolder(itemBinding);
  }
}
