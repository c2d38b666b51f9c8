/*
 * Shows one chat thread about an ad. It loads the conversation through a loader and renders the ad
 * header, the message list and the other user's contacts. It lets the user send text, attach
 * files, pick canned seller replies, and star, archive, restore or block. Each server action runs
 * through initLoader with its own loader id, and each callback destroys its loader when done so
 * the next request builds a fresh one. The fetched MyConversationResponse is the shared state that
 * the menu, dialogs, tracking and exit result read, so most actions assume it has loaded. A
 * broadcast receiver and a notification check in onResume reload the thread when new messages
 * arrive for it.
 */
package com.evtavia.legacy.presentation.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.auth.usecase.IsUserLoggedUseCase;
import com.miratra.ViewExtensionsKt;
import com.belvibex.verticals.base.activities.AttachFilesActivity;
import com.belvibex.verticals.base.data.UploadingFile;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.listing.AdListWithNoResult;
import com.belvibex.verticals.base.data.net.responses.AnswerSentResponse;
import com.belvibex.verticals.base.data.net.responses.BaseResponse;
import com.belvibex.verticals.base.data.net.responses.conversation.AdConversationAnswer;
import com.belvibex.verticals.base.data.net.responses.conversation.AdConversationAttachment;
import com.belvibex.verticals.base.data.net.responses.conversation.MyConversationResponse;
import com.belvibex.verticals.base.data.net.responses.conversation.User;
import com.belvibex.verticals.base.fragments.LoadDataFragment2;
import com.belvibex.verticals.base.fragments.dialogs.simple.SimpleDialogFragment;
import com.belvibex.verticals.base.fragments.dialogs.simple.SimplePositiveDialogListener;
import com.belvibex.verticals.base.fragments.myaccount.dialogs.ConversationAttachmentsDialogFragment;
import com.belvibex.verticals.base.helpers.ChatBroadcastHelper;
import com.belvibex.verticals.base.helpers.managers.NotificationIdsManager;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.loaders.SendAnswerLoader;
import com.belvibex.verticals.base.logic.loaders.myolx.conversation.ArchiveAdLoader;
import com.belvibex.verticals.base.logic.loaders.myolx.conversation.BlockUserLoader;
import com.belvibex.verticals.base.logic.loaders.myolx.conversation.FavoriteChatLoader;
import com.belvibex.verticals.base.logic.loaders.myolx.conversation.RestoreChatLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.trackers.TrackerInfo;
import com.belvibex.verticals.base.trackers.extractors.NinjaParamBuilder;
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker;
import com.belvibex.verticals.base.utils.animations.SimpleAnimationListener;
import com.belvibex.verticals.base.utils.permissions.PermissionUtil;
import com.belvibex.verticals.base.utils.util.CarsSnackBar;
import com.belvibex.verticals.base.utils.util.CarsUtils;
import com.belvibex.verticals.base.utils.util.Log;
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity;
import com.belvibex.verticals.cars.dealer.DealerPageActivity;
import com.belvibex.verticals.cars.dealer.jobs.GetAdsJob;
import com.belvibex.verticals.cars.firebase.view.CarsFcmListenerService;
import com.belvibex.verticals.cars.firebase.view.NotificationTagAndIdHelper;
import com.belvibex.verticals.cars.mvvmx.view.ViewControl;
import com.evtavia.legacy.QuickResponse;
import com.evtavia.legacy.QuickResponses;
import com.evtavia.legacy.presentation.activities.ConversationActivity;
import com.evtavia.legacy.presentation.adapters.ChatAdapter;
import com.evtavia.legacy.presentation.views.ContactsView;
import com.evtavia.legacy.presentation.views.QuickResponsesView;
import com.squareup.picasso.Picasso;
import com.views.ViewUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;

import pl.otomoto.R;

/**
 * Implements the positive-button listener so the block and archive confirmation dialogs report
 * back through onPositiveButtonClicked.
 */
public class ConversationFragment extends LoadDataFragment2 implements SimplePositiveDialogListener {

    private static final String TAG = ConversationFragment.class.getCanonicalName();

    /**
     * Request code sent with the media permission request; onRequestPermissionsResult matches on
     * it to decide whether the deferred attachments dialog should be shown.
     */
    public static final int STORAGE_PERMISSION_CODE = 3123;

    /**
     * Loader ids for this fragment's LoaderManager. They must differ from one another, because
     * initLoader hands back an existing loader when an id is reused. The conversation callbacks
     * class destroys id 1 directly, so LOADER_GET_MY_AD_DETAILS has to stay 1.
     */
    private final static int LOADER_GET_MY_AD_DETAILS = 1;
    private final static int LOADER_SEND_MESSAGE = 3;
    private final static int LOADER_BLOCK_USER_ID = 15;
    private final static int LOADER_FAVORITE_ID = 25;
    private final static int LOADER_TO_ARCHIVED_ID = 35;
    private final static int LOADER_TO_RESTORE_FROM_ARCHIVED_ID = 45;

    /**
     * Request codes for SimpleDialogFragment results. These are separate from the loader ids, so
     * sharing the value 15 with LOADER_BLOCK_USER_ID does not collide.
     */
    private static final int REQUEST_CODE_BLOCK_USER = 15;
    private static final int REQUEST_CODE_ARCHIVE_CHAT = 155;

    /**
     * Argument keys that Builder writes and onCreate reads back.
     */
    private static final String ARG_AD = "ad";
    private static final String ARG_CONVERSATION_ID = "conversation_id";
    private static final String ARG_CONVERSATION_URL = "conversation_url";

    private static final String ARG_NR_LIVE_USERS = "arg_nr_live_users";
    /**
     * Keys for onSaveInstanceState. One of them, BUNDLE_KEY_IS_FROM_OLX, also serves as an
     * argument key in Builder, so arguments and saved state share that value.
     */
    private static final String BUNDLE_KEY_RESPONSE = "response";
    private static final String BUNDLE_KEY_ATTACHED_FILES = "attached_files";
    private static final String BUNDLE_KEY_ATTACHMENTS = "attachments";
    private static final String BUNDLE_KEY_MESSAGE_SENT = "messageSent";
    private static final String BUNDLE_KEY_IS_SELLING = "bundle_key_is_selling";
    private static final String BUNDLE_KEY_IS_FIRST_REQUEST = "bundle_key_is_first_request";
    private static final String BUNDLE_KEY_LIVE_USERS = "bundle_key_live_users";
    private static final String BUNDLE_KEY_IS_FROM_OLX = "isFromOlx";
    private static final String BUNDLE_KEY_NEW_MESSAGES_FETCHED = "new_messages_fetched";
    private static final String BUNDLE_KEY_AD = "ad";
    private static final String BUNDLE_HAS_TRACKED_VIEW = "has_tracked_view";
    private static final String BADGE_RESPONSIVE_MESSAGE = "android_badge_responsive_message";

    protected TextView attachCount;
    protected ImageButton attach;
    protected EditText content;
    protected View send;
    protected View sendProgress;
    protected RecyclerView chatListRecyclerView;
    protected View footer;
    protected View footerNotActive;
    protected View quickResponses;
    protected View shadow;
    protected FrameLayout badgeResponsiveContainer;

    /**
     * Views dimmed and disabled together while quick responses are open. createDataContainer fills
     * it with the input field and the attach button.
     */
    private List<View> buttons = new ArrayList<>();

    /**
     * Files picked in AttachFilesActivity. The first file's id becomes riakKey for the next send,
     * and a successful send clears the list.
     */
    private ArrayList<UploadingFile> files;
    /**
     * Attachments last opened from a message. They are kept so the dialog can be shown after the
     * storage permission is granted, and they are saved with the instance state.
     */
    private ArrayList<AdConversationAttachment> attachments;
    private Ad ad;
    /**
     * Latest loaded conversation. It is null until the first load succeeds, and it stays null for
     * a new chat started from an ad until that chat is created and reloaded.
     */
    private MyConversationResponse response;
    /**
     * Reloads only when the broadcast carries this conversation's id. It is registered in onResume
     * and unregistered in onPause, so messages that arrive while paused are caught by the
     * notification check in onResume instead.
     */
    private BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ChatBroadcastHelper.isIntentActionForNewMessage(intent)) {
                String newMessageConversationId = ChatBroadcastHelper.getConversationIdFromIntentExtra(intent);

                if (response != null && response.id != null && response.id.equals(newMessageConversationId)) {
                    refreshConversationAndRemoveNotifications();
                }
            }
        }
    };
    /**
     * The conversation callbacks clear this after the first successful load. It is saved and
     * restored, so a recreated fragment does not treat its next load as the first.
     */
    private boolean isFirstRequest = true;

    private View contentContainer;
    private ContactsView contactsView;
    private EventBus bus = EventBus.getDefault();

    /**
     * Right margins of the content container for selling and buying. ButterKnife binds them in
     * onViewCreated, so they read 0 before that.
     */
    @BindDimen(R.dimen.chat_margin_buyers)
    int marginBuyers;

    @BindDimen(R.dimen.chat_margin_sellers)
    int marginSellers;

    @Inject
    IsUserLoggedUseCase isUserLoggedUseCase;

    private QuickResponsesView preResponsesContainer;
    /**
     * True while the quick-response chips are shown; back presses and shadow taps close the panel
     * first.
     */
    private boolean isShowingQuickResponses;

    @BindString(R.string.quick_responses_title)
    String quickResponseTitle;

    @BindString(R.string.quick_responses_subtitle)
    String quickResponseSubtitle;

    public ConversationFragment() {
    }

    /**
     * Conversation id from the arguments, or from the send response when the first message starts
     * a new chat. It is passed to ConversationLoader and returned in the exit result.
     */
    private String conversationId;
    private String conversationUrl;
    /**
     * Upload key sent with the next message. setRiakKeyBaseOnFiles derives it from files, and it
     * is null when nothing is attached.
     */
    private String riakKey;
    private LoaderCallbacks<TaskResponse<BaseResponse>> blockUserCallback = new LoaderCallbacks<TaskResponse<BaseResponse>>() {


        @Override
        public Loader<TaskResponse<BaseResponse>> onCreateLoader(int i, Bundle bundle) {
            // Passes the negation of the current state, so the same action blocks an unblocked
            // user and unblocks a blocked one. response, its user and its status must already be
            // loaded.
            return new BlockUserLoader(getContext(), response.user.id, !response.status.blocked, carsNetworkFacade);
        }

        @Override
        public void onLoadFinished(Loader<TaskResponse<BaseResponse>> loader, TaskResponse<BaseResponse> taskResponse) {
            Log.d(TAG, "blockUserCallback.onLoadFinished() - Start");

            if (taskResponse.getError() != null) {
                CarsSnackBar.showSnackbarMessage(getRoot(),
                        R.string.conversation_error_occured,
                        CarsSnackBar.MessageLevel.Error);
            } else if (taskResponse.getData() != null && loader instanceof BlockUserLoader) {
                // The new state is read back from the loader rather than the response body. It is
                // then mirrored into response.status, so the menu title flips when
                // invalidateOptionsMenu rebuilds the menu.
                BlockUserLoader blockLoader = (BlockUserLoader) loader;
                boolean isUserBlocked = blockLoader.isBlocked();
                response.status.blocked = isUserBlocked;
                if (isUserBlocked) {
                    CarsSnackBar.showSnackbarMessage(getRoot(),
                            R.string.conversation_user_blocked_successfully);
                } else {
                    CarsSnackBar.showSnackbarMessage(getRoot(),
                            R.string.conversation_user_unblocked_successfully);
                }

                getActivity().invalidateOptionsMenu();
            }

            // Destroying the finished loader is required. Otherwise initLoader with the same id
            // would hand back this loader and redeliver its old result instead of sending a new
            // request.
            getLoaderManager().destroyLoader(LOADER_BLOCK_USER_ID);
        }

        @Override
        public void onLoaderReset(Loader<TaskResponse<BaseResponse>> loader) {

        }

    };
    private LoaderCallbacks<TaskResponse<BaseResponse>> favoriteUserCallback = new LoaderCallbacks<TaskResponse<BaseResponse>>() {

        @Override
        public Loader<TaskResponse<BaseResponse>> onCreateLoader(int id, Bundle args) {
            //Have to send !response.status.star because this favorite operation works like a toggle
            //if the value was false it needs to be toggled into true, so favorite has been selected
            return new FavoriteChatLoader(getContext(), response.id, !response.status.star, carsNetworkFacade);
        }

        @Override
        public void onLoadFinished(Loader<TaskResponse<BaseResponse>> loader, TaskResponse<BaseResponse> taskResponse) {
            Log.d(TAG, "favoriteUserCallback.onLoadFinished() - Start");

            if (taskResponse.getError() != null) {
                CarsSnackBar.showSnackbarMessage(getRoot(),
                        R.string.conversation_error_occured,
                        CarsSnackBar.MessageLevel.Error);
            } else if (taskResponse.getData() != null && loader instanceof FavoriteChatLoader) {
                // The loader's isFavorite value goes into response.status.star. That field drives
                // the menu title and the is_marked_star extra on exit.
                FavoriteChatLoader favoriteLoader = (FavoriteChatLoader) loader;
                boolean isConversationFavourited = favoriteLoader.isFavorite();
                response.status.star = isConversationFavourited;
                if (isConversationFavourited) {
                    CarsSnackBar.showSnackbarMessage(getRoot(), R.string.conversation_marked_with_star);
                } else {
                    CarsSnackBar.showSnackbarMessage(getRoot(), R.string.conversation_unmarked);
                }

                // Tracking uses the new state: starring reports the fav event and unstarring
                // reports the unfav event.
                trackMarkFavourite(isConversationFavourited);
                getActivity().invalidateOptionsMenu();
            }

            // Destroyed for the same reason as the block loader, so the next toggle sends a fresh
            // request.
            getLoaderManager().destroyLoader(LOADER_FAVORITE_ID);
        }

        @Override
        public void onLoaderReset(Loader<TaskResponse<BaseResponse>> loader) {

        }

    };
    private LoaderCallbacks<TaskResponse<BaseResponse>> removeConversationCallback = new LoaderCallbacks<TaskResponse<BaseResponse>>() {

        @Override
        public Loader<TaskResponse<BaseResponse>> onCreateLoader(int id, Bundle args) {
            return new ArchiveAdLoader(getContext(), response.id, carsNetworkFacade);
        }

        @Override
        public void onLoadFinished(Loader<TaskResponse<BaseResponse>> loader, TaskResponse<BaseResponse> taskResponse) {
            Log.d(TAG, "removeConversationCallback.onLoadFinished() - Start");

            if (taskResponse.getError() != null) {
                CarsSnackBar.showSnackbarMessage(getRoot(),
                        R.string.conversation_error_occured,
                        CarsSnackBar.MessageLevel.Error);
            } else if (taskResponse.getData() != null && loader instanceof ArchiveAdLoader) {
                // The same loader serves both menu labels. The snackbar picks its text from
                // response.status.archived as it was before the call: an already archived thread
                // reads as permanent removal, others as a move to the archive.
                if (response.status.archived) {
                    CarsSnackBar.showSnackbarMessage(getRoot(), R.string.conversation_removed_permanently);
                } else {
                    CarsSnackBar.showSnackbarMessage(getRoot(), R.string.conversation_moved_to_archive);
                }

                // Both outcomes close the screen with refresh set, so the caller reloads its list.
                // The loader is then destroyed on the way out.
                closeActivityWithResultToRefresh();
            }

            getLoaderManager().destroyLoader(LOADER_TO_ARCHIVED_ID);
        }

        @Override
        public void onLoaderReset(Loader<TaskResponse<BaseResponse>> loader) {

        }

    };
    private LoaderCallbacks<TaskResponse<BaseResponse>> restoreCallback = new LoaderCallbacks<TaskResponse<BaseResponse>>() {

        @Override
        public Loader<TaskResponse<BaseResponse>> onCreateLoader(int id, Bundle args) {
            return new RestoreChatLoader(getContext(), response.id, carsNetworkFacade);
        }

        @Override
        public void onLoadFinished(Loader<TaskResponse<BaseResponse>> loader, TaskResponse<BaseResponse> taskResponse) {
            Log.d(TAG, "restoreCallback.onLoadFinished() - Start");

            if (taskResponse.getError() != null) {
                CarsSnackBar.showSnackbarMessage(getRoot(),
                        R.string.conversation_error_occured,
                        CarsSnackBar.MessageLevel.Error);
            } else if (taskResponse.getData() != null && loader instanceof RestoreChatLoader) {

                CarsSnackBar.showSnackbarMessage(getRoot(), R.string.conversation_restored_from_archive);

                // Restoring also leaves the screen with a refresh result instead of updating this
                // view in place.
                closeActivityWithResultToRefresh();
            }

            // Destroyed after every result so a later restore request is not answered from this
            // finished loader.
            getLoaderManager().destroyLoader(LOADER_TO_RESTORE_FROM_ARCHIVED_ID);
        }

        @Override
        public void onLoaderReset(Loader<TaskResponse<BaseResponse>> loader) {

        }

    };
    /**
     * Conversation fetching lives in a separate callbacks class. That class reaches back into this
     * fragment through the package-level accessors and static helpers below.
     */
    private LoaderCallbacks<TaskResponse<MyConversationResponse>> getConversationCallback = new ConversationFragmentLoaderCallbacks(this);

    private LoaderCallbacks<TaskResponse<AnswerSentResponse>> sendCallback = new LoaderCallbacks<TaskResponse<AnswerSentResponse>>() {

        @Override
        public Loader<TaskResponse<AnswerSentResponse>> onCreateLoader(int id, Bundle bundle) {
            // The spinner appears when the loader is created. On success it stays up until the
            // reload triggered below finishes and the conversation callbacks hide it.
            showSendProgressIcon(true);

            // This key must match the one sendMessage puts into the loader arguments.
            String content = bundle.getString("content");

            // A new chat started from an ad has no response yet, so the conversation id is null
            // and the ad id identifies the thread. An existing thread sends its id, plus the ad id
            // when the fragment has an ad.
            return new SendAnswerLoader(
                    getContext(),
                    content,
                    riakKey,
                    response == null ? null : response.id,
                    ad == null ? null : ad.getId(),
                    carsNetworkFacade)
                    ;
        }

        @Override
        public void onLoadFinished(Loader<TaskResponse<AnswerSentResponse>> loader, TaskResponse<AnswerSentResponse> taskResponse) {
            Log.d(TAG, "sendCallback.onLoadFinished() - Start");

            if (taskResponse.getError() != null) {
                CarsSnackBar.showSnackbarMessage(getRoot(),
                        R.string.conversation_error_while_sending_message,
                        CarsSnackBar.MessageLevel.Error);

                // On failure the input text and attachments are kept, so the user can retry as is.
                showSendProgressIcon(false);
            } else if (taskResponse.getData() != null) {
                // Adopts the server's conversation id only for a first message from an ad, so the
                // reload that follows fetches the thread just created.
                if (response == null && ad != null) {
                    conversationId = taskResponse.getData().getConversationId();
                }
                // Here content is the EditText field, not the local string from onCreateLoader.
                content.setText(null);
                // Clearing files and then recomputing riakKey drops the attachment key, so it is
                // not sent again with the next message.
                files = null;
                setRiakKeyBaseOnFiles();
                setFilesCountOnButton();

                // reload conversation to have the message registered on the UI
                getConversationList();

                // Makes the exit result ask the caller to refresh its list.
                messageSent = true;
            }

            getLoaderManager().destroyLoader(LOADER_SEND_MESSAGE);
        }

        @Override
        public void onLoaderReset(Loader<TaskResponse<AnswerSentResponse>> loader) {

        }

    };

    /**
     * Number of messages in the last rendered list. A value of 0 selects the first-reply tracking
     * event and lets the fast-response badge show.
     */
    private int nrMessages;
    /**
     * Makes sure the conversation-read event is tracked once per fragment, including across state
     * restores.
     */
    private boolean hasTrackedView;
    private int liveUsers;
    private boolean isFromOlx;
    /**
     * Guards expand and collapse, so repeated keyboard events do not restart the margin animation.
     */
    private boolean isShowingKeyboard;
    /**
     * Set when a broadcast or notification forced a reload; it makes the exit result request a
     * refresh.
     */
    private boolean newMessagesFetched;
    private boolean messageSent;
    /**
     * Taken from the ad type of the loaded conversation. It decides the buyer and seller ids, the
     * content margin and whether quick responses are visible.
     */
    private boolean isSelling;
    @Inject
    ViewModelProvider.Factory vmFactory;
    /**
     * Menu items found in onCreateOptionsMenu. onPrepareOptionsMenu returns early while they are
     * still null.
     */
    private MenuItem menuItemRemove;
    private MenuItem menuItemBlockUser;
    private MenuItem menuItemFavorite;
    private MenuItem menuItemActivate;
    private MenuItem menuItemShowOtherUserAds;
    /**
     * Set when the storage permission is granted, so onResume shows the attachments dialog for the
     * saved attachments; onResume then clears it.
     */
    private boolean initDialog;
    ConversationViewModel conversationVm;

    /**
     * Package-level accessors for ConversationFragmentLoaderCallbacks, which cannot reach the
     * private fields directly.
     */
    static String logTag() {
        return TAG;
    }

    String getConversationId2() {
        return conversationId;
    }

    String getConversationUrl() {
        return conversationUrl;
    }

    MyConversationResponse getResponse() {
        return response;
    }

    void setResponse(MyConversationResponse response) {
        this.response = response;
    }

    boolean isFromOlx() {
        return isFromOlx;
    }

    boolean isSelling() {
        return isSelling;
    }

    boolean isFirstRequest() {
        return isFirstRequest;
    }

    View getContentContainer() {
        return contentContainer;
    }

    /**
     * Static bridges to private methods and fields, each taking the fragment explicitly. The
     * conversation callbacks class uses them to render and update state after a load.
     */
    static void fillAdDetails(ConversationFragment fragment,
                              String person,
                              String mainImageThumbnailUri,
                              String title,
                              String price,
                              List<AdConversationAnswer> answers,
                              String detailsUrl,
                              boolean isAvailable,
                              boolean isActive,
                              boolean hasAttach,
                              boolean isFromOlx) {
        fragment.fillViewWithAdDetails(person, mainImageThumbnailUri, title, price, answers, detailsUrl,
                isAvailable, isActive, hasAttach, isFromOlx);
    }

    static void showBuyersContact(ConversationFragment fragment, User buyer) {
        fragment.renderBuyersContact(buyer);
    }

    static void trackChatOpened(ConversationFragment fragment, User user) {
        fragment.trackChatView(user);
    }

    static void hideNotifications(ConversationFragment fragment, MyConversationResponse response) {
        fragment.hideNotificationsForConversationAndAnswers(response);
    }

    static void setSelling(ConversationFragment fragment, boolean isSelling) {
        fragment.isSelling = isSelling;
    }

    static void markNotFirstRequest(ConversationFragment fragment) {
        fragment.isFirstRequest = false;
    }

    static void setSendProgressVisible(ConversationFragment fragment, boolean isVisible) {
        fragment.showSendProgressIcon(isVisible);
    }

    @Override
    public View createEmptyDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View createDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up every view by id. These fields stay null until this runs, so methods that touch
        // them must not be called earlier.
        View root = inflater.inflate(R.layout.fragment_conversations, container, false);
        chatListRecyclerView = (RecyclerView) root.findViewById(R.id.fragment_conversation_chat_recycler_view);
        attach = (ImageButton) root.findViewById(R.id.fragment_conversation_attach_button);
        attachCount = (TextView) root.findViewById(R.id.fragment_conversation_attach_count);
        content = (EditText) root.findViewById(R.id.fragment_conversation_input_message);
        send = root.findViewById(R.id.fragment_conversation_send_button);
        sendProgress = root.findViewById(R.id.fragment_conversation_send_progress);
        footer = root.findViewById(R.id.fragment_conversation_footer);
        footerNotActive = root.findViewById(R.id.fragment_conversation_footer_message);
        preResponsesContainer = root.findViewById(R.id.preMessagesContainer);
        quickResponses = root.findViewById(R.id.quick_responses_button);
        badgeResponsiveContainer = root.findViewById(R.id.badge_responsive_chat);
        shadow = root.findViewById(R.id.shadow);

        contentContainer = root.findViewById(R.id.contentContainer);

        contactsView = root.findViewById(R.id.contactsView);

        chatListRecyclerView.setHasFixedSize(false);

        buttons.add(content);
        buttons.add(attach);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Stacks items from the bottom, so a short thread sits next to the input and the newest
        // message stays in view.
        layoutManager.setStackFromEnd(true);
        chatListRecyclerView.setLayoutManager(layoutManager);

        attach.setOnClickListener(v -> openAttachFiles(v));

        send.setOnClickListener(v -> sendFromInput(v));

        // The focus listener is installed only when the ad argument carries the fast-response
        // badge. It shows the badge when the input loses focus and the thread is still empty.
        if (isToShowFastResponseBadge()) {
            content.setOnFocusChangeListener((v, hasFocus) -> {
                showBadgeResponsiveVisibility(!hasFocus && nrMessages == 0);
            });
        }

        quickResponses.setOnClickListener(v -> toggleQuickResponses(v));

        // Quick responses arrive asynchronously through the view model. Only states that carry
        // data render chips; states without data are ignored.
        conversationVm.getSellerQuickResponsesLv().observe(getViewLifecycleOwner(), state -> {
            if (state.getData() != null) {
                renderResponseChips((QuickResponses) state.getData());
            }
        });

        // The send button starts visible only in landscape. In portrait it appears once the
        // keyboard opens and expand finishes its animation.
        boolean shouldBeVisible = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        send.setVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);

        return root;
    }

    /**
     * Opens the chip panel, the shadow and the disabled input together; hideQuickResponses undoes
     * all three.
     */
    private void renderResponseChips(QuickResponses chipResponses) {
        isShowingQuickResponses = true;
        showShadow(true);
        dimButtons(true);

        preResponsesContainer.setResponses(chipResponses);
        preResponsesContainer.setOnResponseClick((preMessage -> {
            hideQuickResponses();
            // The tracked index is 1-based: the first chip sends 1 and the third sends 3. The
            // panel closes before the message goes out.
            sendResponse(preMessage, chipResponses.getResponses().indexOf(preMessage) + 1);
            return null;
        }));
    }

    private void sendFromInput(View button) {
        // Sends the typed text; sendMessage rejects empty input.
        sendMessage(content.getText().toString());
    }

    private void sendResponse(QuickResponse message, int index) {
        // Tracking happens before the send, so it is recorded even if sending later fails.
        conversationVm.trackSellerQuickResponses(getAdId(), index);

        sendMessage(message.getValue());
    }

    /**
     * Returns the conversation id when known, else the ad's id, else an empty string. Tracking
     * events and contact clicks use the result as the ad id.
     */
    private String getAdId() {
        String id = "";
        if (conversationId != null) {
            id = conversationId;
        } else if (ad != null) {
            id = ad.getId();
        }

        return id;
    }

    @Override
    public void onViewChange(com.belvibex.verticals.cars.mvvmx.view.ViewControl.View view) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending notification for this thread means messages arrived while paused. Its id is
        // dropped from the manager and the thread reloads.
        if (response != null && NotificationIdsManager.getInstance(getContext()).notificationIsActive(response.id)) {
            NotificationIdsManager.getInstance(getContext()).remove(response.id);
            refreshConversationAndRemoveNotifications();
        }

        // Registered on every resume and paired with the unregister in onPause.
        getActivity().registerReceiver(newMessageReceiver, ChatBroadcastHelper.getIntentFilterForNewMessage());

        // Shows the attachments dialog that a permission request deferred, once, and then clears
        // the flag.
        if (initDialog && attachments != null && !attachments.isEmpty()) {
            ConversationAttachmentsDialogFragment dialogFragment = ConversationAttachmentsDialogFragment.newInstance(attachments);
            dialogFragment.show(getChildFragmentManager(), "test");
            initDialog = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The catch covers unregistering a receiver that is not registered; any exception here is
        // swallowed.
        try {
            getActivity().unregisterReceiver(newMessageReceiver);
        } catch (Exception ignored) {
            // the receiver may not be registered
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection comes before super.onCreate, so injected fields such as vmFactory and
        // isUserLoggedUseCase are set before anything uses them.
        AndroidSupportInjection.inject(this);

        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment, so it survives configuration changes.
        conversationVm = new ViewModelProvider(this, vmFactory).get(ConversationViewModel.class);

        setHasOptionsMenu(true);

        Bundle args = getArguments();

        // Arguments come from Builder. Absent keys leave fields null or false, and liveUsers
        // defaults to 0.
        if (args != null) {
            ad = args.getParcelable(ARG_AD);
            conversationId = args.getString(ARG_CONVERSATION_ID);
            conversationUrl = args.getString(ARG_CONVERSATION_URL);
            liveUsers = args.getInt(ARG_NR_LIVE_USERS, 0);
            isFromOlx = args.getBoolean(BUNDLE_KEY_IS_FROM_OLX);
        }

        // Saved state overrides the ad and flags from the arguments and restores the loaded
        // response, so a recreated screen can render without reloading.
        if (savedInstanceState != null) {
            newMessagesFetched = savedInstanceState.getBoolean(BUNDLE_KEY_NEW_MESSAGES_FETCHED, false);
            response = savedInstanceState.getParcelable(BUNDLE_KEY_RESPONSE);
            files = savedInstanceState.getParcelableArrayList(BUNDLE_KEY_ATTACHED_FILES);
            attachments = savedInstanceState.getParcelableArrayList(BUNDLE_KEY_ATTACHMENTS);
            ad = savedInstanceState.getParcelable(BUNDLE_KEY_AD);
            hasTrackedView = savedInstanceState.getBoolean(BUNDLE_HAS_TRACKED_VIEW);
            liveUsers = savedInstanceState.getInt(BUNDLE_KEY_LIVE_USERS);
            isFromOlx = savedInstanceState.getBoolean(BUNDLE_KEY_IS_FROM_OLX);
            messageSent = savedInstanceState.getBoolean(BUNDLE_KEY_MESSAGE_SENT, false);
            isSelling = savedInstanceState.getBoolean(BUNDLE_KEY_IS_SELLING);
            isFirstRequest = savedInstanceState.getBoolean(BUNDLE_KEY_IS_FIRST_REQUEST);
            // riakKey is not saved itself; it is derived again from the restored files.
            setRiakKeyBaseOnFiles();
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the dimension and string fields. marginBuyers, marginSellers and the tooltip texts
        // are valid only after this.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Java evaluates && before ||. So the load starts when either this is a fresh start with
        // no earlier error or a load was in progress, and also there is something to fetch: no ad,
        // or a conversation id or URL. For example, when the screen is opened from an ad with no
        // id or URL, the second group is false and the ad is rendered locally as a new chat.
        if ((savedInstanceState == null && !hasLoadingError || isLoading)
                && (ad == null || !TextUtils.isEmpty(conversationId) || !TextUtils.isEmpty(conversationUrl))) {
            showView(ViewControl.View.VIEW_LOADING);
            getConversationList();
        } else if (hasLoadingError) {
            // A load that failed before recreation keeps showing the error view until retry.
            showView(ViewControl.View.VIEW_ERROR);
        } else {
            // New chat from an ad: the header is filled from the ad itself, with no messages, an
            // active footer and attachments allowed.
            if (response == null && ad != null) {
                String mainImageThumbnailUri = null;
                if (ad.getSmallPhotosListFromAd() != null && !ad.getSmallPhotosListFromAd().isEmpty()) {
                    mainImageThumbnailUri = (String) ad.getSmallPhotosListFromAd().get(0);
                }

                String adPerson;
                // The ad's username is preferred as the displayed person, falling back to
                // getPerson when the username is empty.
                if (!TextUtils.isEmpty(ad.getUsername())) {
                    adPerson = ad.getUsername();
                } else {
                    adPerson = ad.getPerson();
                }

                fillViewWithAdDetails(
                        adPerson,
                        mainImageThumbnailUri,
                        ad.getTitle(),
                        ad.getLabel(),
                        null,
                        null,
                        true,
                        true,
                        true,
                        false);
            } else if (response != null && response.adData != null && response.user != null) {
                fillViewWithAdDetails(
                        response.user.label,
                        response.adData.thumbnailUri,
                        response.adData.title,
                        response.adData.adPrice,
                        response.answers,
                        response.adData.adUrl,
                        response.adData.isAdStillAvailable,
                        response.status.active,
                        response.status.hasUpload,
                        isFromOlx);

                renderBuyersContact(response.user);
            }

            showView(ViewControl.View.VIEW_CONTENT);
            getActivity().invalidateOptionsMenu();
        }

        // Keyboard visibility drives the content margin animation through expand and collapse.
        KeyboardVisibilityEvent.setEventListener(getActivity(), this::applyKeyboardState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of AttachFilesActivity
        if (requestCode == 9983) {
            // A null result intent clears the picked files. Either way the count and riakKey are
            // recomputed to match.
            if (data != null) {
                files = data.getParcelableArrayListExtra("filesResult");
                setFilesCountOnButton();
            } else {
                files = null;
                setFilesCountOnButton();
            }
            setRiakKeyBaseOnFiles();
        }
    }

    /**
     * Marks that new messages were fetched, so leaving asks the caller to refresh. It then reloads
     * and cancels the notifications for the current response.
     */
    private void refreshConversationAndRemoveNotifications() {
        newMessagesFetched = true;
        refreshConversation();
        hideNotificationsForConversationAndAnswers(response);
    }

    @Override
    public void onRetryPressed() {
        refreshConversation();
    }

    /**
     * initLoader starts a request only when no loader with this id exists. The conversation
     * callbacks destroy it after each result, so calling this again reloads, while a call during a
     * running load joins that load.
     */
    private void getConversationList() {
        getLoaderManager().initLoader(LOADER_GET_MY_AD_DETAILS, null, getConversationCallback);
    }

    private void getPredefinedSellerResponses() {
        conversationVm.getSellerQuickResponses();
    }

    private void refreshConversation() {
        Log.d(TAG, "refreshConversation() - Start");
        getConversationList();
    }

    /**
     * Renders the toolbar, footer, attach button, message list and badge from either the ad or a
     * loaded response. It runs again on every successful load.
     */
    private void fillViewWithAdDetails(String person,
                                       String mainImageThumbnailUri,
                                       String title,
                                       String price,
                                       final List<AdConversationAnswer> answers,
                                       final String detailsUrl,
                                       boolean isAvailable,
                                       boolean isActive,
                                       boolean hasAttach,
                                       boolean isFromOlx) {
        Log.d(TAG, "fillViewWithAdDetails() - Start with:"
                + "\n    userLabel=" + person
                + "\n    thumbnailUrl=" + mainImageThumbnailUri
                + "\n    adTitle=" + title
                + "\n    adPrice=" + price
                + "\n    adUrl=" + detailsUrl
                + "\n    isAdStillAvailable=" + isAvailable
                + "\n    isAdActive=" + isActive
                + "\n    isAdHasUploads=" + hasAttach
                + "\n    isFromOlx=" + isFromOlx
        );

        // Cached for the tracking choice in sendMessage and for the badge focus listener; null
        // answers count as 0.
        nrMessages = answers != null ? answers.size() : 0;

        // Assumes the host is a ConversationActivity with a support action bar; the toolbar views
        // are fields of that activity.
        final AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        final ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);

            actionBar.setElevation(getResources().getDimensionPixelSize(R.dimen.bottom_bar_default_elevation));
            // The thumbnail opens the ad only when a details URL exists. The captured isAvailable
            // value then decides between opening it and showing an error snackbar.
            if (!TextUtils.isEmpty(detailsUrl)) {
                ((ConversationActivity) getActivity()).toolbarThumbnailImageView.setOnClickListener(v -> {
                    if (isAvailable) {
                        SingleAdActivity.startSingleAdActivity(getActivity(), detailsUrl, false);
                    } else {
                        CarsSnackBar.showSnackbarMessage(getRoot(),
                                R.string.ad_is_not_available,
                                CarsSnackBar.MessageLevel.Error);
                    }
                });
            }
            ((ConversationActivity) getActivity()).toolbarTitleTextView.setText(title);
            ((ConversationActivity) getActivity()).toolbarPriceTextView.setText(price);

            // Cancels any earlier load into the thumbnail, so a slow request from a previous
            // render cannot overwrite the new image.
            Picasso.get().cancelRequest(((ConversationActivity) getActivity()).toolbarThumbnailImageView);
            if (!TextUtils.isEmpty(mainImageThumbnailUri)) {
                // Loads a square thumbnail at the toolbar size, center-cropped, with the
                // placeholder shown on error.
                int thumbnailSize = getResources().getDimensionPixelSize(R.dimen.chat_toolbar_thumbnail_dimension);
                Picasso.get()
                        .load(mainImageThumbnailUri)
                        .tag(((ConversationActivity) getActivity()).toolbarThumbnailImageView.getContext())
                        .error(com.belvibex.verticals.cars.R.drawable.chat_no_thumbnail)
                        .resize(thumbnailSize, thumbnailSize)
                        .centerCrop()
                        .into(((ConversationActivity) getActivity()).toolbarThumbnailImageView);
            } else {
                ((ConversationActivity) getActivity()).toolbarThumbnailImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ((ConversationActivity) getActivity()).toolbarThumbnailImageView.setImageResource(com.belvibex.verticals.cars.R.drawable.chat_no_thumbnail);
            }
        }

        // The attach button and count follow hasAttach. setFilesCountOnButton at the end hides the
        // count again when no files are picked.
        if (hasAttach) {
            attach.setVisibility(View.VISIBLE);
            attachCount.setVisibility(View.VISIBLE);
        } else {
            attach.setVisibility(View.GONE);
            attachCount.setVisibility(View.GONE);
        }

        // An inactive conversation swaps the input footer for a message and anchors the list above
        // that message.
        if (isActive) {
            footer.setVisibility(View.VISIBLE);
            footerNotActive.setVisibility(View.GONE);

        } else {
            footer.setVisibility(View.GONE);
            footerNotActive.setVisibility(View.VISIBLE);

            setListAbove(R.id.fragment_conversation_footer_message);
        }

        // The subtitle is set only when a person is known; otherwise the previous subtitle stays.
        if (!TextUtils.isEmpty(person)) {
            String subtitle = getString(R.string.conversation_with, person);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(subtitle);
        }

        // A new adapter is created on every render instead of updating the old one. Tapping an
        // attachment opens showAttachmentsList.
        ChatAdapter adapter = new ChatAdapter(
                getActivity(),
                answers,
                isFromOlx);
        adapter.setListener(this::showAttachmentsList);
        chatListRecyclerView.setAdapter(adapter);

        // An empty thread on a fast-response ad shows the badge and anchors the list above it.
        if (isToShowFastResponseBadge() && adapter.getItemCount() == 0) {
            showBadgeResponsiveVisibility(true);
            setListAbove(R.id.badge_responsive_chat);
        }

        setFilesCountOnButton();

        getActivity().invalidateOptionsMenu();
    }

    /**
     * Reads the badge only from the ad argument, so a conversation opened without an ad never
     * shows it.
     */
    private boolean isToShowFastResponseBadge() {
        if (ad != null && ad.getAdBadges() != null) {
            return ad.getAdBadges().fastResponse;
        }
        return false;
    }

    private void showBadgeResponsiveVisibility(boolean isVisible) {
        badgeResponsiveContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * addRule adds to the existing rules, and setLayoutParams requests a new layout so the change
     * takes effect.
     */
    private void setListAbove(int aboveId) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) chatListRecyclerView.getLayoutParams();
        lp.addRule(RelativeLayout.ABOVE, aboveId);
        chatListRecyclerView.setLayoutParams(lp);
    }

    /**
     * Passes the current files so the picker starts from what is already attached. Its result
     * arrives in onActivityResult.
     */
    private void openAttachFiles(View button) {
        AttachFilesActivity.startActivityForResult(
                this,
                this.files);
    }

    private void setConversationFavourited() {
        getLoaderManager().initLoader(LOADER_FAVORITE_ID, null, favoriteUserCallback);
    }

    /**
     * The archive click is tracked before the request starts, whatever the outcome.
     */
    private void passToArchived() {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("touch_point_page", "chat_read_conversation");
        carsTracker.trackWithNinja("chat_archive_click", parameter);
        getLoaderManager().initLoader(LOADER_TO_ARCHIVED_ID, null, removeConversationCallback);
    }

    private void trackMarkFavourite(boolean isFavourite) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("touch_point_page", "chat_read_conversation");
        carsTracker.trackWithNinja(isFavourite ? "chat_fav_conversation" : "chat_unfav_conversation", parameter);
    }

    private void trackChatView(User user) {
        // The event is sent once. The flag is saved with the state, so a recreated fragment skips
        // it too.
        if (!hasTrackedView) {
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("buyer_id", buyerId(user));
            parameter.put("seller_id", sellerId(user));
            parameter.put("ad_id", getAdId());
            parameter.put("user_id", userManager.getLoggedInUserManager().getNumericUserId());
            carsTracker.trackWithNinja("chat_read_conversation", parameter);
        }
        hasTrackedView = true;
    }

    private void activateFromArchived() {
        getLoaderManager().initLoader(LOADER_TO_RESTORE_FROM_ARCHIVED_ID, null, restoreCallback);
    }

    private void setUserBlocked() {
        getLoaderManager().initLoader(LOADER_BLOCK_USER_ID, null, blockUserCallback);
    }

    /**
     * The text depends on the current archive state: an archived thread offers permanent removal
     * and others offer archiving. Both confirm through REQUEST_CODE_ARCHIVE_CHAT.
     */
    private void showAdToArchivedDialog() {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder();

        if (response.status.archived) {
            builder.setTitle(R.string.conversation_remove_permanently);
            builder.setMessage(R.string.conversation_remove_permanently_message);
            builder.setPositiveButtonText(R.string.conversation_remove);
        } else {
            builder.setTitle(R.string.conversation_archive_conversation);
            builder.setMessage(R.string.conversation_archive_conversation_message);
            builder.setPositiveButtonText(R.string.conversation_archive);
        }

        builder.setNegativeButtonText(R.string.cancel)
                .setCancelableOnTouchOutside(true)
                .setRequestCode(REQUEST_CODE_ARCHIVE_CHAT)
                .build()
                .show(getChildFragmentManager(), "showArchivedDialog");

    }

    /**
     * blockUser chooses the block or unblock wording. Confirming calls setUserBlocked, which
     * toggles based on response.status.blocked.
     */
    private void showBlockUserDialog(boolean blockUser) {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder();
        if (blockUser) {
            builder.setTitle(R.string.conversation_block_user);
            builder.setMessage(R.string.conversation_block_user_message);
            builder.setPositiveButtonText(R.string.conversation_block);
        } else {
            builder.setTitle(R.string.conversation_unblock_user);
            builder.setMessage(R.string.conversation_unblock_user_message);
            builder.setPositiveButtonText(R.string.conversation_unblock);
        }

        builder.setNegativeButtonText(R.string.cancel)
                .setCancelableOnTouchOutside(true)
                .setRequestCode(REQUEST_CODE_BLOCK_USER)
                .build()
                .show(getChildFragmentManager(), "showBlockuser");

    }

    /**
     * Both dialogs report here, and the request starts only after the user confirms.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (requestCode == REQUEST_CODE_BLOCK_USER) {
            setUserBlocked();
        } else if (requestCode == REQUEST_CODE_ARCHIVE_CHAT) {
            passToArchived();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Favorite and restore run at once, while remove and block ask for confirmation first. All
        // of them read response, so the items must stay hidden until it loads, which
        // onPrepareOptionsMenu does.
        switch (item.getItemId()) {
            case R.id.action_favorite:
                setConversationFavourited();
                break;
            case R.id.action_remove:
                showAdToArchivedDialog();
                break;
            case R.id.action_activate:
                activateFromArchived();
                break;
            case R.id.action_block_user:
                carsTracker.trackWithNinja("chat_block_user");
                // Passes true when the user is not yet blocked, so the dialog offers blocking.
                showBlockUserDialog(!response.status.blocked);
                break;
            case R.id.action_show_other_user_ads:
                showOtherUserAds();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Searches the other user's ads and opens the dealer page with the first hit. An empty list
     * gives a warning, and a missing result gives an error snackbar.
     */
    private void showOtherUserAds() {
        GetAdsJob getAdsJob = new GetAdsJob(getActivity().getSupportLoaderManager(),
                getActivity().getApplication(),
                new GetAdsJob.Callback() {

                    @Override
                    public void onLoadFinish(TaskResponse<AdListWithNoResult> result) {
                        if (result != null && result.getData() != null) {
                            List<Ad> ads = result.getData().ads;
                            if (ads != null && !ads.isEmpty()
                                    && ads.get(0) != null) {
                                openDealerPage(ads.get(0));
                            } else {
                                CarsSnackBar.showSnackbarMessage(getRootView(),
                                        R.string.chat_no_more_user_ads,
                                        CarsSnackBar.MessageLevel.Warning);
                            }
                        } else {
                            CarsSnackBar.showSnackbarMessage(getRootView(),
                                    R.string.error_default,
                                    CarsSnackBar.MessageLevel.Error);
                        }
                    }


                    @Override
                    public void onError(Exception exception) {
                        // Errors are only logged; no message is shown to the user.
                        Log.d(TAG, "onError() - Exception.", exception);
                    }
                }, carsNetworkFacade
        );

        // LinkedHashMap keeps the insertion order of the search parameters. The category is the
        // first one in categoriesController's list.
        AbstractMap<String, String> searchParams = new LinkedHashMap<>();
        searchParams.put("search[user_Id]", response.user.numericUserId);
        searchParams.put("search[category_id]", ((Category) categoriesController.getCategories().get(0)).getId());

        getAdsJob.getAds(new Bundle(), searchParams);
    }

    /**
     * Integer.parseInt needs numericUserId to be a decimal integer string and throws
     * NumberFormatException otherwise.
     */
    private void openDealerPage(Ad ad) {
        DealerPageActivity.Builder.create(getActivity())
                .setAd(ad)
                .setNumericUserId(Integer.parseInt(response.user.numericUserId))
                .setPageToOpen(DealerPageActivity.PAGES.ADS.ordinal())
                .open();
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Null until onCreateOptionsMenu has run; nothing is adjusted before then.
        if (menuItemActivate == null) {
            return;
        }

        // With a response, each item's title follows the current state, so one item serves both
        // directions. With no response, every item is hidden.
        if (response != null) {
            // Only business users get the item for their other ads.
            menuItemShowOtherUserAds.setVisible(response.user != null
                    ? response.user.isBusiness
                    : false);
            menuItemBlockUser.setVisible(response.status.canBlock
                    && response != null
                    && response.user != null);

            menuItemActivate.setVisible(response.status.archived);

            menuItemRemove.setTitle(response.status.archived ? R.string.conversation_remove_permanently : R.string.conversation_archive);
            menuItemBlockUser.setTitle(response.status.blocked ? R.string.conversation_unblock_user : R.string.conversation_block_user);
            menuItemFavorite.setTitle(response.status.star ? R.string.conversation_unhighlight : R.string.conversation_highlight);
        } else {
            menuItemShowOtherUserAds.setVisible(false);
            menuItemActivate.setVisible(false);
            menuItemFavorite.setVisible(false);
            menuItemBlockUser.setVisible(false);
            menuItemRemove.setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Keeps the item references so onPrepareOptionsMenu can change them on each
        // invalidateOptionsMenu.
        inflater.inflate(R.menu.menu_conversation, menu);
        menuItemShowOtherUserAds = menu.findItem(R.id.action_show_other_user_ads);
        menuItemActivate = menu.findItem(R.id.action_activate);
        menuItemFavorite = menu.findItem(R.id.action_favorite);
        menuItemBlockUser = menu.findItem(R.id.action_block_user);
        menuItemRemove = menu.findItem(R.id.action_remove);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the loaded response, picked files and flags, so onCreate can restore them without
        // a new request.
        outState.putParcelable(BUNDLE_KEY_RESPONSE, response);
        outState.putParcelableArrayList(BUNDLE_KEY_ATTACHED_FILES, files);
        outState.putParcelableArrayList(BUNDLE_KEY_ATTACHMENTS, attachments);
        outState.putParcelable(BUNDLE_KEY_RESPONSE, response);
        outState.putBoolean(BUNDLE_KEY_NEW_MESSAGES_FETCHED, newMessagesFetched);
        outState.putParcelable(BUNDLE_KEY_AD, ad);
        outState.putBoolean(BUNDLE_HAS_TRACKED_VIEW, hasTrackedView);
        outState.putInt(BUNDLE_KEY_LIVE_USERS, liveUsers);
        outState.putBoolean(BUNDLE_KEY_IS_SELLING, isSelling);
        outState.putBoolean(BUNDLE_KEY_IS_FIRST_REQUEST, isFirstRequest);
        outState.putBoolean(BUNDLE_KEY_MESSAGE_SENT, messageSent);
        outState.putBoolean(BUNDLE_KEY_IS_FROM_OLX, isFromOlx);
    }

    /**
     * Shows the number of picked files, for example 2 for two files, or hides the count when none
     * are picked.
     */
    private void setFilesCountOnButton() {
        if (files == null || files.isEmpty()) {
            attachCount.setVisibility(View.GONE);
        } else {
            attachCount.setText(String.valueOf(files.size()));
            attachCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first file's key is used; with three files the key still comes from files.get(0).
     */
    private void setRiakKeyBaseOnFiles() {
        if (files != null && files.size() > 0) {
            riakKey = files.get(0).getRiakId();
        } else {
            riakKey = null;
        }
    }

    /**
     * Closes the quick-response panel first. Otherwise it leaves with set_was_read true only when
     * a conversation was loaded.
     */
    public void onBackPressed() {
        if (isShowingQuickResponses) {
            hideQuickResponses();
        }  else {
            closeActivityWithWasRead(response != null);
        }
    }

    /**
     * Used after archive or restore: it always asks the caller to refresh and to mark the thread
     * read.
     */
    private void closeActivityWithResultToRefresh() {
        Intent intent = new Intent();
        intent.putExtra("refresh", true);
        intent.putExtra("set_was_read", true);
        intent.putExtra("conversationId", conversationId);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * refresh is added only when new messages were fetched or a message was sent, and
     * is_marked_star only when a response exists.
     */
    private void closeActivityWithWasRead(boolean isWasRead) {
        Intent intent = new Intent();
        intent.putExtra("set_was_read", isWasRead);

        if (newMessagesFetched || messageSent) {
            intent.putExtra("refresh", true);
        }

        if (response != null) {
            intent.putExtra("is_marked_star", response.status.star);
        }

        intent.putExtra("conversationId", conversationId);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant only sets the flag, and onResume shows the dialog. A denial does nothing.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                initDialog = true;
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @TargetApi(23)
    private void askForStorageRuntimePermissions() {
        PermissionUtil.requestMediaPermissions(this, STORAGE_PERMISSION_CODE);
    }

    @TargetApi(23)
    private boolean hasStorageRuntimePermission() {
        return PermissionUtil.checkMediaPermissions(getContext());
    }

    /**
     * Copies the attachments so they can be saved and shown later. Without permission, the
     * permission is requested and the dialog waits for onResume.
     */
    private void showAttachmentsList(List attachments) {
        this.attachments = new ArrayList<>(attachments);
        if (hasStorageRuntimePermission()) {
            ConversationAttachmentsDialogFragment dialogFragment = ConversationAttachmentsDialogFragment.newInstance(attachments);
            dialogFragment.show(getChildFragmentManager(), "test");
        } else {
            askForStorageRuntimePermissions();
        }
    }

    /**
     * Starts the send loader with the text in its arguments. A send already in flight is joined
     * rather than repeated, because the loader is destroyed only when it finishes.
     */
    private void sendMessage(String messageContent) {
        if (TextUtils.isEmpty(messageContent)) {
            CarsSnackBar.showSnackbarMessage(getRoot(),
                    R.string.conversation_message_could_not_be_empty,
                    CarsSnackBar.MessageLevel.Error);
        } else {
            // With 0 messages this is the first reply, tracked as reply_chat_sent; later messages
            // are tracked as reply_chat_update.
            if (nrMessages == 0) {
                carsTracker.trackWithNinja("reply_chat_sent", getTrackingInfo("reply_chat_sent", NinjaTracker.EventType.CLICK, ad));
            } else {
                carsTracker.trackWithNinja("reply_chat_update", getTrackingInfo("reply_chat_update", NinjaTracker.EventType.CLICK, ad));
            }

            ViewUtils.hideKeyboard(getActivity());

            Bundle args = new Bundle();
            args.putString("content", messageContent);
            getLoaderManager().initLoader(LOADER_SEND_MESSAGE, args, sendCallback);
        }
    }

    /**
     * With an ad, the event carries the ad and the chat page parameter set. Without one, only
     * user_id and business_status are included.
     */
    private Map<String, Object> getTrackingInfo(String eventName, NinjaTracker.EventType eventType, Ad ad) {
        NinjaParamBuilder paramBuilder = new NinjaParamBuilder(userManager, paramFieldsController, categoriesController,
                isUserLoggedUseCase);
        if (ad != null) {
            paramBuilder.withAd(getAdToSendToAti());
            return paramBuilder.build(new TrackerInfo(eventName), eventType, NinjaTracker.Companion.getCHAT_PAGE_PARAMS());
        }
        return paramBuilder.build(new TrackerInfo(eventName), eventType, "user_id", "business_status");
    }

    /**
     * Falls back to a minimal Ad built from the response's ad id, URL and title when no ad
     * argument was given. It returns null when neither exists.
     */
    private Ad getAdToSendToAti() {
        if (ad != null) {
            return ad;
        }
        if (response != null) {
            com.belvibex.verticals.base.data.net.responses.conversation.Ad adData = response.adData;
            if (adData != null) {
                return Ad.Companion.create(adData.id, adData.adUrl, adData.title);
            }
        }
        return null;
    }

    /**
     * Snackbar host for the dealer search results, taken from the activity's content view instead
     * of getRoot.
     */
    private View getRootView() {
        return getActivity().findViewById(android.R.id.content);
    }

    /**
     * Only showing the spinner changes the send button, setting it to INVISIBLE so it keeps its
     * space. Hiding the spinner leaves the send button to expand and the landscape check.
     */
    private void showSendProgressIcon(boolean isVisible) {
        sendProgress.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        if (isVisible) {
            send.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Cancels the notification whose tag and id the service helper derives from the given id.
     */
    private void hideReadNotification(String conversationId) {
        NotificationTagAndIdHelper.NotificationTagAndId tagAndId = CarsFcmListenerService.Companion.buildNotificationTagAndIdJavaDelegator(conversationId);
        NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(tagAndId.getTag(), tagAndId.getId());
    }

    /**
     * Cancels one notification for the conversation and one per answer id. It returns early when
     * CarsUtils.isNull reports the conversation id as null.
     */
    private void hideNotificationsForConversationAndAnswers(MyConversationResponse response) {
        if (CarsUtils.isNull(response.id)) {
            return;
        }

        hideReadNotification(response.id);

        for (AdConversationAnswer answer : response.answers) {
            hideReadNotification(answer.id);
        }
    }

    /**
     * An open keyboard expands the input area, and a closed one collapses it.
     */
    private void applyKeyboardState(boolean isVisible) {
        if (isVisible) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * Animates the content container's right margin from its starting value to newRightMargin. For
     * example, going from 40 to 10, the margin is 25 halfway through, when interpolatedTime is
     * 0.5.
     */
    private Animation buildContentAnimation(final int newRightMargin) {
        Animation animation = new Animation() {
            private int startMargin;

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                int newMargin = (int) (startMargin + (newRightMargin - startMargin) * interpolatedTime);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
                layoutParams.rightMargin = newMargin;

                contentContainer.setLayoutParams(layoutParams);
            }

            @Override
            public void initialize(int width, int height, int parentWidth, int parentHeight) {
                super.initialize(width, height, parentWidth, parentHeight);
                // The start is read in initialize, when the animation begins, so a run that
                // interrupts another starts from the current margin.
                startMargin = ((RelativeLayout.LayoutParams) contentContainer.getLayoutParams()).rightMargin;
            }
        };
        // Default duration; both callers override it.
        animation.setDuration(350);
        return animation;
    }

    /**
     * Restores the selling or buying margin over 250 ms. The guard makes repeated closed events
     * no-ops.
     */
    private void collapse() {
        if (!isShowingKeyboard) {
            return;
        }

        isShowingKeyboard = false;
        Animation animation = buildContentAnimation(isSelling ? marginSellers : marginBuyers);
        animation.setDuration(250);

        animation.setAnimationListener(new SimpleAnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // send is hidden at the start, and the two buttons are enabled again because
                // hideButtons passes its argument straight to setEnabled.
                send.setVisibility(View.GONE);
                hideButtons(true);

            }
        });

        contentContainer.startAnimation(animation);
    }

    /**
     * Shrinks the right margin to 10 dp over 180 ms while the keyboard is open. It disables quick
     * responses and attach, and shows send only after the margin reaches its end.
     */
    private void expand() {
        if (isShowingKeyboard) {
            return;
        }

        isShowingKeyboard = true;
        Animation animation = buildContentAnimation((int) ViewUtils.convertDpToPixel(10, getContext()));

        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                hideButtons(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                send.setVisibility(View.VISIBLE);

            }
        });

        animation.setDuration(180);
        contentContainer.startAnimation(animation);
    }

    /**
     * The argument goes straight to setEnabled: true enables both buttons and false disables them.
     */
    private void hideButtons(boolean isVisible) {
        quickResponses.setEnabled(isVisible);
        attach.setEnabled(isVisible);
    }

    /**
     * When selling, the other user is the buyer, so the id is theirs, or "" when the user is null.
     * When buying, it is the logged-in user's id, or null without a logged-in manager.
     */
    private String buyerId(User user) {
        UserManager.LoggedInUserManager loggedInUserManager = userManager.getLoggedInUserManager();
        if (isSelling) {
            if (user == null) {
                return "";
            }
            return user.numericUserId;
        }
        return loggedInUserManager == null ? null : loggedInUserManager.getNumericUserId();
    }

    /**
     * Mirror of buyerId: the seller is the logged-in user when selling and the other user
     * otherwise.
     */
    private String sellerId(User user) {
        UserManager.LoggedInUserManager loggedInUserManager = userManager.getLoggedInUserManager();
        if (isSelling) {
            return loggedInUserManager == null ? null : loggedInUserManager.getNumericUserId();
        }
        if (user != null) {
            return user.numericUserId;
        }
        return "";
    }

    /**
     * The email is always set. The email listener is added only for dealers and opens their dealer
     * page, while the call action is added only with a phone number and opens the dialer with a
     * tel URI.
     */
    private void renderBuyersContact(final User buyer) {
        contactsView.setEmail(buyer.email);

        if (buyer.dealerInfo != null) {
            contactsView.setEmailListener(unused ->
                    {
                        conversationVm.trackMessageEmailClick(
                                buyerId(buyer),
                                sellerId(buyer),
                                getAdId());
                        DealerPageActivity.Builder.create(getActivity())
                                .setAd(ad)
                                .setNumericUserId(Integer.parseInt(buyer.numericUserId))
                                .setPageToOpen(DealerPageActivity.PAGES.ADS.ordinal())
                                .open();
                        return null;
                    }
            );
        }

        if (!TextUtils.isEmpty(buyer.phoneNumber)) {
            contactsView.setPhoneNr(buyer.phoneNumber);
            contactsView.setCallListener(unused ->
                    {
                        conversationVm.trackMessageCallBackClick(
                                buyerId(buyer),
                                sellerId(buyer),
                                getAdId());

                        startActivity(
                                new Intent(Intent.ACTION_DIAL,
                                Uri.fromParts(
                                        "tel",
                                        buyer.phoneNumber,
                                        null
                                )));
                        return null;
                    }
            );
        }

        // Fades the contacts view in over 150 ms with no delay.
        ViewExtensionsKt.fadeIn(contactsView, 150L, 0L);
    }

    /**
     * Opening only requests the responses and drops the footer elevation. The panel appears when
     * the view model delivers data to renderResponseChips.
     */
    private void toggleQuickResponses(View button) {
        if (!isShowingQuickResponses) {
            ViewCompat.setElevation(footer, ViewUtils.convertDpToPixel(0, getContext()));
            getPredefinedSellerResponses();
        } else {
            hideQuickResponses();
        }
    }

    /**
     * The shadow fades to 0.4 alpha while the panel is open. It is clickable only then, and a tap
     * closes the panel.
     */
    private void showShadow(boolean isVisible) {
        ViewCompat.animate(shadow)
                .alpha(isVisible ? 0.4f : 0)
                .setDuration(200);

        shadow.setClickable(isVisible);
        if (isVisible) {
            shadow.setOnClickListener(this::onShadowTapped);
        }
    }

    private void onShadowTapped(View view) {
        if (isShowingQuickResponses) {
            hideQuickResponses();
        }
    }

    private void hideQuickResponses() {
        // Restores the 4 dp footer elevation removed when the panel opened.
        ViewCompat.setElevation(footer, ViewUtils.convertDpToPixel(4, getContext()));
        preResponsesContainer.hide();
        isShowingQuickResponses = false;
        showShadow(false);
        dimButtons(false);
    }

    /**
     * Disables the input and attach button and fades them to 0.3 alpha, or re-enables them at full
     * alpha.
     */
    private void dimButtons(final boolean dim) {
        for (final View button : buttons) {
            button.setEnabled(!dim);
            ViewCompat.animate(button)
                    .alpha(dim ? 0.3f : 1)
                    .setDuration(150);
        }
    }

    /**
     * Builds the fragment with its arguments. Unset ids, URL and ad are left out of the bundle,
     * while the live-user count and the flag are always written.
     */
    public static class Builder {
        private String adId;
        private String url;
        private Ad ad;
        private boolean isFromOlx;
        private int nrLiveUsers;

        public ConversationFragment build() {
            ConversationFragment fragment = new ConversationFragment();

            Bundle args = new Bundle();

            if (adId != null) {
                args.putString(ARG_CONVERSATION_ID, adId);
            }

            if (url != null) {
                args.putString(ARG_CONVERSATION_URL, url);
            }

            if (ad != null) {
                args.putParcelable(ARG_AD, ad);
            }

            args.putInt(ARG_NR_LIVE_USERS, nrLiveUsers);
            args.putBoolean(BUNDLE_KEY_IS_FROM_OLX, isFromOlx);

            fragment.setArguments(args);

            return fragment;
        }

        public Builder setAd(@Nullable Ad ad) {
            this.ad = ad;

            return this;
        }

        /**
         * The value is stored under the conversation id argument, which onCreate reads into
         * conversationId.
         */
        public Builder setAdId(@Nullable String chatId) {
            this.adId = chatId;

            return this;
        }

        public Builder setIsFromOlx(boolean isFromOlx) {
            this.isFromOlx = isFromOlx;

            return this;
        }

        public Builder setNrLiveUsers(int nrUsers) {
            this.nrLiveUsers = nrUsers;

            return this;
        }

        public Builder setUrl(@Nullable String url) {
            this.url = url;

            return this;
        }
    }
}
