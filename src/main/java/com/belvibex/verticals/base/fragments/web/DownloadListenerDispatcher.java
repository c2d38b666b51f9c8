/*
 * Lets one listener class serve two owners: the int fixed at construction picks which static
 * onDownloadStarted handler gets the WebView's download arguments, which are passed through
 * unchanged. The target must match the type, because a mismatch fails the cast on the first
 * download.
 */
package com.belvibex.verticals.base.fragments.web;

import android.webkit.DownloadListener;

import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity;

// Routes download events to the owner chosen by type: 0 for SimpleWebFragment, otherwise MotorsWebViewActivity
public final class DownloadListenerDispatcher implements DownloadListener {
    /**
     * Any value other than 0 selects the MotorsWebViewActivity branch.
     */
    public final int type;
    public final Object target;

    public DownloadListenerDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        switch (this.type) {
            case 0:
                SimpleWebFragment.onDownloadStarted((SimpleWebFragment) this.target, url, userAgent, contentDisposition, mimeType, contentLength);
                return;
            default:
                MotorsWebViewActivity.onDownloadStarted((MotorsWebViewActivity) this.target, url, userAgent, contentDisposition, mimeType, contentLength);
                return;
        }
    }
}
