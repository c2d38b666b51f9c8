package com.belvibex.verticals.base.interfaces;

/**
 * The host of a web view that page scripts can drive (WebViewJSInterface): go back, and allow or
 * block going back through the web history.
 */
public interface WebJSCallbackInterface {

    void onBack();

    void onSetWebViewBackAvailable(boolean canGoBack);
}
