/*
 * Contract for an object that builds and fills RecyclerView view holders and keeps typed items by
 * position, with their count and view types.
 */
package com.belvibex.verticals.base.fragments.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface IRecyclerViewIntermediary<T> {

    RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    void populateViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    void notifyDataChanged();

    void addItem(final T object, final int position);

    T getItem(final int position);

    int getItemCount();

    int getItemViewType(final int position);
}
