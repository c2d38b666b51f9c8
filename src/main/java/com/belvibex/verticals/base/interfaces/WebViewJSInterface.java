/*
 * Bridge object exposed to a web view's JavaScript that turns requests from the page into native
 * actions. sendAPIRequest builds a Uri from a query string and posts its handling to the UI
 * thread. runSendApiRequest then reads named query parameters one after another, so a single
 * request can trigger several actions, such as opening an ad and then closing the screen. The
 * activity and fragment are held through weak references, so the bridge does not keep them alive.
 */
package com.belvibex.verticals.base.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.belvibex.verticals.base.activities.MainActivity;
import com.belvibex.verticals.base.fragments.JSInterfaceWebFragment;
import com.belvibex.verticals.base.helpers.Helpers;
import com.belvibex.verticals.base.services.UserDetailsSyncIntentService;
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.belviria.presentation.navigation.PostActivityNavigation;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;

public class WebViewJSInterface {

    private WeakReference<JSInterfaceWebFragment> fragment;
    private WeakReference<Context> context;
    /**
     * Set from showHomeMode; when true, the screen is finished after a nativeView navigation.
     */
    private boolean closeWhenStartNativeView;

    public WebViewJSInterface(Context context, JSInterfaceWebFragment fragment, boolean showHomeMode) {
        this.fragment = new WeakReference<>(fragment);
        this.context = new WeakReference<>(context);
        this.closeWhenStartNativeView = showHomeMode;
    }

    @JavascriptInterface
    public boolean sendAPIRequest(String requestStringNotDecoded, AppConfig appConfig, HttpConfig httpConfig) {
        // Without an HTTP config the Uri holds only the query, e.g. a=1 becomes ?a=1, which is
        // enough because only parameters are read.
        String baseUrl = httpConfig != null ? httpConfig.getBaseUrl() : "";
        Uri request = Uri.parse(baseUrl + "?" + requestStringNotDecoded);
        // The stored context must be an Activity or this cast throws; if it has been collected,
        // nothing happens. The return value is always false.
        final Activity activity = (Activity) context.get();
        if (activity != null) {
            activity.runOnUiThread(() -> runSendApiRequest(request, activity));
        }
        return false;
    }

    private void runSendApiRequest(Uri request, Activity activity) {
        // Read again because the posted runnable may run after the activity is gone.
        final Activity currentActivity = (Activity) context.get();
        if (currentActivity != null) {
            // An empty parameter value is treated as absent, here and in the checks below.
            if (!Helpers.getParameterValueFromUri(request, "nativeView").equals("")) {
                try {
                    // dataUrl is URL-decoded as UTF-8 before use; an unknown nativeView value does
                    // nothing.
                    switch (Helpers.getParameterValueFromUri(request, "nativeView")) {
                        case "ad":
                            SingleAdActivity.startSingleAdActivity(currentActivity, URLDecoder.decode(Helpers.getParameterValueFromUri(request, "dataUrl"), "utf-8"), false);
                            if (closeWhenStartNativeView) {
                                currentActivity.finish();
                            }
                            break;
                        case "index": {
                            MainActivity.startMainActivityWithClearTopAndShowHome(currentActivity);
                            if (closeWhenStartNativeView) {
                                currentActivity.finish();
                            }
                            break;
                        }
                        case "adding": {
                            // Built from the activity captured when the request was posted, not
                            // the one read again above.
                            new PostActivityNavigation(activity).startForEdit(
                                    URLDecoder.decode(Helpers.getParameterValueFromUri(request, "dataUrl"), "utf-8"));
                            if (closeWhenStartNativeView){
                                currentActivity.finish();
                            }
                            break;
                        }
                    }
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            // Opens the decoded URL in an app that accepts browsable VIEW intents; failures, such
            // as no matching app, are swallowed.
            if (!Helpers.getParameterValueFromUri(request, "url").equals("")) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    browserIntent.setData(Uri.parse(URLDecoder.decode(Helpers.getParameterValueFromUri(request, "url"), "utf-8")));
                    currentActivity.startActivity(browserIntent);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (Exception ignore) {
                }
            }
            // This flag and the next two act only when the activity implements
            // WebJSCallbackInterface.
            if (Helpers.getParameterValueFromUri(request, "goBack").equals("1")) {
                if (currentActivity instanceof WebJSCallbackInterface) {
                    ((WebJSCallbackInterface) currentActivity).onBack();
                }
            }
            if (Helpers.getParameterValueFromUri(request, "goToMyAccount").equals("1")) {
                if (currentActivity instanceof WebJSCallbackInterface) {
                    MainActivity.startMainActivityWithRouteToAccount(currentActivity);
                }
            }
            // back=1 enables and back=0 disables the web view's back handling; any other value
            // leaves it unchanged.
            if (Helpers.getParameterValueFromUri(request, "back").equals("1")) {
                if (currentActivity instanceof WebJSCallbackInterface) {
                    ((WebJSCallbackInterface) currentActivity).onSetWebViewBackAvailable(true);
                }
            } else if (Helpers.getParameterValueFromUri(request, "back").equals("0")) {
                if (currentActivity instanceof WebJSCallbackInterface) {
                    ((WebJSCallbackInterface) currentActivity).onSetWebViewBackAvailable(false);
                }
            }
            // Any non-empty user_id starts the user details sync; the value itself is not passed
            // on.
            if (!Helpers.getParameterValueFromUri(request, "user_id").equals("")) {
                UserDetailsSyncIntentService.startService(context.get());
            }
            // Checked last, so the screen closes only after every action above has been started.
            if (!Helpers.getParameterValueFromUri(request, "closewebview").equals("")) {
                currentActivity.finish();
            }
        }
    }

    @JavascriptInterface
    public boolean hideBack() {
        return true;
    }
}
