package com.belvibex.verticals.base.utils.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that tells its listener when a page starts and finishes loading, so the page can
 * show a progress indicator meanwhile.
 */
public class ProgressInfoWebViewClient extends WebViewClient {

    /**
     * Told when a page of the web view starts and finishes loading.
     */
    public interface OnWebViewLoadProgressListener {
        void onLoadingStarted();

        void onLoadingFinished();
    }

    private final OnWebViewLoadProgressListener listener;

    public ProgressInfoWebViewClient(OnWebViewLoadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onLoadingStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onLoadingFinished();
        }
    }
}
