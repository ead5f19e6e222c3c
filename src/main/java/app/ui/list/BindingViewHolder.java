/*
 * RecyclerView holder that keeps a data-binding object and uses that binding's root view as the
 * item view. checkBinding runs the null check inside the super call, because super must be the
 * first statement.
 */
package app.ui.list;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;
    public BindingViewHolder(T binding){
        super(checkBinding(binding).getRoot());
        this.binding = binding;
    }

    private static <T extends ViewDataBinding> T checkBinding(T binding){
        Intrinsics.checkNotNullParameter(binding, "binding");
        return binding;
    }

    public final T getBinding() {
        return binding;
    }
}
