/*
 * Holds one TitleBinding for a row of UpdateContentAdapter. bindContent rejects a null string,
 * then sets the binding's text variable to the given string.
 */
package h.m.e.x.update;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateContentViewHolder extends RecyclerView.ViewHolder {
    public final TitleBinding binding;
    
    public UpdateContentViewHolder(TitleBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
    
    public final void bindContent(String content) {
      Intrinsics.checkNotNullParameter(content, "content");
      this.binding.setText(content);
    }
  }
