/*
 * Shows why a listing was moderated, using a ModeratedReason, edit URLs and an ad id passed
 * through the fragment arguments. newInstance packs them into a Bundle, and onCreate unpacks them
 * and derives the message text and whether the problem can be fixed. onCreateDialog then builds a
 * MaterialDialog whose buttons depend on that flag. When the problem can be fixed, the edit button
 * passes all four values to a Listener found by FragmentListenerResolver; otherwise only a close
 * button is shown. Links in the message open through DeepLinkingActivity.
 */
package com.belvibex.verticals.base.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belvibex.verticals.base.utils.listener.FragmentListenerResolver;
import com.belvibex.verticals.base.utils.util.PriceUtils;
import com.belvibex.verticals.base.utils.util.links.LinkMovementHandler;
import com.belvibex.verticals.cars.deeplinks.view.activities.DeepLinkingActivity;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.ModeratedReason;

import pl.otomoto.R;

public class ModerationReasonDialog extends DialogFragment {

    private static final String ARGS_KEY_REASON = "reasonKey";
    private static final String ARGS_KEY_EDIT_URL = "editUrl";
    private static final String ARGS_KEY_AD_ID = "adId";
    private static final String ARGS_KEY_EDIT_URL_WEB_VIEW = "editUrlWebView";

    /**
     * Callback looked up at click time by FragmentListenerResolver; it receives the four values
     * the dialog was created with.
     */
    public interface Listener {
        void onModerationEditStarted(ModeratedReason reason, String editUrl, String adId, String editUrlWebView);
    }

    /**
     * Filled from the arguments in onCreate. message and isRepairable are derived from reason and
     * must be set before onCreateDialog reads them.
     */
    protected ModeratedReason reason;
    protected String editUrl;
    protected String adId;
    protected String editUrlWebView;
    protected String message;
    protected boolean isRepairable;

    /**
     * The values go into the arguments Bundle rather than straight into fields, so onCreate can
     * read them back, also when the fragment is recreated.
     */
    public static ModerationReasonDialog newInstance(final ModeratedReason reason, final String editUrl,
                                                     final String adId, final String editUrlWebView) {
        final ModerationReasonDialog dialog = new ModerationReasonDialog();

        final Bundle args = new Bundle();
        args.putParcelable(ARGS_KEY_REASON, reason);
        args.putString(ARGS_KEY_EDIT_URL, editUrl);
        args.putString(ARGS_KEY_AD_ID, adId);
        args.putString(ARGS_KEY_EDIT_URL_WEB_VIEW, editUrlWebView);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getArguments();
        // Without arguments every field keeps its default (nulls and isRepairable false), so only
        // a close button is offered.
        if (extras != null) {
            this.reason = extras.getParcelable(ARGS_KEY_REASON);
            this.editUrl = extras.getString(ARGS_KEY_EDIT_URL);
            this.adId = extras.getString(ARGS_KEY_AD_ID);
            this.editUrlWebView = extras.getString(ARGS_KEY_EDIT_URL_WEB_VIEW);
            this.message = reason.getLabel();
            this.isRepairable = reason.getCanFix();
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // autoDismiss(false) stops the buttons from closing the dialog on their own, so each
        // handler that should close it calls dismiss itself.
        final MaterialDialog.Builder builder =  new MaterialDialog.Builder(getActivity())
                .title(R.string.ad_details_moderation_reason)
                .customView(getFormView(message), false).autoDismiss(false);

        if (isRepairable) {
            builder.positiveText(R.string.ad_details_edit_ad);
            builder.negativeText(R.string.close);

            // The listener is resolved on each click; if none is found, the click does nothing.
            // This handler does not call dismiss.
            builder.onPositive((materialDialog, dialogAction) ->  {

                final Listener listener = FragmentListenerResolver.resolve(ModerationReasonDialog.this, Listener.class);

                if (listener != null) {
                    listener.onModerationEditStarted(reason, editUrl, adId, editUrlWebView);
                }
            });

            builder.onNegative((materialDialog, dialogAction) -> dismiss());
        } else {
            builder.positiveText(R.string.close);
            builder.onPositive((materialDialog, dialogAction) -> dismiss());
        }

        return builder.build();
    }

    protected View getFormView(String message) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View view = inflater.inflate(R.layout.dialog_moderation_reason, null);

        TextView text = view.findViewById(R.id.reason);

        // The label is passed through PriceUtils.formatText before it is displayed.
        text.setText(PriceUtils.formatText(message));
        // Tapping a link starts DeepLinkingActivity with the link, launched from this dialog's
        // activity.
        LinkMovementHandler.LinkClickListener linkClickListener = (link) -> DeepLinkingActivity.Companion.start(getActivity(), link);
        LinkMovementHandler linkMovementHandler =  LinkMovementHandler.create();
        linkMovementHandler.setLinkClickListener(linkClickListener);

        // The custom movement method makes links in the text respond to taps and routes them to
        // the listener above.
        text.setMovementMethod(linkMovementHandler);

        return view;
    }

    @Override
    public void dismiss() {
        // Skips dismissal when the fragment has no activity or its activity is finishing, so a
        // late button tap does nothing in that state.
        Activity activity = getActivity();
        if (activity == null ||
                activity.isFinishing()) {
            return;
        }

        super.dismiss();
    }
}
