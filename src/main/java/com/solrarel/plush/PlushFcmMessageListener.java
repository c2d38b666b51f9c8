/*
 * Forwards each received FCM message's context and data bundle unchanged to
 * Plush.handleFcmMessage, doing no handling itself.
 */
package com.solrarel.plush;

import android.content.Context;
import android.os.Bundle;

import com.solrarel.plush.fcm.events.listeners.FcmMessageListener;

public final class PlushFcmMessageListener implements FcmMessageListener {

    @Override
    public final void onFcmMessageEvent(Context context, Bundle bundle) {
        Plush.handleFcmMessage(context, bundle);
    }
}
