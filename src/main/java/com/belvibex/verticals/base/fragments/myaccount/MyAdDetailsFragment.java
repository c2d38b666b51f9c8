/*
 * Shows the details of one of the user's own ads and the actions allowed on it. onCreate reads the
 * ad id, title and message count, either from a wrapped MyAccountAd or from three separate
 * arguments, and the loader then fetches details for that id. Once data is loaded, the fill hook
 * draws the photo, category path, moderation status and reply counters. It hides every action
 * button, then shows and wires only those named in the response's action list, most of them
 * through one MyAdActionsController. Results from deactivation, payment, chat and editing return
 * through onActivityResult. A payment result is stored there and shown as a dialog in the next
 * onResume, and changes that end the ad set a "make_refresh" result and finish the host activity.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.activities.myadslists.DeactivateMyAdActivity;
import com.belvibex.verticals.base.activities.web.PaymentWebViewActivity;
import com.belvibex.verticals.base.data.net.responses.BaseResponse;
import com.belvibex.verticals.base.data.net.responses.myaccount.MyAdDetailsResponse;
import com.belvibex.verticals.base.data.payments.PaymentErrorResult;
import com.belvibex.verticals.base.data.payments.PaymentResult;
import com.belvibex.verticals.base.fragments.LoaderManagerProvider;
import com.belvibex.verticals.base.fragments.SimpleBaseLoadDataFragment;
import com.belvibex.verticals.base.fragments.dialogs.ModerationReasonDialog;
import com.belvibex.verticals.base.fragments.dialogs.simple.SimpleDialogFragment;
import com.belvibex.verticals.base.fragments.dialogs.simple.SimpleNegativeDialogListener;
import com.belvibex.verticals.base.fragments.dialogs.simple.SimplePositiveDialogListener;
import com.belvibex.verticals.base.fragments.myaccount.dialogs.ProgressRetryDialogListener;
import com.belvibex.verticals.base.fragments.myaccount.dialogs.RemoveAdDialogFragment;
import com.belvibex.verticals.base.fragments.myaccount.utils.MyAdDetailsFragmentFormatter;
import com.belvibex.verticals.base.logic.loaders.GetMyAdDetailsLoader;
import com.belvibex.verticals.base.logic.myad.MyAdActionsController;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.utils.util.CarsStringUtils;
import com.belvibex.verticals.base.utils.util.ToastUtil;
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity;
import com.belvibex.verticals.cars.deeplinks.viewmodel.entities.DeepLinkingType;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.ModeratedReason;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity;
import com.evtavia.legacy.presentation.activities.ChatViewModelActivity;
import com.belviria.domain.experiment.PostingWebViewExperimentUTMBuilder;
import com.belviria.domain.usecase.ShouldDisplayPostingWebViewUseCase;
import com.belviria.presentation.navigation.PostActivityNavigation;
import com.squareup.picasso.Picasso;
import com.views.ViewUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import pl.otomoto.R;

public class MyAdDetailsFragment extends SimpleBaseLoadDataFragment<MyAdDetailsResponse> implements MyAdActionsController.MyAdActionsInterface, View.OnClickListener, SimplePositiveDialogListener, ProgressRetryDialogListener<BaseResponse, Exception>, ModerationReasonDialog.Listener, SimpleNegativeDialogListener, LoaderManagerProvider {

    /**
     * Empty callback passed to each MyAdActionsController as its actions interface, so the
     * controller gets a listener whose call does nothing.
     */
    private MyAdActionsController.MyAdActionsInterface actionsInterface = () -> {
    };
    private static final String ARG_AD_ID = "ad_id";
    private static final String ARG_TITLE_ID = "ad_title";
    /**
     * Deep-link action key, read once and then removed by checkDeepLinkingAction.
     */
    private static final String ARG_DEEP_LINKING_ACTION = "autologin";
    private static final String ARG_NO_OF_MESSAGES = "no_of_messages";
    /**
     * Key for a Parceler-wrapped MyAccountAd. When present, decodeArguments uses it instead of the
     * id, title and message-count keys.
     */
    private static final String ARG_AD = "ad";
    private String adId;
    private String adTitle;
    private ImageView photo;
    private TextView moderationBtn;
    private Button showAdBtn;
    private Button refreshButton, confirmButton, highlightButton, editButton, activateButton, endButton, deactivateButton;
    private TextView highlightedLabel, topAdLabel, urgentLabel, price, fromValue, toValue, phonesCount, viewsCount, noPhoto;
    private View showReplyBtn, moderationMessageContainer;
    /**
     * Reply count from the arguments, used by setReplyButton only when the response reports that
     * total answers are unavailable.
     */
    private int noOfMessages;
    private TextView totalReplyCounterView, newReplyCounterView;
    private TextView categoriesPathText;
    private TextView moderationMessage;
    private static final String DIALOG_DELETE_TAG = "delete_dialog";

    /**
     * Request code on the payment-success dialog. Closing that dialog reaches
     * onNegativeButtonClicked with it, which reloads the details.
     */
    private static final int REQUEST_CODE_PAYMENT_SUCCESS_DIALOG_CLOSE = 123;
    private static final String DIALOG_PAYMENT_RESULT_TAG = "payment_result_dialog";
    /**
     * Set in onActivityResult and consumed by the next onResume, which clears it so the dialog
     * appears only once.
     */
    private PaymentResult paymentResult;

    /**
     * Non-null only when the fragment was built from a MyAccountAd. Otherwise
     * generateParamsViewsInLayout leaves price, dates and counters untouched.
     */
    private MyAccountAd myAd;
    private MyAdDetailsFragmentFormatter myAdDetailsFragmentFormatter = new MyAdDetailsFragmentFormatter();

    /**
     * Injected by AndroidSupportInjection in onCreate, before the base onCreate runs.
     */
    @Inject
    ShouldDisplayPostingWebViewUseCase shouldDisplayPostingWebViewUseCase;

    @Inject
    PostingWebViewExperimentUTMBuilder postingWebViewExperimentUTMBuilder;

    @Override
    public View createDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ad_details, container, false);
        photo = view.findViewById(R.id.photo);
        categoriesPathText = view.findViewById(R.id.categories_path);
        highlightedLabel = view.findViewById(R.id.highlightedLabel);
        topAdLabel = view.findViewById(R.id.topAdLabel);
        urgentLabel = view.findViewById(R.id.urgentLabel);
        moderationMessageContainer = view.findViewById(R.id.moderationMessageContainer);
        moderationMessage = view.findViewById(R.id.moderationMessage);

        moderationBtn = view.findViewById(R.id.moderationBtn);
        moderationBtn.setOnClickListener(this);
        showAdBtn = view.findViewById(R.id.show_ad);
        showReplyBtn = view.findViewById(R.id.show_reply);
        totalReplyCounterView = view.findViewById(R.id.total_answers_text);
        // The total-replies text works as the button that opens the chat for this ad, handled in
        // onClick.
        totalReplyCounterView.setClickable(true);
        newReplyCounterView = view.findViewById(R.id.new_answers_text);

        showAdBtn.setOnClickListener(this);
        totalReplyCounterView.setOnClickListener(this);

        refreshButton = view.findViewById(R.id.action_btn_refresh);
        confirmButton = view.findViewById(R.id.action_btn_confirm);
        highlightButton = view.findViewById(R.id.action_btn_highlight);
        editButton = view.findViewById(R.id.action_btn_edit);
        activateButton = view.findViewById(R.id.action_btn_activate);
        endButton = view.findViewById(R.id.action_btn_end);
        deactivateButton = view.findViewById(R.id.action_btn_deactivate);

        price = view.findViewById(R.id.price);
        fromValue = view.findViewById(R.id.fromValue);
        toValue = view.findViewById(R.id.toValue);
        viewsCount = view.findViewById(R.id.viewsCount);
        phonesCount = view.findViewById(R.id.phonesCount);
        noPhoto = view.findViewById(R.id.nophoto);

        return view;
    }

    @Override
    public View createEmptyDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public Loader<TaskResponse<MyAdDetailsResponse>> createLoader(Context context, int loaderId, Bundle data) {
        // adId comes from decodeArguments in onCreate, so it is set before any loader is created.
        return new GetMyAdDetailsLoader(context, adId, carsNetworkFacade);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paymentResult != null) {
            if (paymentResult.getResult() == PaymentResult.Result.Fail && paymentResult.getErrorResultData() != null) {
                PaymentErrorResult errorResult = paymentResult.getErrorResultData();
                SimpleDialogFragment.Builder dialogFragmentBuilder = new SimpleDialogFragment.Builder();

                dialogFragmentBuilder.setMessage(errorResult.getErrorDescription());
                dialogFragmentBuilder.setTitle(errorResult.getError());
                dialogFragmentBuilder.setNegativeButtonText(R.string.close);
                dialogFragmentBuilder.build().show(getChildFragmentManager(), DIALOG_PAYMENT_RESULT_TAG);
            } else if (paymentResult.getResult() == PaymentResult.Result.Success) {
                SimpleDialogFragment.Builder dialogFragmentBuilder = new SimpleDialogFragment.Builder();
                dialogFragmentBuilder.setMessage(R.string.promotion_success_screen_positive_title);
                dialogFragmentBuilder.setTitle(R.string.payment_successfull);
                dialogFragmentBuilder.setNegativeButtonText(R.string.close);
                // With this request code, closing the success dialog triggers reloadContent so the
                // promoted state is fetched again.
                dialogFragmentBuilder.setRequestCode(REQUEST_CODE_PAYMENT_SUCCESS_DIALOG_CLOSE);
                dialogFragmentBuilder.build().show(getChildFragmentManager(), DIALOG_PAYMENT_RESULT_TAG);
            }
            paymentResult = null;
        }
    }

    @Override
    public void fillViewWithDetails() {
        fillViewWithAdDetailsFromDefinition();
    }

    @Override
    public void onEndSuccessfully(BaseResponse result) {
        // Called after the removal dialog succeeds: shows a toast, then hands a refresh result to
        // the caller and closes the screen.
        ToastUtil.show(this, R.string.ad_details_removed);
        prepareToRefresh();
    }

    @Override
    public void onEndWithError(Exception exception) {
    }

    /**
     * Sets RESULT_OK with make_refresh=true before finishing, so the screen that started this one
     * can reload. This requires the fragment to still be attached to its activity.
     */
    private void prepareToRefresh() {
        setResultToRefresh();
        getActivity().finish();
    }

    private void fillViewWithAdDetailsFromDefinition() {
        fillPhotoContainer();
        fillCategoryPath();
        fillRibbonFlags();
        // Every action button is hidden first, so after a reload only the actions present in the
        // new response remain visible. The show-ad button is hidden here and then shown again only
        // if preview is allowed.
        ViewUtils.show(showAdBtn, false);
        ViewUtils.show(refreshButton, false);
        ViewUtils.show(confirmButton, false);
        ViewUtils.show(highlightButton, false);
        ViewUtils.show(editButton, false);
        ViewUtils.show(activateButton, false);
        ViewUtils.show(endButton, false);
        ViewUtils.show(deactivateButton, false);
        fillButtonsBaseOnOwnerActions();
        // The deep-link action is removed from the arguments once read, so it fires only on the
        // first fill of the view and not on a later reloadContent. A button whose action was not
        // offered in that fill has no listener, and its performClick does nothing.
        checkDeepLinkingAction();
        ViewUtils.show(showAdBtn, content.isCanPreview());
        fillModerationReason();
        setReplyButton();
        generateParamsViewsInLayout();
    }

    private void generateParamsViewsInLayout() {
        if (myAd != null) {
            // These values come from the MyAccountAd passed in the arguments, not from the loaded
            // response.
            price.setText(myAd.getPrice());
            fromValue.setText(myAd.getValidFrom());
            toValue.setText(myAd.getValidTo());
            // The counts are turned into strings, because setText with a bare int would treat it
            // as a string resource id.
            phonesCount.setText(String.valueOf(myAd.getPhoneViews()));
            viewsCount.setText(String.valueOf(myAd.getViews()));
        }
    }

    private void setReplyButton() {
        // Prefers the server's total answers and falls back to the count passed when the fragment
        // was created.
        if (content.isTotalAnswersAvailable()) {
            setReplyButtonCount(content.getTotalAnswers());
        } else {
            setReplyButtonCount(noOfMessages);
        }
    }

    private void fillCategoryPath() {
        categoriesPathText.setText(generateSpannableCategoryPath());
    }

    private void fillModerationReason() {
        /*
         * Unpaid ads show no message container. Waiting or limited ads show the status label
         * without the moderation button. Moderated ads show the status label and the moderation
         * button when a moderation reason exists. Any other ad shows its status label if one is given.
         */
        int defaultStatusColor = Color.parseColor("#F9A11B");
        // Requires a non-null status and status type from the response, since both are compared
        // with equals on the returned value.
        if (content.getStatus().equals("unpaid")) {
            // do not show message container at all
            moderationMessageContainer.setVisibility(View.GONE);
        } else if (content.getStatusType().equals("waiting") || content.getStatus().equals("limited")) {
            // just text
            moderationMessage.setText(content.getStatusLabel());
            // This branch sets text, colour and button visibility but leaves the container's
            // visibility as it already was.
            moderationMessageContainer.setBackgroundColor(defaultStatusColor);
            moderationBtn.setVisibility(View.GONE);
        } else if (content.getStatusType().equals("moderated")) {
            // moderation reason button if applicable
            moderationMessageContainer.setVisibility(View.VISIBLE);
            if (content.getStatusLabel() != null) {
                moderationMessage.setText(content.getStatusLabel());
            }
            // The button is shown only with a reason, so onModerationEditStarted can read
            // content's moderation reason when reached from it.
            if (content.getModerationReason() != null) {
                moderationBtn.setVisibility(View.VISIBLE);
            } else {
                moderationBtn.setVisibility(View.GONE);
            }
        } else {
            // just text (if exists)
            if (content.getStatusLabel() != null) {
                moderationMessageContainer.setVisibility(View.VISIBLE);
                moderationMessageContainer.setBackgroundColor(defaultStatusColor);
                moderationMessage.setText(content.getStatusLabel());
                moderationBtn.setVisibility(View.GONE);
            } else {
                moderationMessageContainer.setVisibility(View.GONE);
            }
        }

    }

    private Spanned generateSpannableCategoryPath() {
        // Builds an HTML string in which every part but the last is followed by " > " and the last
        // part is bold. For example, Cars, Audi, A4 gives "Cars > Audi > <b>A4</b>". A null or
        // empty path yields an empty string.
        StringBuilder result = new StringBuilder();

        if (content.getCategoryPath() != null) {
            List<String> categoryPath = content.getCategoryPath();
            int numberOfParts = categoryPath.size();
            int currentNumber = 0;
            for (String pathPart : categoryPath) {
                currentNumber++;
                if (currentNumber == numberOfParts) {
                    result.append("<b>");
                    result.append(pathPart);
                    result.append("</b>");
                } else {
                    result.append(pathPart);
                    result.append(" > ");
                }
            }
        }

        return CarsStringUtils.fromHtml(result.toString());
    }

    private void fillRibbonFlags() {
        // All three ribbon labels are hidden on every fill, whatever the response contains.
        ViewUtils.show(highlightedLabel, false);
        ViewUtils.show(topAdLabel, false);
        ViewUtils.show(urgentLabel, false);
    }

    private void fillPhotoContainer() {
        // Without a photo URI the image view is removed and the placeholder text is shown. With
        // one, the placeholder becomes INVISIBLE, keeping its space, and Picasso loads the image
        // into the cropped view.
        if (content.getPhotoUri() == null) {
            photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            photo.setVisibility(View.GONE);
            noPhoto.setVisibility(View.VISIBLE);
        } else {
            photo.setVisibility(View.VISIBLE);
            noPhoto.setVisibility(View.INVISIBLE);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(content.getPhotoUri()).into(photo);
        }
    }

    private void fillButtonsBaseOnOwnerActions() {
        // A null or empty action list returns early, leaving every action button hidden as set by
        // the caller.
        List<AdActions> actions = content.getActionDetails();

        if (actions == null || actions.isEmpty()) {
            return;
        }

        // One controller is created per fill and shared by every listener set in the loop below.
        MyAdActionsController myAdActionsController = new MyAdActionsController(getContext(), this, this, actionsInterface, this.carsTracker, carsNetworkFacade);

        for (AdActions adAction : actions) {
            Button b = null;
            // Unknown action types leave b null and are ignored. "remove" and "finish" both use
            // endButton, and "activate" and "activateAndPay" both use activateButton, so if both
            // of a pair are listed, the later one's listener and label win.
            switch (adAction.getType()) {
                case "edit": {
                    b = editButton;
                    // The edit URL is captured at fill time, so a click uses the URL from the
                    // response that drew the button.
                    String editUrl = content.getEditUrl();
                    editButton.setOnClickListener(view -> editAdAction(editUrl, view));
                    break;
                }
                case "remove":
                    b = endButton;
                    endButton.setOnClickListener(view -> deleteAdAction(myAdActionsController, view));
                    break;
                case "confirm":
                    b = confirmButton;
                    confirmButton.setOnClickListener(view -> myAdActionsController.confirmAd());
                    break;
                case "activate":
                    b = activateButton;
                    activateButton.setOnClickListener(view -> myAdActionsController.activateAd());
                    break;
                case "activateAndPay": {
                    b = activateButton;
                    String url = adAction.getUrl();
                    activateButton.setOnClickListener(view -> payAndActivateAction(myAdActionsController, url, view));
                    break;
                }
                case "finish":
                    b = endButton;
                    endButton.setOnClickListener(this::deactivateAdAction);
                    break;
                case "refresh":
                    b = refreshButton;
                    refreshButton.setOnClickListener(view -> myAdActionsController.refreshAd());
                    break;
                case "promote": {
                    b = highlightButton;
                    String url = adAction.getUrl();
                    highlightButton.setOnClickListener(view -> promoteAdAction(myAdActionsController, url, view));
                    break;
                }
            }
            // Server-disabled actions stay visible but are not enabled, and each shows the label
            // sent with its action.
            if (b != null) {
                ViewUtils.show(b, true);
                b.setText(adAction.getLabel());
                b.setClickable(true);
                b.setFocusable(true);
                b.setEnabled(adAction.isEnabled());
            }
        }
    }

    private void payAndActivateAction(MyAdActionsController myAdActionsController, String url, View view) {
        // Promotion and pay-to-activate both open the payment flow with the URL sent with that
        // action.
        myAdActionsController.startPaymentActivity(this, url);
    }

    private void promoteAdAction(MyAdActionsController myAdActionsController, String url, View view) {
        myAdActionsController.startPaymentActivity(this, url);
    }

    private void deactivateAdAction(View view) {
        // onActivityResult handles DeactivateMyAdActivity.REQUEST_CODE and finishes this screen
        // when make_refresh comes back true.
        DeactivateMyAdActivity.startActivityForResult(this, adId, adTitle);
    }

    private void editAdAction(String url, View view) {
        // Opens the posting screen for the ad's edit URL captured when the buttons were filled.
        new PostActivityNavigation(getContext()).startForResult(this, url, null, 0);
    }

    private void deleteAdAction(MyAdActionsController myAdActionsController, View view) {
        // The confirmation dialog is shown in the child fragment manager.
        myAdActionsController.showConfirmDeleteAdDialog(getChildFragmentManager());
    }

    private void checkDeepLinkingAction() {
        if (getArguments() != null && getArguments().containsKey(ARG_DEEP_LINKING_ACTION)) {
            String action = getArguments().getString(ARG_DEEP_LINKING_ACTION);
            getArguments().remove(ARG_DEEP_LINKING_ACTION);
            DeepLinkingType type = DeepLinkingType.Companion.findType(action);
            // Only refresh, remove, confirm and activate deep links map to a button click, which
            // reuses whatever listener that button got in this fill. Every other type is ignored.
            switch (type) {
                case AD_REFRESH:
                    refreshButton.performClick();
                    break;
                case AD_REMOVE:
                    endButton.performClick();
                    break;
                case AD_CONFIRM:
                    confirmButton.performClick();
                    break;
                case AD_ACTIVATE:
                    activateButton.performClick();
                    break;
                default:
                    // do nothing
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case DeactivateMyAdActivity.REQUEST_CODE:
                // The deactivation screen must report make_refresh=true with RESULT_OK for this
                // screen to finish and pass the refresh request on.
                if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("make_refresh", false)) {
                    prepareToRefresh();
                }
                break;
            case PaymentWebViewActivity.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Only stored here. The dialog for it is built in onResume.
                    paymentResult = data.getParcelableExtra("RESULT");
                }
                break;
            case 9854:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String singleAdId = data.getStringExtra("adId");
                    // A missing extra becomes null and leaves its counter unchanged. For example,
                    // 5 unread answers with noOfReadResponses 2 becomes 3, and 7 total with
                    // noOfRemovedResponses 1 becomes 6.
                    Integer unreadMsg = data.hasExtra("noOfReadResponses") ? data.getIntExtra("noOfReadResponses", 0) : null;
                    Integer deletedResponses = data.hasExtra("noOfRemovedResponses") ? data.getIntExtra("noOfRemovedResponses", 0) : null;

                    if (content != null) {
                        if (unreadMsg != null) {
                            content.setUnreadedAnswers(content.getUnreadedAnswers() - unreadMsg);
                        }
                        if (deletedResponses != null) {
                            content.setTotalAnswers(content.getTotalAnswers() - deletedResponses);
                        }
                        // Redraws the reply block with the adjusted counts and puts the new totals
                        // and ad id into the activity result, without finishing the screen.
                        setReplyButton();
                        Intent msgData = new Intent();
                        msgData.putExtra("total_messages", content.getTotalAnswers());
                        msgData.putExtra("unread_messages", content.getUnreadedAnswers());
                        msgData.putExtra("ad_id", singleAdId);
                        getActivity().setResult(Activity.RESULT_OK, msgData);
                    }
                }
                break;
            case 993:
                // This result code reloads the details whatever the result code or data.
                reloadContent();
                break;
        }
    }

    private void setReplyButtonCount(int count) {
        // A positive count shows the reply block with formatted text. A zero or negative count
        // hides the whole block. The badge for new replies always uses content's unread answers,
        // even when count came from the arguments.
        if (count > 0) {
            showReplyBtn.setVisibility(View.VISIBLE);
            String numberOfRepliesWithComma = myAdDetailsFragmentFormatter.formatCounter(getString(R.string.ad_details_replies), count);
            totalReplyCounterView.setText(numberOfRepliesWithComma);

            int numberOfNewReplies = content.getUnreadedAnswers();
            if (numberOfNewReplies > 0) {
                newReplyCounterView.setVisibility(View.VISIBLE);
                newReplyCounterView.setText(String.valueOf(numberOfNewReplies));
            } else {
                newReplyCounterView.setVisibility(View.GONE);
            }

        } else {
            showReplyBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_ad:
                // Opens the ad preview from the response's preview URL. This button is visible
                // only when the response allows preview.
                SingleAdActivity.startSingleAdActivity(getActivity(), content.getPreviewUrl(), true);
                break;
            case R.id.total_answers_text:
                startChatActivityForSingleAdForResult(this, adId);
                break;
            default:
                break;
        }
    }

    private void startChatActivityForSingleAdForResult(Fragment fragment, String adId) {
        ChatViewModelActivity.Companion.startForSingleAdForResult(fragment, adId);
    }

    private void setResultToRefresh() {
        final Intent intent = new Intent();
        intent.putExtra("make_refresh", true);
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Builds the fragment without a MyAccountAd, so myAd stays null and price, validity dates and
     * counters are not filled.
     */
    public static MyAdDetailsFragment newInstance(String id, String title, int numberOfMessages) {
        MyAdDetailsFragment myAdDetailsFragment = new MyAdDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_AD_ID, id);
        args.putString(ARG_TITLE_ID, title);
        args.putInt(ARG_NO_OF_MESSAGES, numberOfMessages);
        myAdDetailsFragment.setArguments(args);
        return myAdDetailsFragment;
    }

    public static MyAdDetailsFragment newInstance(MyAccountAd ad) {
        MyAdDetailsFragment myAdDetailsFragment = new MyAdDetailsFragment();
        Bundle args = new Bundle();
        // The ad is wrapped with Parceler, and decodeArguments unwraps it with the same library.
        args.putParcelable(ARG_AD, Parcels.wrap(ad));
        myAdDetailsFragment.setArguments(args);
        return myAdDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and decodeArguments, so injected fields are set
        // before any later lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        decodeArguments();
    }

    @Override
    public void onModerationEditStarted(ModeratedReason reason, String analyticsPostingContext, String endpointUrl, String experimentCampaignName) {
        // Acts only when the loaded moderation reason can be fixed. This relies on that reason
        // being non-null, which holds when called from the moderation button.
        if (content.getModerationReason().getCanFix()) {
            String editUrl = content.getEditUrl();
            if (content.getModerationReason().getReedit() != null) {
                // When a re-edit value exists, it is appended to the edit URL as a "reedit" query
                // parameter. Otherwise the plain edit URL is used.
                Uri.Builder builder = Uri.parse(content.getEditUrl()).buildUpon();
                builder.appendQueryParameter("reedit", content.getModerationReason().getReedit());
                editUrl = builder.build().toString();
            }
            // When the web-view experiment is on and the UTM builder returns a campaign name, a
            // web view opens with that name. In every other case the native edit flow starts with
            // the edit URL and endpoint.
            if (shouldDisplayPostingWebViewUseCase.invoke()) {
                String campaignName = postingWebViewExperimentUTMBuilder.applyFor(experimentCampaignName);
                if (campaignName != null) {
                    MotorsWebViewActivity.Companion.start(requireActivity(), campaignName, "", false, false);
                } else {
                    new PostActivityNavigation(requireActivity()).startForEdit(editUrl, endpointUrl);
                }
            } else {
                new PostActivityNavigation(requireActivity()).startForEdit(editUrl, endpointUrl);
            }

        }
    }

    private void decodeArguments() {
        final Bundle extras = getArguments();

        // Without arguments, or with a wrapped ad that unwraps to null, adId and adTitle stay null
        // and noOfMessages stays 0.
        if (extras != null) {
            if (extras.containsKey(ARG_AD)) {
                myAd = Parcels.unwrap(extras.getParcelable(ARG_AD));
                if (myAd != null) {
                    adId = myAd.getId();
                    adTitle = myAd.getTitle();
                    noOfMessages = myAd.getTotalAnswers();
                }
            } else {
                adId = extras.getString(ARG_AD_ID);
                adTitle = extras.getString(ARG_TITLE_ID);
                noOfMessages = extras.getInt(ARG_NO_OF_MESSAGES);
            }
        }

    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Only the payment-success dialog reloads on close. Other negative clicks, such as on the
        // failure dialog, do nothing here.
        if (requestCode == REQUEST_CODE_PAYMENT_SUCCESS_DIALOG_CLOSE) {
            reloadContent();
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Code 15 confirms removal and opens the progress dialog for this ad's id and status type.
        // Its target is this fragment with the same code, and the fragment also implements
        // ProgressRetryDialogListener, whose success handler finishes the screen.
        if (requestCode == 15) {
            RemoveAdDialogFragment dialogFragment = RemoveAdDialogFragment.newInstance(R.string.ad_details_remove_ad_dialog,
                    R.string.ad_details_remove_removing_ad,
                    R.string.ad_details_remove_error_occured,
                    content.getId(),
                    content.getStatusType()
            );
            dialogFragment.setTargetFragment(this, 15);
            dialogFragment.show(getFragmentManager(), DIALOG_DELETE_TAG);
        }
    }
}
