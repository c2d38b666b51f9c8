/*
 * Shows a dialog with a close button and a button that opens a payment web view for a URL supplied
 * at creation. newInstance stores the URL in the arguments bundle. onActivityCreated injects
 * dependencies and copies the URL into positiveUrl. The positive-button handler then adds query
 * parameters to that URL before starting the web view. A trace holder is also exposed for the
 * instrumentation agent.
 */
package com.belvibex.verticals.base.fragments.myaccount.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvibex.verticals.base.activities.web.PaymentWebViewActivity;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import pl.otomoto.R;

@Instrumented
public class LimitReachedDialogFragment extends DialogFragment implements TraceFieldInterface {
    /**
     * Set by the instrumentation agent through _nr_setTrace; no other code in this class reads it.
     */
    public Trace _nr_trace;
    @Inject
    protected HttpConfig httpConfig;
    /**
     * Package-visible; it stays null until onActivityCreated copies it from the arguments.
     */
    String positiveUrl;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    // Opens the payment page for the positive URL with the app's query parameters added
    public static void onGoToBrowserClick(LimitReachedDialogFragment limitReachedDialogFragment, MaterialDialog materialDialog, DialogAction which) {
        String url = limitReachedDialogFragment.positiveUrl;
        // buildUpon keeps the existing path and query, and each appendQueryParameter encodes its
        // value and adds it after them. For example, a URL whose query is a=1 ends up with a=1,
        // then version, token and app_android.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("version", "1.8");
        builder.appendQueryParameter("token", UserManager.getDeviceToken(limitReachedDialogFragment.getContext()));
        builder.appendQueryParameter("app_android", "1");
        url = builder.build().toString();
        // The fragment itself is passed, so the web view's result is delivered back to this
        // fragment; the page title reuses the dialog's title string.
        PaymentWebViewActivity.startPaymentWebViewActivityForResult(limitReachedDialogFragment, url, limitReachedDialogFragment.getActivity().getString(R.string.postad_limit_title));
    }

    /**
     * Putting the URL in the arguments bundle rather than a field lets it survive the fragment
     * being recreated, for example after a rotation.
     */
    public static LimitReachedDialogFragment newInstance(String positiveUrl) {
        LimitReachedDialogFragment fragment = new LimitReachedDialogFragment();
        Bundle args = new Bundle();
        args.putString("positiveUrl", positiveUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before super, so httpConfig is already set when base-class code runs. The
        // arguments lookup relies on the fragment having been built through newInstance.
        AndroidSupportInjection.inject(this);
        super.onActivityCreated(savedInstanceState);
        this.positiveUrl = getArguments().getString("positiveUrl");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the positive button is given a callback here; the negative button has no handler of
        // its own.
        return new MaterialDialog.Builder(getActivity()).title(R.string.postad_limit_title).content(R.string.postad_limit_body).negativeText(R.string.close).positiveText(R.string.post_go_to_browser).onPositive((dialog, which) -> onGoToBrowserClick(this, dialog, which)).build();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
