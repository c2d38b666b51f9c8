/*
 * Routes a CompoundButton's checked-state change to one of two static handlers. Each handler
 * receives the adapter, payload and item plus the button and its new state. Selector is fixed at
 * construction, and payload and item are cast only when the change arrives.
 */
package app.listeners;

import adapters.CheckableItemAdapter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.onetrust.otpublishers.headless.UI.adapter.d_2;

import org.json.JSONObject;

/** Forwards a checked-state change to the adapter handler chosen by {@code selector}. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int selector;
    public final RecyclerView.Adapter adapter;
    public final Object payload;
    public final Object item;

    public CheckedChangeListener(RecyclerView.Adapter adapter, Object payload, Object item, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.payload = payload;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Selector 0 goes to CheckableItemAdapter with a ViewHolder payload and a String item. Any
        // other value goes to d_2.a with a JSONObject payload, so a mismatched pairing throws
        // ClassCastException on toggle.
        switch (selector) {
            case 0:
                CheckableItemAdapter.onItemCheckedChange((CheckableItemAdapter) adapter, (CheckableItemAdapter.ViewHolder) payload, (String) item, compoundButton, isChecked);
                break;
            default:
                d_2.a((d_2) adapter, (JSONObject) payload, (d_2.a_2) item, compoundButton, isChecked);
                break;
        }
    }
}
