/*
 * Routes a focus change to one of six static handlers: four list-adapter handlers and two
 * overloads of b_2.a, one taking a Button and one an ImageView. A general constructor accepts any
 * selector, and a second one is tied to Func2Adapter. Owner, extra and payload are cast per branch
 * only when focus changes.
 */
package app.listeners;

import adapters.ChangeSelectionClickListener;
import adapters.Func2Adapter;
import adapters.JsonListAdapter;
import adapters.StringListAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.onetrust.otpublishers.headless.Internal.syncnotif.b_2;
import com.onetrust.otpublishers.headless.UI.UIProperty.c_2;

import org.json.JSONObject;

/** Forwards a focus change to the handler chosen by {@code selector}. */
public final class FocusDispatcher implements View.OnFocusChangeListener {

    public final int selector;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /**
     * Unlike the other dispatchers, selector is the second parameter here, and extra comes before
     * payload.
     */
    public FocusDispatcher(Object owner, int selector, Object extra, Object payload) {
        this.selector = selector;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Always sets selector to 1, so focus changes reach Func2Adapter with the holder and listingId
     * already checked at compile time.
     */
    public FocusDispatcher(Func2Adapter owner, Func2Adapter.ViewHolder holder, String listingId) {
        this.selector = 1;
        this.owner = owner;
        this.payload = holder;
        this.extra = listingId;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Cases 0, 2 and 3 pass extra before payload, while case 1 passes payload first, matching
        // each handler's parameter order.
        switch (selector) {
            case 0:
                ChangeSelectionClickListener.onItemFocusChange((ChangeSelectionClickListener) owner, (String) extra, (ChangeSelectionClickListener.ViewHolder) payload, view, hasFocus);
                break;
            case 1:
                Func2Adapter.onItemFocusChange((Func2Adapter) owner, (Func2Adapter.ViewHolder) payload, (String) extra, view, hasFocus);
                break;
            case 2:
                JsonListAdapter.onItemFocusChange((JsonListAdapter) owner, (JSONObject) extra, (JsonListAdapter.ViewHolder) payload, view, hasFocus);
                break;
            case 3:
                StringListAdapter.onItemFocusChange((StringListAdapter) owner, (String) extra, (StringListAdapter.ViewHolder) payload, view, hasFocus);
                break;
            case 4:
                // Cases 4 and the default call the same method name. The overload is chosen at
                // compile time by casting owner to Button or ImageView. A Button owner paired with
                // any selector above 4 throws ClassCastException, since a Button is not an
                // ImageView.
                b_2.a((Button) owner, (c_2) extra, (com.onetrust.otpublishers.headless.Internal.syncnotif.c_2) payload, view, hasFocus);
                break;
            default:
                b_2.a((ImageView) owner, (c_2) extra, (com.onetrust.otpublishers.headless.Internal.syncnotif.c_2) payload, view, hasFocus);
                break;
        }
    }
}
