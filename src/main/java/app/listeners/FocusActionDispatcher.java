/*
 * Routes an item view's focus change to one of three adapter handlers. Each receives the stored
 * adapter, payload, context and extra along with the view and the focus flag. Apart from the
 * adapter's base type the stored values are untyped, and each branch casts them for its own
 * handler.
 */
package app.listeners;

import adapters.CheckableItemAdapter;
import adapters.ItemListAdapter;
import adapters.StyledJsonListAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.onetrust.otpublishers.headless.UI.UIProperty.m_2;

import models.ListItem;

import org.json.JSONObject;

/** Forwards a focus change to the adapter handler chosen by {@code selector}. */
public final class FocusActionDispatcher implements View.OnFocusChangeListener {

    public final int selector;
    public final RecyclerView.Adapter adapter;
    public final Object payload;
    public final Object extra;
    public final Object context;

    /**
     * The parameter order (adapter, payload, context, extra) differs from the field order. Callers
     * must pass context third and extra fourth, because each handler takes context before extra.
     */
    public FocusActionDispatcher(RecyclerView.Adapter adapter, Object payload, Object context, Object extra, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.payload = payload;
        this.extra = extra;
        this.context = context;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // In case 0 the payload is a JSONObject and the context is the ViewHolder. In case 1 and
        // the default the payload is the ViewHolder, the context a ListItem and the extra a
        // String. Any value other than 0 or 1 reaches ItemListAdapter.
        switch (selector) {
            case 0:
                StyledJsonListAdapter.onItemFocusChange((StyledJsonListAdapter) adapter, (JSONObject) payload, (StyledJsonListAdapter.ViewHolder) context, (m_2) extra, view, hasFocus);
                break;
            case 1:
                CheckableItemAdapter.onItemFocusChange((CheckableItemAdapter) adapter, (CheckableItemAdapter.ViewHolder) payload, (ListItem) context, (String) extra, view, hasFocus);
                break;
            default:
                ItemListAdapter.onItemFocusChange((ItemListAdapter) adapter, (ItemListAdapter.ViewHolder) payload, (ListItem) context, (String) extra, view, hasFocus);
                break;
        }
    }
}
