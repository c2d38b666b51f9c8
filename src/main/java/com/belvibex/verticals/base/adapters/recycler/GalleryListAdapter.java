/*
 * Shows a growing list of image addresses in a RecyclerView, loading each one with Picasso into a
 * centre-cropped RGB_565 thumbnail. Callers append batches with addData or empty the list with
 * clearData, and each change sends the matching range notification so only the affected rows
 * change. An optional click listener is handed to each holder as it is bound.
 */
package com.belvibex.verticals.base.adapters.recycler;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvibex.verticals.base.holders.GalleryListItemViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pl.otomoto.R;

public class GalleryListAdapter extends RecyclerView.Adapter<GalleryListItemViewHolder> {

    private Context mContext;
    private ArrayList<String> images;
    private GalleryListItemViewHolder.ClickListener onItemClickListener;

    public GalleryListAdapter(Context context) {
        mContext = context;
        images = new ArrayList<>();
    }

    public void addData(ArrayList<String> imagesCollection) {
        // An empty batch returns without notifying; otherwise the new rows start at the old size,
        // e.g. 5 existing items plus 3 new ones inserts positions 5 to 7.
        if (!imagesCollection.isEmpty()) {
            int currentItemsSize = images.size();
            int newItemsSize = imagesCollection.size();
            images.addAll(imagesCollection);
            notifyItemRangeInserted(currentItemsSize, newItemsSize);
        }
    }

    public void clearData() {
        int oldSize = images.size();
        images.clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(GalleryListItemViewHolder holder, int position) {
        Picasso.get().load(images.get(position)).config(Bitmap.Config.RGB_565)
                .fit()
                .centerCrop()
                .into(holder.imageView);
        // The listener is attached at bind time, so rows bound before setOnItemClickListener is
        // called get it only when bound again.
        if (onItemClickListener != null) {
            holder.setOnClickListener(onItemClickListener);
        }
    }

    @Override
    public GalleryListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_list_item, parent, false);

        GalleryListItemViewHolder galleryViewHolder = new GalleryListItemViewHolder(view);
        // Holders are marked non-recyclable, so RecyclerView does not pool them for reuse at other
        // positions.
        galleryViewHolder.setIsRecyclable(false);
        return galleryViewHolder;
    }

    public void setOnItemClickListener(GalleryListItemViewHolder.ClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
