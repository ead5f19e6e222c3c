/*
 * Decorates another RecyclerView adapter, passing every data, view-holder and lifecycle call on to
 * it, and after each bind may run the animators a subclass supplies through getAnimators on the
 * item view. Only onBindViewHolder adds behaviour. lastPosition records the highest position
 * animated so far, and with firstOnly set an item animates only when bound past that mark, so
 * scrolling back shows items already animated without animating them again.
 */
package app.gallery.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public int duration = 250;
    public Interpolator interpolator = new LinearInterpolator();
    /**
     * Starts at -1 so the item at position 0 still counts as new on its first bind.
     */
    public int lastPosition = -1;
    /**
     * When false, every bind animates and lastPosition just follows the latest bound position.
     */
    public boolean firstOnly = true;

    public BaseAnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    public abstract Animator[] getAnimators(View view);

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        int pos = holder.getAdapterPosition();
        // Example: with lastPosition at 5, binding position 6 animates and moves the mark to 6,
        // while rebinding position 3 takes the reset branch.
        if (!firstOnly || pos > lastPosition) {
            for (Animator anim : getAnimators(holder.itemView)) {
                anim.setDuration(duration).start();
                anim.setInterpolator(interpolator);
            }
            lastPosition = pos;
        } else {
            // already animated once: just restore the view's default state
            ViewResetHelper.reset(holder.itemView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        adapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // Registering on the wrapped adapter too lets its own notify calls reach the RecyclerView,
        // which observes only this wrapper.
        super.registerAdapterDataObserver(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        adapter.unregisterAdapterDataObserver(observer);
    }
}
