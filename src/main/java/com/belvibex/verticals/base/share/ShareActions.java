package com.belvibex.verticals.base.share;

import android.content.Context;

/**
 * Shares a link through one app by starting its share intent (see {@link ShareIntents}).
 */
public final class ShareActions {

    private ShareActions() {
    }

    public static void shareOnWhatsApp(Context context, String url) {
        context.startActivity(ShareIntents.whatsAppIntent(url));
    }

    public static void shareOnFacebook(Context context, String url) {
        context.startActivity(ShareIntents.facebookIntent(url));
    }

    public static void shareOnFacebookMessenger(Context context, String url) {
        context.startActivity(ShareIntents.facebookMessengerIntent(url));
    }
}
