/*
 * WebView that ignores a NullPointerException raised by the framework's window-focus handling and
 * otherwise behaves like WebView.
 */
package com.belvibex.verticals.base.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FixedWebView extends WebView {

    public FixedWebView(Context context) {
        super(context);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Only NullPointerException is swallowed, and any other exception still propagates; a
        // caught one skips whatever focus work the super call had left.
        try {
            super.onWindowFocusChanged(hasWindowFocus);
        } catch (NullPointerException e) {}
    }

    public FixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
