package h.m.e.x.update;

import androidx.recyclerview.widget.RecyclerView;

import app.shop.client.databinding.UpdateContentItemBinding;

import l.v.d.j_2;

/**
 * Holds one update-note row and writes its text through the binding.
 */
public final class UpdateContentViewHolder extends RecyclerView.ViewHolder {
    public final UpdateContentItemBinding binding;
    
    public UpdateContentViewHolder(UpdateContentItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
    
    public final void bindContent(String content) {
      j_2.e(content, "content");
      this.binding.setText(content);
    }
  }
