/*
 * Drives the screen shown after an ad is posted or edited. Setters and attachView supply the
 * outcome flags, form data and view, and onCreate injects the tracker, config and category lookup.
 * onActivityCreated then pushes texts, visibility choices and share-button behaviour to the view.
 * The four Boolean flags choose every text and visibility, so they must be set before onCreate,
 * which already reads mIsEditing. The ad URL is built from the configured host and the posted "id"
 * field and is reused by the share callbacks. Flags and data survive recreation through
 * Parcelable, but the view and injected collaborators do not and must be supplied again.
 */
package com.belvibex.verticals.base.fragments.postad.success;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.belvibex.verticals.base.data.PersonalPostData;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.share.ShareActions;
import com.belvibex.verticals.base.share.ShareIntents;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.InviteFriendsIntents;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.IntentUtils;
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.ui.listeners.SocialShareActiveChecker;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.ui.listeners.SocialShareClickActions;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

import pl.otomoto.R;

public class CarsPostAdSuccessMvpPresenter extends MvpPresenter implements Parcelable {

    private static final String TRACKER_ACTION_TYPE_BASE = "share_confirmationpg";

    /**
     * Rebuilds a presenter through the private Parcel constructor, which reads fields back in the
     * order writeToParcel wrote them.
     */
    public static final Creator<CarsPostAdSuccessMvpPresenter> CREATOR = new Creator<CarsPostAdSuccessMvpPresenter>() {
        @Override
        public CarsPostAdSuccessMvpPresenter createFromParcel(Parcel in) {
            return new CarsPostAdSuccessMvpPresenter(in);
        }

        @Override
        public CarsPostAdSuccessMvpPresenter[] newArray(int size) {
            return new CarsPostAdSuccessMvpPresenter[size];
        }
    };

    /**
     * Request code sent with the invite intent so the hosting activity can match the result that
     * comes back.
     */
    private static final int REQUEST_INVITE = 1599;

    private CarsPostAdSuccessMvpView mMvpView;

    private String mMail;
    private String mCategoryId;
    private Boolean mIsEditing;
    private Boolean mIsLogged;
    private Boolean mIsPaid;
    private Boolean mIsDraft;
    /**
     * Form parameters of the posted ad; its "email" entry fills the email view for guests posting
     * a new ad.
     */
    private PersonalPostData mPersonalPostData;
    private int mNumberOfPostedPhotos;
    /**
     * Posted ad fields keyed by name; the value of the "id" entry becomes the last path segment of
     * the ad URL.
     */
    private HashMap<String, ParameterField> mPostFields;

    protected AppConfig appConfig;
    protected HttpConfig httpConfig;
    protected CategoriesController categoriesController;
    protected CarsTracker carsTracker;

    /**
     * Assigned in onActivityCreated and read by the share callbacks each time they run, not
     * captured once.
     */
    private String adUrl;

    /**
     * Leaves every field unset; callers fill it through the setters and attachView.
     */
    CarsPostAdSuccessMvpPresenter() {
        super();
    }

    public void onCreate(CarsTracker carsTracker,
                         AppConfig appConfig,
                         HttpConfig httpConfig,
                         CategoriesController categoriesController) {

        this.carsTracker = carsTracker;
        this.appConfig = appConfig;
        this.httpConfig = httpConfig;
        this.categoriesController = categoriesController;

        // Only the editing case gets a toolbar back button; this reads mIsEditing and mMvpView, so
        // setIsEditing and attachView must be called first.
        if (mIsEditing) {
            mMvpView.enableToolbarBackButton();
        }
    }

    public void onCreateView() {
    }

    public void onActivityCreated(boolean isTablet) {
        String topMessage = buildTopMessage();
        mMvpView.setTopMessage(topMessage);

        mMvpView.setIsAppInvitesEnabled(true);

        String instructionsMessage = buildConfirmationInstructionsMessage();
        mMvpView.setConfirmationInstructionsMessage(instructionsMessage);

        setVisibilityOfThankYouLabel();
        setVisibilityOfPostAnotherAdInCategoryButton();
        setTopMessageColor();
        setEmailView();

        // Must be assigned before setSocialShareButtons, because the view may run the active
        // checks at once and each check builds its share intent from adUrl.
        adUrl = buildAdUrl();

        setSocialShareButtons();
    }

    void attachView(CarsPostAdSuccessMvpView mvpView) {
        mMvpView = mvpView;
    }

    /**
     * Starts a fresh post-ad flow with no preselected category and an empty ad id, then finishes
     * the hosting activity so the success screen closes; the cast requires the view's context to
     * be an Activity.
     */
    void onPostAnotherAdButtonClick() {
        new CarsPostAdActivity.Builder(mMvpView.getContext())
                .withCategoryId(null)
                .withAdId("")
                .start();

        ((Activity) mMvpView.getContext()).finish();
    }

    /**
     * Works like the plain post-another button but passes the category just posted in, so the new
     * form opens in that category.
     */
    void onPostAnotherAdInCategoryButtonClick() {
        new CarsPostAdActivity.Builder(mMvpView.getContext())
                .withCategoryId(mCategoryId)
                .withAdId("")
                .start();

        ((Activity) mMvpView.getContext()).finish();
    }

    /**
     * Builds the ad URL afresh instead of reading adUrl, so it needs only httpConfig and the post
     * fields; the result returns to the activity under REQUEST_INVITE.
     */
    void onInviteFriendsButtonClick() {
        ((Activity) mMvpView.getContext()).startActivityForResult(
                InviteFriendsIntents.createInviteIntent(mMvpView.getContext(), appConfig, true, buildAdUrl()),
                REQUEST_INVITE);
    }

    public void setMail(String mail) {
        mMail = mail;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public void setIsEditing(Boolean isEditing) {
        mIsEditing = isEditing;
    }

    public void setIsLogged(Boolean isLogged) {
        mIsLogged = isLogged;
    }

    void setIsPaid(Boolean isPaid) {
        mIsPaid = isPaid;
    }

    public void setIsDraft(Boolean isDraft) {
        mIsDraft = isDraft;
    }

    void setPersonalPostData(PersonalPostData personalPostData) {
        mPersonalPostData = personalPostData;
    }

    void setNumberOfPostedPhotos(int numberOfPostedPhotos) {
        mNumberOfPostedPhotos = numberOfPostedPhotos;
    }

    void setPostFields(LinkedHashMap<String, ParameterField> postFields) {
        mPostFields = postFields;
    }

    /**
     * Hidden while editing; otherwise shown only when the lookup finds the category and it accepts
     * new ads, so an unknown category id also hides it.
     */
    private void setVisibilityOfPostAnotherAdInCategoryButton() {
        if (mIsEditing) {
            mMvpView.hidePostAnotherAdInCategoryButton();
            return;
        }

        Category category = categoriesController.getCategory(mCategoryId);
        if (category != null && category.isAddingCategory()) {
            mMvpView.showPostAnotherAdInCategoryButton();
        } else {
            mMvpView.hidePostAnotherAdInCategoryButton();
        }
    }

    /**
     * Editing shows no top message, so the view receives an empty string.
     */
    private String buildTopMessage() {
        return !mIsEditing ? buildTopMessageWhenNotEditingAd() : "";
    }

    /**
     * Draft outranks paid. A logged user gets the draft or logged text; a guest gets draft, then
     * payment, then the plain thanks. For example, a guest with draft and paid both true gets
     * cp_activate_your_draft.
     */
    private String buildTopMessageWhenNotEditingAd() {
        if (mIsLogged) {
            if (mIsDraft) {
                return mMvpView.getContext().getString(R.string.cp_draft_added);
            }

            return mMvpView.getContext().getString(R.string.postad_success_thanks_logged);
        }

        if (mIsDraft) {
            return mMvpView.getContext().getString(R.string.cp_activate_your_draft);
        }

        if (mIsPaid) {
            return mMvpView.getContext().getString(R.string.postad_success_thanks_payment);
        }

        return mMvpView.getContext().getString(R.string.postad_success_thanks);
    }

    private String buildConfirmationInstructionsMessage() {
        if (mIsEditing) {
            return mMvpView.getContext().getString(R.string.postad_edit_success_info);
        }

        return buildConfirmationInstructionsMessageWhenNotEditingAd();
    }

    /**
     * Logged users get the confirmation text whatever the draft or paid flags say; for guests the
     * draft text wins over the paid one.
     */
    private String buildConfirmationInstructionsMessageWhenNotEditingAd() {
        if (mIsLogged) {
            return mMvpView.getContext().getString(R.string.postad_succes_confirmation);
        }

        if (mIsDraft) {
            return mMvpView.getContext().getString(R.string.cp_draft_will_be_not_added_without_click);
        }

        if (mIsPaid) {
            return mMvpView.getContext().getString(R.string.postad_success_spam_paid);
        }

        return mMvpView.getContext().getString(R.string.postad_success_spam);
    }

    private void setTopMessageColor() {


    }

    /**
     * The label is hidden only for a logged user posting a new ad; editing shows it even when the
     * user is logged in.
     */
    private void setVisibilityOfThankYouLabel() {
        if (mIsEditing) {
            mMvpView.showThankYouLabel();
        } else if (mIsLogged) {
            mMvpView.hideTankYouLabel();
        } else {
            mMvpView.showThankYouLabel();
        }
    }

    /**
     * The address comes from the personal post data's "email" parameter, not from mMail, so
     * mPersonalPostData must be set for guests posting a new ad.
     */
    private void setEmailView() {
        if (mIsEditing || mIsLogged) {
            mMvpView.hideEmailContainer();
        } else {
            mMvpView.showEmailContainer();
            mMvpView.setEmailAddress(mPersonalPostData.params.get("email"));
        }
    }

    /**
     * Visibility is configured before click listeners; both anonymous objects keep a reference to
     * this presenter and read adUrl when invoked.
     */
    private void setSocialShareButtons() {
        setSocialShareButtonsVisibility();
        setSocialShareButtonsClickActions();
    }

    private void setSocialShareButtonsClickActions() {
        // Each of the three app handlers shares the current adUrl through its own app.
        mMvpView.setSocialShareButtonsClickListeners(new SocialShareClickActions() {
            @Override
            public void onWhatsAppClick() {
                ShareActions.shareOnWhatsApp(mMvpView.getContext(), adUrl);
            }

            @Override
            public void onFacebookClick() {
                ShareActions.shareOnFacebook(mMvpView.getContext(), adUrl);
            }

            @Override
            public void onFacebookMessengerClick() {
                ShareActions.shareOnFacebookMessenger(mMvpView.getContext(), adUrl);
            }

            @Override
            public void onMessageClick() {

            }

            @Override
            public void onEmailClick() {

            }
        });
    }

    private void setSocialShareButtonsVisibility() {
        // A button counts as active when some installed app can resolve its share intent for
        // adUrl; message and email report false.
        mMvpView.setVisibilityOfEachSocialShareButton(new SocialShareActiveChecker() {
            @Override
            public boolean isMessageActive() {
                return false;
            }

            @Override
            public boolean isWhatsAppActive() {
                Intent whatsAppIntent = ShareIntents.whatsAppIntent(adUrl);

                return IntentUtils.canResolve(mMvpView.getContext(), whatsAppIntent);
            }

            @Override
            public boolean isFacebookActive() {
                Intent facebookIntent = ShareIntents.facebookIntent(adUrl);

                return IntentUtils.canResolve(mMvpView.getContext(), facebookIntent);
            }

            @Override
            public boolean isFacebookMessengerActive() {
                Intent facebookMessengerIntent = ShareIntents.facebookMessengerIntent(adUrl);

                return IntentUtils.canResolve(mMvpView.getContext(), facebookMessengerIntent);
            }

            @Override
            public boolean isEmailActive() {
                return false;
            }
        });
    }

    private String buildAdUrl() {
        return getBaseAdUrl() + getAdId();
    }

    private String getBaseAdUrl() {
        return "https://" + httpConfig.getHost() + "/";
    }

    /**
     * Returns an empty id when no fields were set; otherwise it expects an "id" entry to be
     * present.
     */
    private String getAdId() {
        if (mPostFields == null) {
            return "";
        }

        return mPostFields.get("id").getValue();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; isPaid is read before isDraft
     * to match that order even though the assignments are swapped. The view and injected
     * collaborators are not restored here.
     */
    private CarsPostAdSuccessMvpPresenter(Parcel in) {
        mMail = in.readString();
        mCategoryId = in.readString();

        // A byte of 2 stands for a null Boolean
        byte isEditingTmp = in.readByte();
        mIsEditing = isEditingTmp == 2 ? null : isEditingTmp != 0;

        byte isLoggedTmp = in.readByte();
        mIsLogged = isLoggedTmp == 2 ? null : isLoggedTmp != 0;

        byte isPaidTmp = in.readByte();
        byte isDraftTmp = in.readByte();
        mIsDraft = isDraftTmp == 2 ? null : isDraftTmp != 0;
        mIsPaid = isPaidTmp == 2 ? null : isPaidTmp != 0;

        // readValue needs a class loader that can rebuild the PersonalPostData type.
        mPersonalPostData = (PersonalPostData) in.readValue(PersonalPostData.class.getClassLoader());
        mNumberOfPostedPhotos = in.readInt();
        mPostFields = (HashMap) in.readValue(HashMap.class.getClassLoader());
        adUrl = in.readString();
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor mirrors; each Boolean
     * becomes one byte, 1 for true, 0 for false and 2 for null, so null flags survive the round
     * trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMail);
        dest.writeString(mCategoryId);

        if (mIsEditing == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (mIsEditing ? 1 : 0));
        }

        if (mIsLogged == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (mIsLogged ? 1 : 0));
        }

        if (mIsPaid == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (mIsPaid ? 1 : 0));
        }

        if (mIsDraft == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (mIsDraft ? 1 : 0));
        }

        // writeValue records the value's type so that readValue in the constructor can rebuild
        // these objects.
        dest.writeValue(mPersonalPostData);
        dest.writeInt(mNumberOfPostedPhotos);
        dest.writeValue(mPostFields);
        dest.writeString(adUrl);
    }
}
