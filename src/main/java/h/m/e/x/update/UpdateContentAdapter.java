package h.m.e.x.update;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.shop.client.databinding.UpdateContentItemBinding;

import f.w.d.h_2;
import f.w.d.o_2;

import l.v.d.j_2;

/**
 * Lists update notes; an item and its contents both count as the same only when the strings are
 * equal.
 */
public final class UpdateContentAdapter extends o_2<String, UpdateContentViewHolder> {
  public UpdateContentAdapter() {
    super(new h_2.d_2<String>() {
          
          @Override
          public boolean a(String oldItem, String newItem) {
            j_2.e(oldItem, "oldItem");
            j_2.e(newItem, "newItem");
            return j_2.a(oldItem, newItem);
          }
          
          @Override
          public boolean b(String oldItem, String newItem) {
            j_2.e(oldItem, "oldItem");
            j_2.e(newItem, "newItem");
            return j_2.a(oldItem, newItem);
          }
        });
  }
  
  @Override
  public void onBindViewHolder(UpdateContentViewHolder holder, int position) {
    j_2.e(holder, "holder");
    // Numbers items from 1, so position 0 with "Fix" shows "1.Fix".
    holder.bindContent(String.valueOf(position + 1) + "." + (String)a(position));
  }
  
  @Override
  public UpdateContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    j_2.e(parent, "parent");
    UpdateContentItemBinding itemBinding = UpdateContentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    j_2.d(itemBinding, "UpdateContentItemBinding…tInflater, parent, false)");
    return new UpdateContentViewHolder(itemBinding);
  }
}
