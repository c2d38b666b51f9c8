/*
 * Wraps a PopupMenu that shows one entry per item, with captions supplied by the subclass. It
 * reports the item behind a tapped entry to a listener.
 */
package com.belvibex.verticals.base.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.HashMap;
import java.util.List;

public abstract class PopupMenuManager<T> {
    private PopupMenu popupMenu;
    /**
     * Keyed by the MenuItem objects created here, so items with equal captions stay distinct.
     */
    private HashMap<MenuItem, T> menuToActionMap = new HashMap<>();

    /**
     * Callback for communicating with the manager.
     */
    protected MenuItemListener<T> mListener;

    @SuppressLint("RtlHardcoded")
    public PopupMenuManager(Context context, List<T> items, View anchor, MenuItemListener<T> listener) {
        mListener = listener;
        popupMenu = new PopupMenu(context, anchor, Gravity.LEFT | Gravity.TOP);

        // getCaption runs during this constructor, before any subclass field initializers, so
        // subclasses must not rely on their own fields inside it.
        createAndFillMenuForItems(items);
        popupMenu.setOnMenuItemClickListener(menuItem -> handleItemClick(menuItem));
    }

    private void createAndFillMenuForItems(List<T> items) {
        int i = 0;

        for (; i < items.size(); i++) {
            T categoryInfo = items.get(i);
            createAndAddMenuItem(popupMenu.getMenu(), categoryInfo);
        }
    }

    private void createAndAddMenuItem(Menu menu, T item) {
        MenuItem menuItem = menu.add(getCaption(item));
        menuToActionMap.put(menuItem, item);
    }

    public abstract String getCaption(T item);

    private boolean handleItemClick(MenuItem item) {
        T clickedItem = menuToActionMap.get(item);

        if (clickedItem != null) {
            mListener.onMenuItemPressed(clickedItem);
            return true;
        }

        // Entries not in the map return false, leaving the click unhandled.
        return false;
    }

    public void showMenu() {
        popupMenu.show();
    }

    public interface MenuItemListener<T> {
        void onMenuItemPressed(T action);
    }

}
