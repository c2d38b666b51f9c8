/*
 * Shows the screen that confirms a posted ad, as a fragment that serves as the view half of an MVP
 * pair with CarsPostAdSuccessMvpPresenter. Callers fill a Builder, whose values are packed into
 * the fragment's argument Bundle. On first creation onCreate builds a new presenter from those
 * arguments; after recreation it restores the presenter that onSaveInstanceState parcelled. The
 * injected tracker, configurations and category controller reach the presenter in onCreate. Views
 * are bound in onCreateView before the presenter's onCreateView runs, and click listeners are
 * wired in onActivityCreated to forward taps to the presenter, while the MvpView methods set texts
 * and toggle visibility of the bound views.
 */
package com.belvibex.verticals.base.fragments.postad.success;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.activities.BaseActivity;
import com.belvibex.verticals.base.data.PersonalPostData;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.payments.PaymentResult;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.ui.listeners.SocialShareActiveChecker;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.ui.listeners.SocialShareClickActions;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.flat_horizontal_bundle.SocialShareFlatBundle;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.android.support.AndroidSupportInjection;

import java.util.LinkedHashMap;

import javax.inject.Inject;

import pl.otomoto.R;

public class CarsPostAdSuccessFragment extends Fragment implements CarsPostAdSuccessMvpView {

    /**
     * Argument keys written by createBundle and read back by setViewDataIntoPresenter; a write and
     * its read must use the same constant, or the read returns the Bundle default (null, false or
     * 0).
     */
    private static final String KEY_MAIL = "mail";
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_IS_EDITING = "isEditing";
    private static final String KEY_IS_LOGGED = "isLogged";
    private static final String KEY_IS_PAID = "isPaid";
    private static final String KEY_PERSONAL_POST_DATA = "personalPostData";
    private static final String KEY_NO_OF_POSTED_PHOTOS = "noOfPostedPhotoss";
    private static final String KEY_IS_DRAFT = "isDraft";
    private static final String KEY_POST_FIELDS = "post_fields";
    private static final String KEY_PAYMENT = "paymentData";

    /**
     * Saved-state key for the parcelled presenter, kept apart from the argument keys because it
     * goes into the onSaveInstanceState Bundle rather than the arguments.
     */
    private static final String KEY_PRESENTER = "presenter";

    /**
     * These four fields are package-private so the members injector in this package can assign
     * them; they are filled by AndroidSupportInjection at the start of onCreate.
     */
    @Inject
    CarsTracker carsTracker;

    @Inject
    AppConfig appConfig;

    @Inject
    HttpConfig httpConfig;

    @Inject
    CategoriesController categoriesController;

    private TextView mThanksLabel;
    private TextView mTopMessage;
    private LinearLayout mEmailContainer;
    private TextView mUserEmail;
    private SocialShareFlatBundle mSocialShareButtons;
    private TextView mConfirmationInstructions;
    private TextView mPostAnotherAdButton;
    private TextView mPostAnotherAdSameCategoryButton;
    private Button buttonInviteFriends;

    /**
     * Null until setInstanceState runs in onCreate; it is Parcelable, which is how it survives
     * recreation together with its state.
     */
    private CarsPostAdSuccessMvpPresenter mPresenter;

    /**
     * Same result as Builder.build: a fragment whose arguments hold the builder's values.
     */
    public static CarsPostAdSuccessFragment newInstance(Builder builderToUse
    ) {
        return createCarsPostAdFragmentWithBuilder(
                builderToUse);
    }

    /**
     * [Android standard method]
     * Perform any initial setup needed to manage the fragment
     *
     * @param savedInstanceState Previously saved state of the fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the four fields are already set when they are handed to the
        // presenter below; without it the presenter would receive nulls.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Must run before attachView because it is what assigns mPresenter, either fresh or
        // restored.
        setInstanceState(savedInstanceState);

        //Setup mvp presente/view association
        mPresenter.attachView(this);

        // On a restored presenter this runs again with the newly injected objects, since those
        // fields are not parcelled with it.
        mPresenter.onCreate(carsTracker, appConfig, httpConfig, categoriesController);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the callback to do the initial creation of the user interface
        View contentView = inflater.inflate(R.layout.fragment_cars_post_ad_success, container, false);

        // Binding precedes the presenter's callback because every view method dereferences these
        // fields and would throw NullPointerException if the presenter called one before they were
        // set.
        bindViews(contentView);

        mPresenter.onCreateView();

        return contentView;
    }

    /**
     * [Android standard method]
     * Called when the activity has been created
     *
     * @param savedInstanceState Previously saved state of the fragment
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes true only on first creation, when there is no saved state, letting the presenter
        // tell a fresh screen from a recreated one.
        mPresenter.onActivityCreated(savedInstanceState == null);
        // Wired here, after onCreateView has bound the views; the lambdas read mPresenter when
        // clicked, so they reach whichever presenter is current.
        setButtonsClickListeners();
    }

    /**
     * [Android standard method]
     * Persist data in the bundle
     *
     * @param outState Bundle the state is saved into
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by restoreInstanceState on the next onCreate, so the presenter's state carries
        // over instead of being rebuilt from the arguments.
        outState.putParcelable(KEY_PRESENTER, mPresenter);
    }

    /**
     * Configures the home button of the hosting activity's action bar
     */
    @Override
    public void enableToolbarBackButton() {
        // Does nothing when the host is not a BaseActivity or has no action bar.
        if (getActivity() instanceof BaseActivity) {
            ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                // Despite the method name, the up arrow is switched off here and only the launcher
                // icon is set.
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setIcon(R.drawable.vertical_launcher);
            }
        }
    }

    @Override
    public void setTopMessage(String message) {
        mTopMessage.setText(message);
    }

    /**
     * Hides "Post an ad in the same category button"
     */
    @Override
    public void hidePostAnotherAdInCategoryButton() {
        // GONE also removes the button from layout, so the views below move up.
        mPostAnotherAdSameCategoryButton.setVisibility(View.GONE);
    }

    /**
     * Shows "Post an ad in the same category button"
     */
    @Override
    public void showPostAnotherAdInCategoryButton() {
        mPostAnotherAdSameCategoryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows "Thank you" text
     */
    @Override
    public void showThankYouLabel() {
        mThanksLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the "Thank you" Label
     */
    @Override
    public void hideTankYouLabel() {
        mThanksLabel.setVisibility(View.GONE);
    }


    @Override
    public void setConfirmationInstructionsMessage(String message) {
        mConfirmationInstructions.setText(message);
    }

    @Override
    public void showEmailContainer() {
        mEmailContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmailContainer() {
        mEmailContainer.setVisibility(View.GONE);
    }

    /**
     * Set the email address into the mail container
     *
     * @param emailAddress The email address to display
     */
    @Override
    public void setEmailAddress(String emailAddress) {
        mUserEmail.setText(emailAddress);
    }

    @Override
    public void setSocialShareButtonsClickListeners(SocialShareClickActions clickActions) {
        mSocialShareButtons.setClickActions(clickActions);
    }

    @Override
    public void setVisibilityOfEachSocialShareButton(SocialShareActiveChecker socialShareActiveChecker) {
        mSocialShareButtons.setButtonsState(socialShareActiveChecker);
    }

    @Override
    public void setIsAppInvitesEnabled(boolean isAppInvitesEnabled) {
        // Toggles between VISIBLE and GONE, so a disabled invite button takes no space.
        buttonInviteFriends.setVisibility(isAppInvitesEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Get the references to all needed views
     *
     * @param view The inflated fragment layout
     */
    private void bindViews(View view) {
        mThanksLabel = view.findViewById(R.id.fragment_cars_post_ad_success_thanks);
        mTopMessage = view.findViewById(R.id.fragment_cars_post_ad_success_top_message);
        mEmailContainer = view.findViewById(R.id.fragment_cars_post_ad_success_email_container);
        mUserEmail = view.findViewById(R.id.fragment_cars_post_ad_success_email);
        mSocialShareButtons =
                (SocialShareFlatBundle) view.findViewById(R.id.fragment_cars_post_ad_success_share_buttons);
        mConfirmationInstructions =
                (TextView) view.findViewById(R.id.fragment_cars_post_ad_success_confirmation_instructions);

        mPostAnotherAdButton =
                (TextView) view.findViewById(R.id.fragment_cars_post_ad_success_post_another_ad);
        mPostAnotherAdSameCategoryButton =
                (TextView) view.findViewById(R.id.fragment_cars_post_ad_success_post_another_ad_same_category);

        buttonInviteFriends = view.findViewById(R.id.fragment_cars_post_ad_success_button_invite_friends);
    }

    private void setButtonsClickListeners() {
        // Each button only forwards the tap to the presenter; the fragment holds no click logic of
        // its own.
        mPostAnotherAdButton.setOnClickListener(view -> mPresenter.onPostAnotherAdButtonClick());

        mPostAnotherAdSameCategoryButton.setOnClickListener(view -> mPresenter.onPostAnotherAdInCategoryButtonClick());

        buttonInviteFriends.setOnClickListener(view -> mPresenter.onInviteFriendsButtonClick());
    }


    /**
     * The arguments go onto the new fragment before it is added, so they are kept across
     * recreation and read in initializeInstance.
     */
    private static CarsPostAdSuccessFragment createCarsPostAdFragmentWithBuilder(Builder builderToUse) {
        CarsPostAdSuccessFragment returnedFragment = new CarsPostAdSuccessFragment();
        returnedFragment.setArguments(createBundle(builderToUse));
        return returnedFragment;
    }

    /**
     * Creates a bundle parameter for the current fragment according to builder
     *
     * @param builderToUse Current Fragment builder
     */
    private static Bundle createBundle(Builder builderToUse) {
        Bundle returnedBundle = new Bundle();

        // The Boolean getters are unboxed by putBoolean, so setIsEditing and setIsLogged must be
        // called with non-null values before build; their fields start as null and unboxing null
        // throws NullPointerException.
        returnedBundle.putString(KEY_MAIL, builderToUse.getMail());
        returnedBundle.putString(KEY_CATEGORY_ID, builderToUse.getCategoryId());
        returnedBundle.putBoolean(KEY_IS_EDITING, builderToUse.getIsEditing());
        returnedBundle.putBoolean(KEY_IS_LOGGED, builderToUse.getIsLogged());
        returnedBundle.putBoolean(KEY_IS_PAID, builderToUse.getIsPaid());
        returnedBundle.putParcelable(KEY_PAYMENT, builderToUse.getPaymentResult());
        returnedBundle.putSerializable(KEY_PERSONAL_POST_DATA, builderToUse.getPersonalPostData());
        returnedBundle.putInt(KEY_NO_OF_POSTED_PHOTOS, builderToUse.getNumberOfPostedPhotos());
        returnedBundle.putBoolean(KEY_IS_DRAFT, builderToUse.getIsDraft());
        // Only a non-null map is stored, so the key's presence tells setViewDataIntoPresenter
        // whether post fields were given.
        if (builderToUse.mPostFields != null) {
            returnedBundle.putSerializable(KEY_POST_FIELDS, builderToUse.mPostFields);
        }

        return returnedBundle;
    }

    /**
     * Set fragment data based on its previous state. This is used
     * when the Activity is recreated, so the data is preserved
     * into the new recreated Activity
     *
     * @param savedInstanceState The saved instance bundle
     */
    private void setInstanceState(Bundle savedInstanceState) {
        // A null Bundle means first creation: build from arguments; otherwise the parcelled
        // presenter is taken as is.
        if (savedInstanceState == null) {
            initializeInstance();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Restores instance state from saved state
     *
     * @param savedInstanceState The savedInstanceState Bundle
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
        // The arguments are not read again here, so the presenter keeps whatever state it had when
        // saved.
        mPresenter = savedInstanceState.getParcelable(KEY_PRESENTER);
    }

    /**
     * Initialize the instance if no previous instance found
     */
    private void initializeInstance() {
        // Get current fragment arguments
        Bundle arguments = getArguments();

        //Create and setup the mvp presenter
        mPresenter = new CarsPostAdSuccessMvpPresenter();
        // Assumes the fragment was made through newInstance or Builder; without arguments
        // getArguments returns null and the reads below throw.
        setViewDataIntoPresenter(mPresenter, arguments);
    }

    /**
     * Sets current fragment data into presenter
     *
     * @param presenter The presenter to set data into
     * @param arguments The arguments from current fragment stored to a bundle
     */
    private void setViewDataIntoPresenter(CarsPostAdSuccessMvpPresenter presenter, Bundle arguments) {
        String mail = arguments.getString(KEY_MAIL);
        String categoryId = arguments.getString(KEY_CATEGORY_ID);
        // getBoolean returns false for a missing key, so absent flags reach the presenter as
        // false, never null.
        Boolean isEditing = arguments.getBoolean(KEY_IS_EDITING);
        Boolean isLogged = arguments.getBoolean(KEY_IS_LOGGED);
        Boolean isPaid = arguments.getBoolean(KEY_IS_PAID);
        Boolean isDraft = arguments.getBoolean(KEY_IS_DRAFT);
        PersonalPostData personalPostData = (PersonalPostData) arguments.getSerializable(KEY_PERSONAL_POST_DATA);
        // Defaults to 0 if the key is absent.
        int numberOfPostedPhotoss = arguments.getInt(KEY_NO_OF_POSTED_PHOTOS);

        presenter.setMail(mail);
        presenter.setCategoryId(categoryId);
        presenter.setIsEditing(isEditing);
        presenter.setIsLogged(isLogged);
        presenter.setIsPaid(isPaid);
        presenter.setPersonalPostData(personalPostData);
        presenter.setNumberOfPostedPhotos(numberOfPostedPhotoss);
        presenter.setIsDraft(isDraft);

        // Checked by key rather than by value; the cast back to LinkedHashMap is unchecked and
        // relies on createBundle having stored that exact type.
        if (arguments.containsKey(KEY_POST_FIELDS)) {
            presenter.setPostFields((LinkedHashMap<String, ParameterField>) arguments.getSerializable(KEY_POST_FIELDS));
        }
    }


    /**
     * Static helper builder class to create/initialize current fragment
     */
    public static class Builder {
        /**
         * Paid and draft default to false, while editing and logged start as null and must be set
         * before build.
         */
        private Boolean mIsPaid = false;
        private Boolean mIsDraft = false;
        private String mMail;
        private String mCategoryId;
        private Boolean mIsEditing;
        private Boolean mIsLogged;
        private PersonalPostData mPersonalPostData;
        /**
         * Stays 0 unless set.
         */
        private int mNumberOfPostedPhotos;
        private LinkedHashMap<String, ParameterField> mPostFields;
        private PaymentResult mPaymentResult;

        /**
         * Reads the builder's values into the argument Bundle at this moment; values set on the
         * builder afterwards do not reach the returned fragment.
         */
        public CarsPostAdSuccessFragment build() {
            return CarsPostAdSuccessFragment.newInstance(this);
        }

        public Builder setPaymentResult(PaymentResult paymentResult) {
            mPaymentResult = paymentResult;
            return this;
        }

        public Builder setEmail(String mail) {
            mMail = mail;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            mCategoryId = categoryId;
            return this;
        }

        public Builder setIsEditing(Boolean isEditing) {
            mIsEditing = isEditing;
            return this;
        }

        public Builder setIsLogged(Boolean isLogged) {
            mIsLogged = isLogged;
            return this;
        }

        public Builder setIsPaid(Boolean isPaid) {
            mIsPaid = isPaid;
            return this;
        }

        public Builder setPersonalPostData(PersonalPostData personalPostData) {
            mPersonalPostData = personalPostData;
            return this;
        }

        public Builder setNumberOfPostedPhotos(int numberOfPostedPhotos) {
            mNumberOfPostedPhotos = numberOfPostedPhotos;
            return this;
        }

        public Builder setPostFields(LinkedHashMap<String, ParameterField> postFields) {
            mPostFields = postFields;
            return this;
        }

        public Builder setIsDraft(Boolean isDraft) {
            mIsDraft = isDraft;
            return this;
        }


        public String getMail() {
            return mMail;
        }

        public String getCategoryId() {
            return mCategoryId;
        }

        public Boolean getIsEditing() {
            return mIsEditing;
        }

        public Boolean getIsLogged() {
            return mIsLogged;
        }

        public Boolean getIsPaid() {
            return mIsPaid;
        }

        public PersonalPostData getPersonalPostData() {
            return mPersonalPostData;
        }

        public int getNumberOfPostedPhotos() {
            return mNumberOfPostedPhotos;
        }

        public Boolean getIsDraft() {
            return mIsDraft;
        }

        public LinkedHashMap<String, ParameterField> getPostFields() {
            return mPostFields;
        }

        public PaymentResult getPaymentResult() {
            return mPaymentResult;
        }

    }
}
