/*
 * Builds ACTION_SEND intents that carry a plain-text body and are restricted to one app's package.
 * The three public factories differ only in the package name they pass to shareTextIntent.
 */
package com.belvibex.verticals.base.share;

import android.content.Intent;

/**
 * Intents that send a link as text to one app: WhatsApp, Facebook or Facebook Messenger.
 */
public final class ShareIntents {

    static final String WHATSAPP_PACKAGE = "com.whatsapp";
    static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    static final String FACEBOOK_MESSENGER_PACKAGE = "com.facebook.orca";

    private ShareIntents() {
    }

    public static Intent whatsAppIntent(String url) {
        return shareTextIntent(url, WHATSAPP_PACKAGE);
    }

    public static Intent facebookIntent(String url) {
        return shareTextIntent(url, FACEBOOK_PACKAGE);
    }

    public static Intent facebookMessengerIntent(String url) {
        return shareTextIntent(url, FACEBOOK_MESSENGER_PACKAGE);
    }

    /**
     * setPackage limits resolution to that one package, so starting the intent throws
     * ActivityNotFoundException when the app is not installed.
     */
    private static Intent shareTextIntent(String text, String packageName) {
        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
                .setPackage(packageName);
    }
}
