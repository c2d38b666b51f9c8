/*
 * Shows a payment flow in a web view and decides from each started page whether the payment
 * succeeded. The client built in createWebViewClient checks every page start against the host from
 * httpConfig, and a match with an "ok" path segment calls onPaymentSuccess on the listener found
 * by FragmentListenerResolver. The same client answers HTTP auth challenges for that host with
 * staging credentials, sends PDF pages to an external viewer intent, and opens links containing
 * "#" outside the app.
 */
package com.belvibex.verticals.base.fragments.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvibex.verticals.base.fragments.JSInterfaceWebFragment;
import com.belvibex.verticals.base.helpers.IntentOpenHelper;
import com.belvibex.verticals.base.helpers.web.ProgressInfoWithExternalPdfWebViewClient;
import com.belvibex.verticals.base.interfaces.WebViewJSInterface;
import com.belvibex.verticals.base.utils.listener.FragmentListenerResolver;
import com.belvibex.verticals.cars.startup.viewmodel.entities.StagingConfig;

import java.util.List;

import pl.otomoto.R;

public class PaymentWebFragment extends JSInterfaceWebFragment {

    public interface OnPaymentResultListener {

        void onPaymentError(String url, String error);

        void onPaymentSuccess();
    }

    private static final String PAYMENT_SUCCESS_PATH = "ok";

    /**
     * The URL travels in the fragment arguments, so it survives when the framework recreates the
     * fragment.
     */
    public static PaymentWebFragment newInstance(String url) {
        PaymentWebFragment fragment = new PaymentWebFragment();
        Bundle args = new Bundle();
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isMyAccountPathSegment(String path) {
        return path.equals(getContext().getString(R.string.my_account_url_identifier)) || path.equals(getContext().getString(R.string.my_account_url_identifier_default));
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new ProgressInfoWithExternalPdfWebViewClient(webViewLoadListener) {
            // Matches on host and single path segments rather than the whole URL, so query strings
            // and extra segments do not matter. Example: a page on the configured host with path
            // /payment/ok/42 yields segments [payment, ok, 42] and counts as success, but
            // /payment/okay does not, because a segment must equal "ok" exactly. A match returns
            // true even when no listener is found.
            public boolean handle(String url) {
                if (isAdded()) {
                    Uri parsedUri = Uri.parse(url);
                    if (parsedUri != null) {
                        String host = parsedUri.getHost();

                        if (!TextUtils.isEmpty(host) && host.equals(httpConfig.getHost())) {
                            List<String> segments = parsedUri.getPathSegments();
                            for (String segment : segments) {
                                if (segment.equals(PAYMENT_SUCCESS_PATH)) {
                                    OnPaymentResultListener paymentResultListener = FragmentListenerResolver.findListener(PaymentWebFragment.this, OnPaymentResultListener.class);
                                    if (paymentResultListener != null) {
                                        paymentResultListener.onPaymentSuccess();
                                    }
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public void handlePdfLoadedSite(String url) {
                String finalUrl = "http://docs.google.com/viewer?embedded=true&url=" + url;
                try {
                    Intent intent = IntentOpenHelper.generateShowWebIntent(finalUrl);
                    startActivity(intent);
                } catch (Exception e) {
                    //TODO: do nothing for the moment
                }
            }

            @Override
            public void onPageFinished(WebView webView, String currentUrl) {
                super.onPageFinished(webView, currentUrl);
            }

            @Override
            public void onPageStarted(WebView webView, String currentUrl, Bitmap favicon) {
                super.onPageStarted(webView, currentUrl, favicon);

                // handle also requires isAdded, so success is reported only while the fragment is
                // attached to its activity.
                if (!isDetached()) {
                    handle(currentUrl);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                StagingConfig country = httpConfig.getStagingConfig();

                // Credentials are offered only to the host from httpConfig, and only when the
                // staging config has a non-empty username.
                if (!TextUtils.isEmpty(country.getAuthUsername()) && !TextUtils.isEmpty(host) && host.equals(httpConfig.getHost())) {
                    handler.proceed(country.getAuthUsername(), country.getAuthPassword());
                }
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.contains("#")) {
                    if (isAdded()) {
                        // a url with an anchor is opened outside the app,
                        // unless the activity is being recreated by a configuration change
                        if (!isChangingConfig(getActivity())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            getActivity().finish();
                            return true;
                        }
                    }
                }
                // Every other URL is loaded into this same web view, as is an anchor URL while the
                // fragment is detached or the activity is changing configuration. Returning true
                // tells WebView that the app has taken over the navigation.
                webView.loadUrl(url);
                return true;
            }
        };
    }

    @Override
    public WebViewJSInterface createWebViewJSInterface() {
        return super.createWebViewJSInterface();
    }

    /**
     * A fragment with no activity counts as not changing configuration.
     */
    private boolean isChangingConfig(Activity activity) {
        return activity != null && activity.isChangingConfigurations();
    }
}
