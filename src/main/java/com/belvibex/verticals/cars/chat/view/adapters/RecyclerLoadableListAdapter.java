/*
 * Base RecyclerView adapter that shows a list of items and, when the footer type is not None, one
 * extra footer row after them. Positions below items.size() use view type 0 and are created and
 * bound by the subclass's item methods; the single position past the end uses type 1 and goes to
 * the footer methods along with the current footerType. Row selection is kept by position in a
 * SparseBooleanArray and shown through each row view's activated state. The footer type can be
 * written to and read back from a Bundle. triggerLoadMore forwards to whatever LoadMoreCallback
 * was set.
 */
package com.belvibex.verticals.cars.chat.view.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvibex.verticals.base.interfaces.LoadMoreCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerLoadableListAdapter<T> extends RecyclerView.Adapter {

    /**
     * Bundle key that saveState writes the footer ordinal under and restoreState reads it back
     * from.
     */
    private static final String RLLA_LOADING_FOOTER_TYPE = "RecyclerLoadableListAdapter_loadingFooterType";

    private LoadingFooterType footerType;
    private ItemActionListener itemListener;
    private LoadMoreCallback loadMoreListener;
    /**
     * Keys are adapter positions. Only true entries are kept, because toggleSelection deletes on
     * deselect, so size() equals the number of selected rows.
     */
    private SparseBooleanArray selectedPositions;

    protected Context context;
    protected LayoutInflater inflater;
    protected ArrayList<T> items;

    public enum LoadingFooterType {
        None,
        Loading,
        ConnectionProblem,
    }

    //region ========== item interaction callback ==========

    public interface ItemActionListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
    //endregion

    RecyclerLoadableListAdapter(Context context, ArrayList<T> items, ItemActionListener itemListener) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's list is kept by reference, so later changes to it show on the next bind or
        // count.
        this.items = items;
        this.itemListener = itemListener;
        // Starting with None makes the item count equal items.size(), with no footer slot.
        this.footerType = LoadingFooterType.None;
        this.selectedPositions = new SparseBooleanArray();
    }

    @Override
    public int getItemCount() {
        // Example: 10 items with footer Loading gives 11 rows, and position 10 is the footer.
        return (footerType != LoadingFooterType.None) ? (items.size() + 1) : items.size();
    }

    @Override
    public long getItemId(int position) {
        return (position < items.size()) ? 0 : RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        // Position items.size() is the footer slot. It exists only while footerType is not None,
        // because of getItemCount.
        return (position < items.size()) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return onCreateItemViewHolder(parent);

            case 1:
                // The footer holder is built for the footer type current at creation time, and
                // binding receives the then-current type as well.
                return onCreateFooterViewHolder(parent, footerType);

            default:
                throw new UnsupportedOperationException("unsupported viewType");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                onBindItemViewHolder(holder, position);
                break;

            case 1:
                onBindFooterViewHolder(holder, position, footerType);
                break;
        }

        // set the view's state according to the array state
        holder.itemView.setActivated(selectedPositions.get(position, false));

        // The lambda captures the position from bind time, and a click listener is installed on
        // every bound row, footer included.
        holder.itemView.setOnClickListener((view) -> {
            handleItemClick(position, view);
        });
    }

    private void handleItemClick(final int position, View view) {
        if (itemListener != null) {
            itemListener.onItemClick(position);
        }
    }

    /**
     * @param footerType set type of loading footer
     */
    public void setFooterType(LoadingFooterType footerType) {
        // No notify call is made here, so the footer row appears or disappears only after the
        // caller refreshes the adapter.
        this.footerType = footerType;
    }

    public void saveState(Bundle bundle) {
        // The enum is stored by ordinal, so reordering the LoadingFooterType constants changes
        // what an already saved Bundle restores to.
        bundle.putInt(RLLA_LOADING_FOOTER_TYPE, footerType.ordinal());
    }

    public void restoreState(Bundle bundle) {
        // A Bundle without the key yields 0, which is None.
        int restoredFooterTypeOrdinal = bundle.getInt(RLLA_LOADING_FOOTER_TYPE, 0);
        footerType = LoadingFooterType.values()[restoredFooterTypeOrdinal];
    }

    public void setLoadMoreListener(LoadMoreCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    void triggerLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Toggle the selection state of an item.
     *
     * @param position Position of the item to toggle the selection state
     */
    public void toggleSelection(int position) {
        if (selectedPositions.get(position, false)) {
            // Deleting instead of storing false keeps size() equal to the selected count.
            selectedPositions.delete(position);
        } else {
            selectedPositions.put(position, true);
        }

        // Rebinding this row re-applies setActivated from the updated array.
        notifyItemChanged(position);
    }

    protected boolean isSelected(int position) {
        return (selectedPositions != null && selectedPositions.size() > 0)
                && selectedPositions.get(position, false);
    }

    /**
     * Clear the selection status for all items
     */
    public void clearSelection() {
        selectedPositions.clear();

        // Every row is refreshed, since any position may have been activated.
        notifyDataSetChanged();
    }

    /**
     * Count the selected items
     *
     * @return Selected items count
     */
    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * Indicates the list of selected items
     *
     * @return List of selected items
     */
    public List<T> getSelectedItems() {
        List<T> selected = new ArrayList<>(selectedPositions.size());
        // SparseBooleanArray iterates keys in ascending order, so the result follows list order.
        // Each stored position is used directly as an index into items.
        for (int i = 0; i < selectedPositions.size(); i++) {
            int position = selectedPositions.keyAt(i);
            selected.add(items.get(position));
        }

        return selected;
    }

    //region ========== ABSTRACT ==========

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, LoadingFooterType footerType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position, LoadingFooterType footerType);

    //endregion
}
