/*
 * Web view client that keeps the inherited progress reporting and also checks each URL as its page
 * starts loading against a fixed list of suffixes, handing matches to a subclass.
 */
package com.belvibex.verticals.base.helpers.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.belvibex.verticals.base.utils.web.ProgressInfoWebViewClient;

import java.util.ArrayList;
import java.util.List;

public abstract class ProgressInfoWithExternalHandlesWebViewClient
        extends ProgressInfoWebViewClient {
    List<String> endsTypesToHandle;

    public ProgressInfoWithExternalHandlesWebViewClient(
            OnWebViewLoadProgressListener listener,
            List<String> endsTypesToHandle) {
        super(listener);
        // Copied, so later changes to the caller's list have no effect.
        this.endsTypesToHandle = new ArrayList<>();
        this.endsTypesToHandle.addAll(endsTypesToHandle);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Matching is case-sensitive, and every matching suffix triggers its own call.
        for (String toHandle : this.endsTypesToHandle) {
            if (url.endsWith(toHandle)) {
                handleLoadedSite(url, toHandle);
            }
        }
    }

    public abstract void handleLoadedSite(String url, String type);
}
