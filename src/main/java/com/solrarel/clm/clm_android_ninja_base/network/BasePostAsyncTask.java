/*
 * Posts a tracking payload to a fixed URL on the AsyncTask background thread. doInBackground reads
 * the tracker, payload and first-open flag and passes them to track. track skips sending on first
 * open or without connectivity; otherwise it wraps the payload in a MultipleHydraRequest and
 * stores its string for sendRequest. sendRequest lets one post run at a time across all instances
 * through a static flag, sends the stored payload with the session cookie, saves the returned
 * cookie, and logs failures, reporting timeouts as tracked errors.
 */
package com.solrarel.clm.clm_android_ninja_base.network;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.cookies.WebViewCookies;
import com.solrarel.clm.clm_android_ninja_base.hydra.MultipleHydraRequest;
import com.solrarel.clm.clm_android_ninja_base.utils.HttpClient;
import com.solrarel.clm.clm_android_ninja_base.utils.HttpResponse;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.NetworkUtils;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class BasePostAsyncTask extends AsyncTask<String, String, Void> {

    public static final int DEFAULT_CONNECTION_TIMEOUT = 2000;
	/**
	 * Shared by every instance; while it is true, other sendRequest calls return without posting,
	 * so overlapping sends are dropped rather than queued.
	 */
	protected static volatile Boolean EXECUTING = false;
    private final WebViewCookies cookies;
    protected Context context;
	protected final String url;
    private String trackingPayload;

    public BasePostAsyncTask(Context context, String url, WebViewCookies cookies) {
		this.context = context;
		this.url = url;
        this.cookies = cookies;
    }

    @Override
    protected Void doInBackground(String... params) {
        boolean isFirstOpen = false;

        String tracker = params[0];
        String payload = params[1];

        try {
            // Boolean.valueOf is true only for "true" in any letter case, so "1" or "yes" keep
            // tracking on; a missing third argument throws index out of bounds, which the catch
            // absorbs.
            isFirstOpen = Boolean.valueOf(params[2]);
        } catch(Exception error) {
            // a missing or invalid flag leaves tracking enabled
        }
        track(tracker, payload, isFirstOpen);
        return null;
    }
    
	protected void track(String tracker, String payload, boolean isFirstOpen) {      
        boolean hasConnectivity = NetworkUtils.hasConnectivity(context);

        if (isFirstOpen) {
            return;
        }

        MultipleHydraRequest hydraRequest;
        if (hasConnectivity) {
            hydraRequest = new MultipleHydraRequest();
            hydraRequest.addTrack(payload);
            // Stored in the field because the no-argument sendRequest reads the payload from
            // there.
            trackingPayload = hydraRequest.getString();
            sendRequest();
        }
    }

    protected void sendRequest() {
        // Checking and setting under the class lock stops two tasks from both seeing false and
        // sending together.
        synchronized (BasePostAsyncTask.class) {
            if (EXECUTING) {
                return;
            }
            EXECUTING = true;
        }
        try {
            sendRequest(url, "Android-Undefined", trackingPayload);
        } catch (Exception error) {
            Logger.e("BasePostTask", "class: " + error.getClass() + " - msg: " + (error.getMessage() != null ? error.getMessage() : error.getClass().getName()));
            if (isReadTimedOut(error)) {
                Ninja.trackError(StringUtils.getErrorString(error), "BasePostAsyncTask::sendRequest", "Base Post - Connection timeout", "UnknownTracker");
                Logger.i("BasePostTask", "Read timed out.");
            }
        } finally {
            // Reset even on failure; otherwise every later send from any instance would be
            // skipped.
            EXECUTING = false;
        }
    }

    protected boolean isReadTimedOut(Exception error) {

        if (error == null) {
            return false;
        }

        // Example: an exception wrapping a SocketTimeoutException gives true, as does one whose
        // message is "Read timed out"; the message match is case-sensitive, so "Timed Out" alone
        // does not count.
        boolean isCausedByTimeOutException = error.getCause() != null && error.getCause() instanceof SocketTimeoutException;

        boolean containsTimedOutMessage = error.getMessage() != null && error.getMessage().contains("timed out");

        return isCausedByTimeOutException || containsTimedOutMessage;
    }

    protected String sendRequest(String url, String userAgent, String data) {
        String response;
        Map<String, Object> headers = new HashMap<String, Object>();
        headers.put("User-Agent", userAgent);
        String longCookieForThisSession = cookies.getCrossSessionLong();
        // With no long cookie stored, the request carries only the User-Agent header.
        if (!TextUtils.isEmpty(longCookieForThisSession)) {
            headers.put("Cookie", longCookieForThisSession);
        }

        HttpResponse httpResponse = HttpClient.iPOST(url, data, headers, getConnectionTimeOut(), true);

        response = httpResponse.getContent();
        // The Set-Cookie value of this response is handed to the cookie store, whose value the
        // next request reads.
        cookies.setCrossSessionLong(httpResponse.getSetCookieHeader());

        Logger.i("BasePostAsyncTask", "Request Response " + httpResponse.getCode());
        return response;
    }

    /**
     * Subclasses can override this to change the timeout passed to HttpClient.
     */
    protected int getConnectionTimeOut() {
        return DEFAULT_CONNECTION_TIMEOUT;
    }
}
