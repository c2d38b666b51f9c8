/*
 * Routes a key event on a list item to one of eight static handlers spread across four adapters.
 * The adapter and holder are held as base RecyclerView types and cast per branch. The handler's
 * boolean becomes onKey's return value, which tells the platform whether the key was consumed.
 */
package app.listeners;

import adapters.ChangeSelectionClickListener;
import adapters.Func2Adapter;
import adapters.JsonListAdapter;
import adapters.MultiTypeAdapter;
import adapters.StringListAdapter;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Forwards a key event to the adapter handler chosen by {@code selector}. */
public final class KeyDispatcher implements View.OnKeyListener {

    public final int selector;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public KeyDispatcher(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // A true result stops the key event from being passed further. Any selector other than 0
        // to 6 reaches StringListAdapter.
        switch (selector) {
            case 0:
                return ChangeSelectionClickListener.onItemKey((ChangeSelectionClickListener) adapter, (ChangeSelectionClickListener.ViewHolder) holder, view, keyCode, event);
            case 1:
                return Func2Adapter.onItemKey((Func2Adapter) adapter, (Func2Adapter.ViewHolder) holder, view, keyCode, event);
            case 2:
                return JsonListAdapter.onItemKey((JsonListAdapter) adapter, (JsonListAdapter.ViewHolder) holder, view, keyCode, event);
            case 3:
                // Cases 3 to 6 share a MultiTypeAdapter, and the selector picks both the handler
                // and the holder subclass it casts to. For example, selector 4 requires a
                // ToggleViewHolder, otherwise the cast throws.
                return MultiTypeAdapter.onLinkKey((MultiTypeAdapter) adapter, (MultiTypeAdapter.LinkViewHolder) holder, view, keyCode, event);
            case 4:
                return MultiTypeAdapter.onToggleKey((MultiTypeAdapter) adapter, (MultiTypeAdapter.ToggleViewHolder) holder, view, keyCode, event);
            case 5:
                return MultiTypeAdapter.onItemKey((MultiTypeAdapter) adapter, (MultiTypeAdapter.ItemViewHolder) holder, view, keyCode, event);
            case 6:
                return MultiTypeAdapter.onHeaderKey((MultiTypeAdapter) adapter, (MultiTypeAdapter.HeaderViewHolder) holder, view, keyCode, event);
            default:
                return StringListAdapter.onItemKey((StringListAdapter) adapter, (StringListAdapter.ViewHolder) holder, view, keyCode, event);
        }
    }
}
