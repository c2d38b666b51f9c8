/*
 * Mirrors every scroll listener registered through this view in listenerList, alongside
 * RecyclerView's own list. addOnScrollListener checks the mirror with getListener before
 * registering. removeOnScrollListener and clearOnScrollListeners keep both lists in step.
 */
package com.belvibex.verticals.cars.dealer.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * RecyclerView that keeps track of its scroll listeners and never adds the same one twice.
 */
public class StateRecyclerView extends RecyclerView {

    /**
     * Only changes made through these overrides reach this list.
     */
    private List<RecyclerView.OnScrollListener> listenerList = new ArrayList<>();

    public StateRecyclerView(final Context context) {
        super(context);
    }

    public StateRecyclerView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public StateRecyclerView(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addOnScrollListener(final OnScrollListener listener) {
        // getListener uses equals, so a listener equal to one already stored is skipped as well as
        // the same instance.
        if (getListener(listener) == null) {
            super.addOnScrollListener(listener);
            listenerList.add(listener);
        }
    }

    @Override
    public void clearOnScrollListeners() {
        super.clearOnScrollListeners();
        listenerList.clear();
    }

    /**
     * Returns the stored listener equal to the argument, or null when none is stored.
     */
    public OnScrollListener getListener(final OnScrollListener listener) {
        for (final OnScrollListener storedListener : listenerList) {
            if (storedListener.equals(listener)) {
                return storedListener;
            }
        }
        return null;
    }

    @Override
    public void removeOnScrollListener(final OnScrollListener listener) {
        super.removeOnScrollListener(listener);
        // Removes every equal entry from the mirror, though add keeps at most one.
        final Iterator<OnScrollListener> listeners = listenerList.listIterator();
        while (listeners.hasNext()) {
            if (listeners.next().equals(listener)) {
                listeners.remove();
            }
        }
    }
}
