// Stand-in for the OneTrust headless consent SDK. There is no consent server or consent UI in this
// build: startSDK answers at once from the given ids (a blank domain or id fails), and showing the
// banner or preference center only tells the listeners it was shown.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OTPublishersHeadlessSDK {
    private static final String TAG = "OTPublishersHeadlessSDK";
    private static int logLevel = 0;

    private final Context context;
    private final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void enableOTSDKLog(int level) {
        logLevel = level;
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        if (logLevel > 0) Log.d(TAG, "startSDK " + domainUrl + " " + languageCode);
        if (TextUtils.isEmpty(domainUrl) || TextUtils.isEmpty(domainId)) {
            callback.onFailure(new OTResponse("OneTrust", 400, "Domain URL and id are required", null));
            return;
        }
        started = true;
        callback.onSuccess(new OTResponse("OneTrust", 200, "Started", null));
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    public void showBannerUI(FragmentActivity activity) {
        requireStarted();
        for (OTEventListener listener : listeners) listener.onShowBanner(new OTUIDisplayReason(200, "Banner"));
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
        requireStarted();
        for (OTEventListener listener : listeners) listener.onShowPreferenceCenter(new OTUIDisplayReason(200, "Preference center"));
    }

    private void requireStarted() {
        if (!started) throw new IllegalStateException("OneTrust SDK is not started");
    }
}
