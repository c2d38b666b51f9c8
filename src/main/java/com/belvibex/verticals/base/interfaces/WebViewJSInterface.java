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
    private boolean closeWhenStartNativeView;

    public WebViewJSInterface(Context context, JSInterfaceWebFragment fragment, boolean showHomeMode) {
        this.fragment = new WeakReference<>(fragment);
        this.context = new WeakReference<>(context);
        this.closeWhenStartNativeView = showHomeMode;
    }

    @JavascriptInterface
    public boolean sendAPIRequest(String requestStringNotDecoded, AppConfig appConfig, HttpConfig httpConfig) {
        String baseUrl = httpConfig != null ? httpConfig.getBaseUrl() : "";
        Uri request = Uri.parse(baseUrl + "?" + requestStringNotDecoded);
        final Activity activity = (Activity) context.get();
        if (activity != null) {
            activity.runOnUiThread(() -> runSendApiRequest(request, activity));
        }
        return false;
    }

    private void runSendApiRequest(Uri request, Activity activity) {
        final Activity activity1 = (Activity) context.get();
        if (activity1 != null) {
            if (!Helpers.getParameterValueFromUri(request, "nativeView").equals("")) {
                try {
                    switch (Helpers.getParameterValueFromUri(request, "nativeView")) {
                        case "ad":
                            SingleAdActivity.startSingleAdActivity(activity1, URLDecoder.decode(Helpers.getParameterValueFromUri(request, "dataUrl"), "utf-8"), false);
                            if (closeWhenStartNativeView) {
                                activity1.finish();
                            }
                            break;
                        case "index": {
                            MainActivity.startMainActivityWithClearTopAndShowHome(activity1);
                            if (closeWhenStartNativeView) {
                                activity1.finish();
                            }
                            break;
                        }
                        case "adding": {
                            new PostActivityNavigation(activity).startForEdit(
                                    URLDecoder.decode(Helpers.getParameterValueFromUri(request, "dataUrl"), "utf-8"));
                            if (closeWhenStartNativeView){
                                activity1.finish();
                            }
                            break;
                        }
                    }
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            if (!Helpers.getParameterValueFromUri(request, "url").equals("")) {
                try {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent2.setData(Uri.parse(URLDecoder.decode(Helpers.getParameterValueFromUri(request, "url"), "utf-8")));
                    activity1.startActivity(intent2);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (Exception ignore) {
                }
            }
            if (Helpers.getParameterValueFromUri(request, "goBack").equals("1")) {
                if (activity1 instanceof WebJSCallbackInterface) {
                    ((WebJSCallbackInterface) activity1).onBack();
                }
            }
            if (Helpers.getParameterValueFromUri(request, "goToMyAccount").equals("1")) {
                if (activity1 instanceof WebJSCallbackInterface) {
                    MainActivity.startMainActivityWithRouteToAccount(activity1);
                }
            }
            if (Helpers.getParameterValueFromUri(request, "back").equals("1")) {
                if (activity1 instanceof WebJSCallbackInterface) {
                    ((WebJSCallbackInterface) activity1).onSetWebViewBackAvailable(true);
                }
            } else if (Helpers.getParameterValueFromUri(request, "back").equals("0")) {
                if (activity1 instanceof WebJSCallbackInterface) {
                    ((WebJSCallbackInterface) activity1).onSetWebViewBackAvailable(false);
                }
            }
            if (!Helpers.getParameterValueFromUri(request, "user_id").equals("")) {
                UserDetailsSyncIntentService.startService(context.get());
            }
            if (!Helpers.getParameterValueFromUri(request, "closewebview").equals("")) {
                activity1.finish();
            }
        }
    }

    @JavascriptInterface
    public boolean hideBack() {
        return true;
    }
}
