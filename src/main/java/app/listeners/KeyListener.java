/*
 * Routes a key event to a CheckableItemAdapter or ItemListAdapter handler, passing only the stored
 * holder. The handler's boolean becomes onKey's consumed flag.
 */
package app.listeners;

import adapters.CheckableItemAdapter;
import adapters.ItemListAdapter;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Forwards a key event to the view holder handler chosen by {@code selector}. */
public final class KeyListener implements View.OnKeyListener {

    public final int selector;
    public final RecyclerView.ViewHolder holder;

    public KeyListener(RecyclerView.ViewHolder holder, int selector) {
        this.selector = selector;
        this.holder = holder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Selector 0 reaches CheckableItemAdapter and every other value reaches ItemListAdapter.
        // The holder must be the matching ViewHolder subclass, or the cast throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return CheckableItemAdapter.onItemKey((CheckableItemAdapter.ViewHolder) holder, view, keyCode, event);
            default:
                return ItemListAdapter.onItemKey((ItemListAdapter.ViewHolder) holder, view, keyCode, event);
        }
    }
}
