package com.belvibex.verticals.base.helpers;

import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intents that hand a phone number or a web address to another app.
 */
public final class IntentOpenHelper {

    private IntentOpenHelper() {
    }

    /**
     * Calls the number straight away; the caller holds the CALL_PHONE permission.
     */
    public static Intent generateCallMessageIntent(String phone) {
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
    }

    public static Intent generateShowWebIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
