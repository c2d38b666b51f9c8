/*
 * RecyclerView that keeps its own list of the listeners passed to its a and b overrides. a
 * forwards a listener to the superclass only if no equal one is already held. b always forwards,
 * then drops every equal entry from the local list, which getListenerList exposes.
 */
package com.belvibex.verticals.cars.dealer.page.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StateRecyclerView extends RecyclerView {

    private List<RecyclerView.m> listeners = new ArrayList<>();

    public StateRecyclerView(Context context) {
        super(context);
    }

    public StateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void a(RecyclerView.m listener) {
        // Duplicates are checked with equals, so adding an equal listener twice registers it only
        // once, both here and in the superclass.
        RecyclerView.m foundListener = findListener(listener);
        if (foundListener == null) {
            super.a(listener);
            listeners.add(listener);
        }
    }

    public RecyclerView.m findListener(RecyclerView.m listener) {
        RecyclerView.m foundListener = null;
        for (RecyclerView.m item : listeners) {
            if (item.equals(listener)) {
                foundListener = item;
                break;
            }
        }
        return foundListener;
    }

    @Override
    public void b(RecyclerView.m listener) {
        // The superclass gets the call even if the listener was never recorded here.
        super.b(listener);

        // Removing through the iterator avoids a ConcurrentModificationException while scanning,
        // and it clears every equal entry.
        Iterator<RecyclerView.m> iterator = listeners.listIterator();
        while (iterator.hasNext()) {
            RecyclerView.m theListener = iterator.next();
            if (theListener.equals(listener)) {
                iterator.remove();
            }
        }
    }

    public List<RecyclerView.m> getListenerList() {
        // The live internal list is returned, so changes made by a caller alter what findListener
        // sees.
        return listeners;
    }
}
