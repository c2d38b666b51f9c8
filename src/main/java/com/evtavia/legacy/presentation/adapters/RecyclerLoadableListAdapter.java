/*
 * Base RecyclerView adapter that shows a list of items plus, optionally, one footer row after them
 * whose look follows a LoadingFooterType. Subclasses create and bind the views for both row kinds,
 * and the adapter picks which kind by comparing a position with items.size(). It keeps a set of
 * selected positions that sets each row's activated state. Row clicks go to a
 * ViewHolderClickInterface and retry presses to a RetryListener. The footer type can be saved to
 * and restored from a Bundle.
 */
package com.evtavia.legacy.presentation.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvibex.verticals.base.interfaces.RetryListener;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class RecyclerLoadableListAdapter<T> extends RecyclerView.Adapter {

    private static final int TYPE_AD_ITEM = 0;
    private static final int TYPE_LOADING_ITEM = 1;
    protected Context context;
    protected LayoutInflater mInflater;
    /**
     * The caller's list is stored by reference, so its changes show through; positions below its
     * size are item rows.
     */
    protected ArrayList<T> items;
    private ViewHolderClickInterface viewHolderClickInterface;
    private LoadingFooterType footerType;
    private RetryListener retryListener;
    /**
     * Holds only selected positions, each with the value true; deselecting deletes the key, so
     * size() equals the number selected.
     */
    private SparseBooleanArray selectedItems;

    public RecyclerLoadableListAdapter(Context context, ArrayList<T> items, ViewHolderClickInterface viewHolderClickInterface) {
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.viewHolderClickInterface = viewHolderClickInterface;
        footerType = LoadingFooterType.None;
        selectedItems = new SparseBooleanArray();
    }

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void bindLoadingViewHolder(RecyclerView.ViewHolder holder, int position, LoadingFooterType footerType);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createLoadingViewHolder(ViewGroup parent, LoadingFooterType footerType);

    public void clearSelections() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A footer adds exactly one row after the items: with 10 items and footer Loading the
        // count is 11, and position 10 is the footer.
        if (footerType != LoadingFooterType.None) {
            return items.size() + 1;
        }
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        if (position < items.size()) {
            return 0;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or beyond items.size() can only be the footer, since getItemCount adds
        // at most one row.
        if (position < items.size()) {
            return TYPE_AD_ITEM;
        } else {
            return TYPE_LOADING_ITEM;
        }
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    public List<T> getSelectedItems() {
        List<T> items = new ArrayList<>(selectedItems.size());
        for (int index = 0; index < selectedItems.size(); index++) {
            // SparseBooleanArray keeps its keys sorted, so the list comes out in ascending
            // position order; every selected position must still index into items.
            items.add(this.items.get(selectedItems.keyAt(index)));
        }
        return items;
    }

    public boolean isSelected(int position) {
        return selectedItems != null && selectedItems.size() > 0 && selectedItems.get(position, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type, which onCreateViewHolder matched to getItemViewType
        // when the holder was made.
        switch (holder.getItemViewType()) {
            case TYPE_AD_ITEM:
                bindItemViewHolder(holder, position);
                break;
            case TYPE_LOADING_ITEM:
                bindLoadingViewHolder(holder, position, footerType);
                break;
            default:
                break;
        }
        // Footer rows also get an activated state and a click listener, and the listener is set
        // again on each bind with the position being bound.
        holder.itemView.setActivated(selectedItems.get(position, false));
        holder.itemView.setOnClickListener(v -> handleItemClick(this, position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_AD_ITEM:
                return createItemViewHolder(parent);
            case TYPE_LOADING_ITEM:
                return createLoadingViewHolder(parent, footerType);
            default:
                // getItemViewType here yields only 0 or 1, so this is reached only if a subclass
                // reports another type.
                throw new UnsupportedOperationException("unsupported viewType");
        }
    }

    public void onRetryPressed() {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    public void restoreAdapterState(Bundle savedInstanceState) {
        // The default 0 is the ordinal of None; a stored value outside the enum's range makes the
        // array lookup throw.
        int ordinal = savedInstanceState.getInt("RecyclerLoadableListAdapter_loadingFooterType", 0);
        footerType = LoadingFooterType.values()[ordinal];
    }

    public void saveAdapterState(Bundle instanceState) {
        // Only the footer type is saved, not the items or the selections, and the key must match
        // the one read in restoreAdapterState.
        instanceState.putInt("RecyclerLoadableListAdapter_loadingFooterType", footerType.ordinal());
    }

    public void setLoadingFooterType(LoadingFooterType footerType) {
        this.footerType = footerType;
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void toggleSelection(int position) {
        // Calling this twice for a position restores its original state, and each call redraws
        // only that row.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    public static void handleItemClick(RecyclerLoadableListAdapter adapter, int position, View view) {
        adapter.dispatchItemClick(position, view);
    }

    /**
     * The clicked view is not passed on, and nothing happens when no click interface was given.
     */
    private void dispatchItemClick(int position, View view) {
        if (viewHolderClickInterface != null) {
            viewHolderClickInterface.onItemClick(position);
        }
    }

    public enum LoadingFooterType {
        None,
        Loading,
        ConnectionProblem
    }

    public interface ViewHolderClickInterface {
        void onCabItemClick(int position);

        void onItemClick(int position);
    }
}
