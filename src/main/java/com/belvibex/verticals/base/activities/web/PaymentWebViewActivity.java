/*
 * Shows a payment page in the web view screen and reports the outcome back to the caller. It
 * reuses WebViewActivity's setup but swaps in a PaymentWebFragment, which calls onPaymentSuccess
 * or onPaymentError. Each callback puts a PaymentResult for the loaded url under KEY_RESULT, sets
 * RESULT_OK and finishes. The startPayment helpers check a feature flag and, when it is on, open
 * MotorsWebViewActivity with a payments flag instead; the fragment variant keeps the same
 * REQUEST_CODE.
 */
package com.belvibex.verticals.base.activities.web;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.common.AppProvider;
import com.belvibex.verticals.base.data.payments.PaymentErrorResult;
import com.belvibex.verticals.base.data.payments.PaymentResult;
import com.belvibex.verticals.base.fragments.JSInterfaceWebFragment;
import com.belvibex.verticals.base.fragments.web.PaymentWebFragment;
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity;

@Deprecated
public class PaymentWebViewActivity extends WebViewActivity implements PaymentWebFragment.OnPaymentResultListener {

    public static final String KEY_RESULT = "RESULT";
    public static final int REQUEST_CODE = 5886;

    /**
     * Plain startActivity: the caller cannot receive the PaymentResult from a screen opened this
     * way.
     */
    public static void startActivity(final Activity activity, final String url, final String title) {
        final Intent intent = new Intent(activity, PaymentWebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(final Fragment fragment, final String url, final String title) {
        final Intent intent = new Intent(fragment.getActivity(), PaymentWebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startPaymentWebViewActivityForResult(Fragment fragment, String url, String title) {
        // With the flag on, the other activity gets lowercase url and title keys plus a PAYMENTS
        // flag instead of the URL and TITLE keys used here; results still arrive under
        // REQUEST_CODE.
        if(AppProvider.getFeatureFlag().isOn("CARS-52114")) {
            Intent intent = new Intent(fragment.getActivity(), MotorsWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("PAYMENTS", true);

            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            startActivityForResult(fragment, url, title);
        }
    }

    public static void startPaymentWebViewWithAlog(final Activity activity, final String url, final String title) {
        if(AppProvider.getFeatureFlag().isOn("CARS-52114")) {
            Intent intent = new Intent(activity, MotorsWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("PAYMENTS", true);

            activity.startActivity(intent);
        } else {
            startActivity(activity, url, title);
        }
    }


    /**
     * Only the url reaches the payment fragment; skipGetNewResponse and fromDeepLink are not used.
     */
    @Override
    public JSInterfaceWebFragment createFragment(final String url, final boolean skipGetNewResponse, final boolean fromDeepLink) {
        return PaymentWebFragment.newInstance(url);
    }

    @Override
    public void onPaymentError(final String code, final String description) {
        // Failure is also sent with RESULT_OK, so callers must read PaymentResult.Result, not the
        // result code, to tell the outcomes apart.
        final PaymentResult paymentResult = new PaymentResult(url, PaymentResult.Result.Fail,
                new PaymentErrorResult(code, description));

        final Intent data = new Intent();
        data.putExtra(KEY_RESULT, paymentResult);
        setResult(Activity.RESULT_OK, data);
        finish();

    }

    @Override
    public void onPaymentSuccess() {
        final Intent data = new Intent();
        data.putExtra(KEY_RESULT, new PaymentResult(url, PaymentResult.Result.Success));
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
