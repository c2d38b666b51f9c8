package com.belvibex.verticals.base.about.adapter.items;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belvibex.verticals.base.about.adapter.AboutAdapter;

/**
 * A row of the about list: it builds and binds its own holder, and its view type tells the adapter
 * which rows share holders.
 */
public interface Item {

    @Nullable
    RecyclerView.ViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType);

    void onBindViewHolder(@Nullable RecyclerView.ViewHolder holder, @Nullable AboutAdapter.OnItemClickListener listener);

    int getItemViewType();
}
