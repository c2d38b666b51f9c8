/*
 * Recycler view holder for a gallery image that listens for clicks on its whole item and reports
 * the item's adapter position to an optional listener.
 */
package com.belvibex.verticals.base.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import pl.otomoto.R;

public class GalleryListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView imageView;
    private ClickListener clickListener;

    public GalleryListItemViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.gallery_list_item_image);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are dropped; the position is read at click time and may
        // be RecyclerView.NO_POSITION.
        if (clickListener != null) {
            clickListener.onClick(getAdapterPosition());
        }
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {

        void onClick(int position);

    }
}
