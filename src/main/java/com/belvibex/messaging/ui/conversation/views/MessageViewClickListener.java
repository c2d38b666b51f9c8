/*
 * Routes item clicks from a message list and from several ad list view holders to their static
 * click handlers, picked by the action code. The holder and payload are stored untyped and cast
 * per branch, so one class serves them all, with a d_2 holder and JSONObject payload as the
 * default. The two constructors take their arguments in different orders.
 */
package com.belvibex.messaging.ui.conversation.views;

import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.CommonViewHolder;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.ListViewHolder;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.ListViewHolderV2;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.MosaicViewHolder;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.MosaicViewHolderV2;

public final class MessageViewClickListener implements android.view.View.OnClickListener {
    public final int action;
    /**
     * Holds a List for action 0, an Ad for actions 1 to 5, and a JSONObject otherwise; the wrong
     * type fails with ClassCastException only when clicked.
     */
    public final Object data;
    public final java.lang.Object holder;
    /**
     * The position passed at construction; it is a final copy and does not follow the item if it
     * later moves.
     */
    public final int position;

    public MessageViewClickListener(int position, java.lang.Object holder, int action, Object data) {
        this.action = action;
        this.holder = holder;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                MessageView.onListItemClick((MessageView) this.holder, this.position, (java.util.List) this.data, view);
                return;
            case 1:
                CommonViewHolder.invokeItemClick((CommonViewHolder) this.holder, (Ad) this.data, this.position, view);
                return;
            case 2:
                ListViewHolder.invokeItemClick((ListViewHolder) this.holder, (Ad) this.data, this.position, view);
                return;
            case 3:
                ListViewHolderV2.dispatchItemClick((ListViewHolderV2) this.holder, (Ad) this.data, this.position, view);
                return;
            case 4:
                MosaicViewHolder.invokeItemClick((MosaicViewHolder) this.holder, (Ad) this.data, this.position, view);
                return;
            case 5:
                MosaicViewHolderV2.invokeItemClick((MosaicViewHolderV2) this.holder, (Ad) this.data, this.position, view);
                return;
            default:
                com.onetrust.otpublishers.headless.UI.adapter.d_2.c((com.onetrust.otpublishers.headless.UI.adapter.d_2) this.holder, this.position, (org.json.JSONObject) this.data, view);
                return;
        }
    }

    /**
     * Typed form for the ad view holders. The action must still match the holder's concrete class,
     * since onClick casts to that class.
     */
    public MessageViewClickListener(BaseViewHolder holder, Ad data, int position, int action) {
        this.action = action;
        this.holder = holder;
        this.data = data;
        this.position = position;
    }
}
