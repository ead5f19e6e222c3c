/*
 * Base list adapter that pairs ListAdapter's diffing with data-binding view holders. The
 * constructor builds an AsyncDifferConfig whose background executor is AppExecutors.diskIO.
 * onCreateViewHolder wraps the result of the subclass's createBinding in a BindingViewHolder, and
 * onBindViewHolder passes that binding and the item at the position to bind.
 */
package app.ui.list;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.login.model.AppExecutors;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses supply createBinding and bind. Each submitted list is diffed off the main thread.
 */
public abstract class DataBindingListAdapter<T,V extends ViewDataBinding> extends ListAdapter<T, BindingViewHolder<? extends V>> {
    public DataBindingListAdapter(AppExecutors appExecutors, DiffUtil.ItemCallback<T> diffCallback){
        // The config is built in a static helper so the argument null checks can run inside the
        // super call.
        super(createConfig(appExecutors,diffCallback));
    }

    // Diffing runs on the executor supplied by AppExecutors.
    private static <T> AsyncDifferConfig<T> createConfig(AppExecutors appExecutors, DiffUtil.ItemCallback<T> diffCallback){
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        AsyncDifferConfig.Builder<T> builder = new AsyncDifferConfig.Builder<>(diffCallback);
        builder.setBackgroundThreadExecutor(appExecutors.diskIO());
        return builder.build();
    }


    /**
     * Called once per new holder; the returned binding's root becomes the row view.
     */
    public abstract V createBinding(ViewGroup parent);

    public abstract void bind(V binding,T item);

    @Override
    public void onBindViewHolder(BindingViewHolder<? extends V> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bind((V) holder.getBinding(), getItem(position));
        // executePendingBindings applies the bound values at once instead of on the next frame, so
        // a recycled row is drawn with the new item's data.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public BindingViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        V binding = createBinding(parent);

        return new BindingViewHolder<>(binding);
    }
}
