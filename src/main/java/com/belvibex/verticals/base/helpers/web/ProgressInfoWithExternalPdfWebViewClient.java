/*
 * Restricts the suffix-matching web view client to PDF links, so a URL ending in .pdf is passed to
 * handlePdfLoadedSite, which subclasses implement.
 */
package com.belvibex.verticals.base.helpers.web;

import com.belvibex.verticals.base.utils.web.ProgressInfoWebViewClient;

import java.util.Collections;

public abstract class ProgressInfoWithExternalPdfWebViewClient
        extends ProgressInfoWithExternalHandlesWebViewClient {
    public static final String PDF_EXT = ".pdf";

    public ProgressInfoWithExternalPdfWebViewClient(
            OnWebViewLoadProgressListener listener) {
        super(listener, Collections.singletonList(PDF_EXT));
    }

    @Override
    public void handleLoadedSite(String url, String type) {
        // Other suffix types are ignored.
        if (PDF_EXT.equals(type)) {
            handlePdfLoadedSite(url);
        }
    }

    public abstract void handlePdfLoadedSite(String url);
}
