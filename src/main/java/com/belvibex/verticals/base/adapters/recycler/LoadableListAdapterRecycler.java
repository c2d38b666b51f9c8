package com.belvibex.verticals.base.adapters.recycler;

import com.belvibex.verticals.base.fragments.recycler.RecyclerViewHeaderFooterAdapter;

/**
 * Same footer states, on the header-footer adapter. The constructor passes null for both super
 * arguments.
 */
public abstract class LoadableListAdapterRecycler<T> extends RecyclerViewHeaderFooterAdapter {

    protected LoadableListAdapterRecycler() {
        super(null, null);
    }

    public enum LoadingFooterType {
        None,
        Loading,
        ConnectionProblem;
    }

}
