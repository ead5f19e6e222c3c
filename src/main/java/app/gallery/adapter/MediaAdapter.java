/*
 * Shows a list of LocalMedia entries in a RecyclerView, one inflated item view each, with a
 * thumbnail, a badge on video entries and a selection overlay shown only for checked entries.
 * Thumbnails load through the static image engine on PictureConfig, and each view holder looks up
 * its three views once and applies the static style's selection background. The list stays null
 * until setItems is called, and every read guards for that. removeItem, replaceItems and setItems
 * change the list and then redraw everything with notifyDataSetChanged, while clicks go to an
 * optional listener.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.picker.lib.Layouts;
import app.gallery.picker.lib.ViewIds;
import app.gallery.picker.lib.config.PictureConfig;
import app.gallery.picker.lib.config.PictureMimeType;
import app.gallery.picker.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ItemViewHolder>
{

    /**
     * Held by reference: setItems stores the caller's list itself, so removeItem and replaceItems
     * change that same list.
     */
    public List<LocalMedia> items;

    public PictureConfig       config;
    public OnItemClickListener listener;

    public MediaAdapter(PictureConfig config)
    {
        this.config = config;
    }

    @Override
    public int getItemCount()
    {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(Layouts.mediaItem, parent, false);
        return new ItemViewHolder(itemView);
    }

    private void dispatchItemClick(@NonNull ItemViewHolder viewHolder, int index, View itemView)
    {
        // getAdapterPosition is negative (NO_POSITION) when the holder is no longer tied to an
        // item, and such clicks are dropped.
        if (listener != null && viewHolder.getAdapterPosition() >= 0)
        {
            listener.onItemClick(viewHolder.getAdapterPosition(), getItem(index), itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position)
    {
        LocalMedia item = getItem(position);
        if (item == null)
        {
            return;
        }
        holder.root.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        // The engine is static, so config only serves as a guard here; with either one null the
        // thumbnail is simply not loaded.
        if (config != null && PictureConfig.imageEngine != null)
        {
            PictureConfig.imageEngine.loadImage(holder.itemView.getContext(), item.getPath(),
                    holder.icon);
        }
        holder.badge.setVisibility(PictureMimeType.isVideo(item.getMimeType()) ? View.VISIBLE : View.GONE);
        // The lambda captures position at bind time, and the item handed to the listener is looked
        // up by that index when the click happens.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, v));
    }

    public void removeItem(LocalMedia item)
    {
        if (items != null && items.size() > 0)
        {
            // List.remove(Object) drops only the first equal element; if the item is absent the
            // list is unchanged but the view still redraws.
            items.remove(item);
            notifyDataSetChanged();
        }
    }

    public void replaceItems(LocalMedia item)
    {
        // With no list yet this does nothing; otherwise the list ends up holding exactly the given
        // item.
        if (items != null)
        {
            items.clear();
            items.add(item);
            notifyDataSetChanged();
        }
    }

    public LocalMedia getItem(int position)
    {
        // Returns null for a null or empty list; any other out-of-range index throws from
        // List.get.
        return items != null && items.size() > 0 ? items.get(position) : null;
    }

    public boolean isEmpty()
    {
        return items == null || items.size() == 0;
    }

    public void setItems(List<LocalMedia> items)
    {
        if (items == null)
        {
            // A null argument becomes an empty list, so later calls work on a real list instead of
            // skipping.
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView icon;
        public ImageView badge;
        public View      root;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            icon = itemView.findViewById(ViewIds.icon);
            badge = itemView.findViewById(ViewIds.badge);
            root = itemView.findViewById(ViewIds.root);
            // The background is applied once at creation, so a later style change only affects
            // holders created afterwards.
            if (PictureConfig.style != null)
            {
                root.setBackgroundResource(PictureConfig.style.selectBackground);
            }
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position, LocalMedia media, View view);
    }

}
