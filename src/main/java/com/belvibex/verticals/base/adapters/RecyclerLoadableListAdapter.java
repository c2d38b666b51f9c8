package com.belvibex.verticals.base.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares the footer states None, Loading and ConnectionProblem for subclasses.
 */
public abstract class RecyclerLoadableListAdapter<T> extends RecyclerView.Adapter {

    public enum LoadingFooterType {
        None,
        Loading,
        ConnectionProblem;
    }

}
