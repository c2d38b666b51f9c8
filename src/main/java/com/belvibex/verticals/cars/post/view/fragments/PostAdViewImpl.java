/*
 * Fragment that shows the form for posting, editing or duplicating a car ad and sends it through a
 * presenter. onCreate injects dependencies, reuses or creates the presenter kept in PresenterStore
 * and reads the arguments. onActivityCreated wires the parameters and form controllers, restores
 * saved state, checks permissions, then either asks the presenter for fields by working mode or
 * redraws the saved field map. mPostFieldsMap is the shared state: the presenter callbacks fill
 * it, UI events and location results update it, and post, preview and draft all send it through
 * buildPostAdData. A count of filled required fields decides when the bottom menu appears and
 * whether back asks for confirmation.
 */
package com.belvibex.verticals.cars.post.view.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.LinkedHashMapBundler;
import com.common.PresenterStore;
import com.common.test.TestSignals;
import com.views.ViewUtils;
import com.evernote.android.state.State;
import com.belvibex.verticals.base.activities.LocationChooserActivity;
import com.belvibex.verticals.base.data.DownloadPhoto;
import com.belvibex.verticals.base.data.GalleryPhoto;
import com.belvibex.verticals.base.data.LocationAutocompleteData;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.PersonalPostData;
import com.belvibex.verticals.base.data.PhotoSize;
import com.belvibex.verticals.base.data.adding.Adding;
import com.belvibex.verticals.base.data.adding.CarsDelayedPostSuccessData;
import com.belvibex.verticals.base.data.adding.FormData;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.PriceParameterField;
import com.belvibex.verticals.base.data.location.LocationResult;
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;
import com.belvibex.verticals.base.data.parameters.DisplayValues;
import com.belvibex.verticals.base.data.payments.PaymentResult;
import com.belvibex.verticals.base.events.UserLocationErrorEvent;
import com.belvibex.verticals.base.events.UserLocationReadyEvent;
import com.belvibex.verticals.base.fragments.post.ad.controllers.PostParametersController;
import com.belvibex.verticals.base.fragments.post.ad.controllers.filters.AdditionalFieldsFilter;
import com.belvibex.verticals.base.fragments.post.ad.controllers.filters.RequiredFieldsFilter;
import com.belvibex.verticals.base.fragments.post.ad.pojo.PostAdData;
import com.belvibex.verticals.base.fragments.post.ad.pojo.PostAdResult;
import com.belvibex.verticals.base.fragments.post.ad.pojo.PreviewAdResult;
import com.belvibex.verticals.base.fragments.post.ad.presenter.PostAdPresenter;
import com.belvibex.verticals.base.fragments.post.ad.presenter.PostAdPresenterImpl;
import com.belvibex.verticals.base.fragments.post.ad.tracking.PostTracker;
import com.belvibex.verticals.base.fragments.post.ad.view.PostAdView;
import com.belvibex.verticals.base.fragments.post.ad.view.custom.PostAdBottomMenu;
import com.belvibex.verticals.base.fragments.postad.PhotoSendStatus;
import com.belvibex.verticals.base.helpers.NetworkHelper;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.myad.MyAdPaymentFlow;
import com.belvibex.verticals.base.logic.post.CarsPostAdFormController;
import com.belvibex.verticals.base.services.GetUserCityService;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.permissions.PermissionHelper;
import com.belvibex.verticals.base.utils.results.ActivityResultDispatcher;
import com.belvibex.verticals.base.utils.util.Logger;
import com.belvibex.verticals.base.utils.util.ToastUtils;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.inputs.CarsInputScrollableText;
import com.belvibex.verticals.cars.ad.detail.view.activities.AdPreviewActivity;
import com.belvibex.verticals.cars.data.ParametersProvider;
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity;
import com.belvibex.verticals.cars.startup.model.entities.config.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.config.AppConfig;
import com.belvibex.verticals.cars.startup.viewmodel.config.model.FormFeatures;
import com.belvibex.verticals.cars.webviews.CarsWebView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.appbar.AppBarLayout;
import com.savedstate.core.StateHelper;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import pl.otomoto.R;

public class PostAdViewImpl extends Fragment implements
        CompoundButton.OnCheckedChangeListener, PostAdView, GoogleApiClient.ConnectionCallbacks, LocationListener {

    private static final String TAG = PostAdViewImpl.class.getSimpleName();

    /**
     * All three must be granted for hasPermissions to pass; they are requested together under
     * request code 1000, which onRequestPermissionsResult checks.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Read from the "url" argument; used to load fields in EDITING mode and sent with every
     * PostAdData.
     */
    @State
    protected String mUrl;
    /**
     * Form state keyed by field key, replaced in showForm and saved through the LinkedHashMap
     * bundler. Many methods call get(key) on keys such as "category_id", "city_id", "riak_key" and
     * "accept" without a null check, so these keys must be present in every map the presenter
     * supplies.
     */
    @State(LinkedHashMapBundler.class)
    protected LinkedHashMap<String, ParameterField> mPostFieldsMap = new LinkedHashMap<>();
    /**
     * Refilled from collectErrors just before the state is written in onSaveInstanceState.
     */
    @State
    protected HashMap<String, String> errors = new HashMap<>();

    /**
     * Last Adding passed to updateForm.
     */
    @State
    protected Adding mAdding;

    @State
    protected boolean hasStands;

    /**
     * Copied from the adding data in bindFormData; hasStands is true when this list is non-empty.
     */
    @State
    protected ArrayList<Dealer.Stand> stands;

    /**
     * Passed to PostTracker and to every success notification.
     */
    @State
    protected boolean isEditing;
    @State
    protected boolean isBussinesClient;
    @State
    protected boolean isCategoryReadOnly;
    /**
     * When non-empty, it replaces the category reported to the success screens.
     */
    @State
    protected String originalCategoryId;
    @State
    protected FormData formData;
    /**
     * Starts from the "category" argument, changes when a category is picked, and falls back to
     * the adding's category in updateForm.
     */
    @State
    protected String mCategoryId;

    @BindString
    String subCategoryLabel;

    @BindView
    NestedScrollView scrollPostAdContainer;
    @BindView
    PostAdBottomMenu postAdBottomMenu;
    @BindView
    View bottomSpace;
    @BindView
    ViewGroup permissionRetryView;
    @BindView
    Button retryPermissionsButton;
    @BindDimen
    int bottomMenuHeight;

    @BindView
    View errorLayout;

    @BindString
    String dialogTitle;

    @BindString
    String yesButton;

    @BindString
    String noButton;


    private View rootView;
    private Activity hostActivity;
    private WorkingMode workingMode;
    private Unbinder unbinder;
    @BindView
    View legalLink;
    @BindView
    TextView rulesLink;

    /**
     * Number of required entries the user must fill, from getRequiredFieldsCount. Zero means not
     * yet known, and then onFieldStateChanged does not touch the bottom menu.
     */
    @State
    protected int requiredFieldsTotalNr;
    /**
     * Keys of required, visible fields currently reported as filled. Being a set, a field reported
     * filled twice counts once.
     */
    @State
    protected HashSet<String> requiredFieldsSet = new HashSet<>();
    /**
     * True until the first onFormShown, which then calls onFirstLoad instead of refreshViews;
     * saved so a recreated fragment does not repeat the first-load path.
     */
    @State
    protected boolean firstLoading = true;

    private PostAdPhotoFragment photoFragment;
    private String adId;
    /**
     * Preset fields from the "fields" argument, applied after the adding data so they override it;
     * cleared when the user picks a category so they are not applied to the new form.
     */
    private HashMap<String, ParameterField> fieldsFromArguments;
    private GoogleApiClient googleApiClient;
    /**
     * Makes updateForm call setupCategorySelector at most once; onActivityCreated can already have
     * set it up after a restore.
     */
    private boolean categoryInitialized;
    /**
     * True while only additional fields are shown; back press leaves this mode before anything
     * else.
     */
    private boolean additionalInfoMode;

    private PostAdPresenter presenter;
    // form controller to handle reusable form functionality
    private CarsPostAdFormController formController;
    private PostTracker tracker;

    /**
     * Keeps the presenter under "postAdPresenter" across fragment recreation; the entry is removed
     * only in onStop when the activity is finishing.
     */
    private PresenterStore presenterStore = PresenterStore.getInstance();

    private ViewGroup contentView;


    private MyAdPaymentFlow paymentFlow;
    /**
     * Set in onActivityCreated and passed to presenter.bind on every onStart.
     */
    private boolean restoringState;

    /**
     * Read from the "photosToInitialize" argument and handed to a newly created photo fragment.
     */
    private ArrayList<GalleryPhoto> photosToInitialize;
    /**
     * Scroll position returned by formController.applyErrors, starting at -1; read later by
     * scrollToError.
     */
    private int errorScrollPosition;

    /**
     * Set by showMultiPayment before the payment web view opens, then read by paymentListener when
     * the payment ends.
     */
    private CarsDelayedPostSuccessData delayedSuccessData;

    /**
     * Payment flow callback; shows the success screen with the data stored before payment, plus
     * the payment result.
     */
    private MyAdPaymentFlow.PaymentCallback paymentListener = new MyAdPaymentFlow.PaymentCallback() {
        @Override
        public void onPaymentEnds(PaymentResult result) {
            notifyPaymentResult(
                    delayedSuccessData.getCategory(),
                    delayedSuccessData.isEditing(),
                    delayedSuccessData.isLogged(),
                    delayedSuccessData.getNoOfPhotos(),
                    result
            );
        }
    };

    @Inject
    UserManager userSession;
    @Inject
    CarsTracker trackingService;
    @Inject
    HttpConfig appSettings;
    @Inject
    AppConfig settingsProvider;
    @Inject
    CategoriesController categoryRepository;
    @Inject
    ParametersProvider carsDataSource;
    @Inject
    CarsNetworkFacade postDataSource;
    @Inject
    ParametersController parametersController;
    @Inject
    PostParametersController postParametersController;

    /**
     * Form feature flags from the app config; read in onCreate before initPresenter because the
     * presenter constructor takes them.
     */
    private FormFeatures startupViewModel;

    private View.OnClickListener linkClickListener = this::handleLinkClick;

    /**
     * Builds the page URL by appending a path to the base URL: the terms path comes from a string
     * resource, the legal path is the literal "legal".
     */
    private void handleLinkClick(View view) {
        final String baseUrl = appSettings.getBaseUrl();
        if (view.getId() == R.id.rulesLink) {
            CarsWebView.open(getActivity(), baseUrl + getString(R.string.terms_and_conditions), getString(R.string.menu_rules));
        } else if (view.getId() == R.id.legalLink) {
            CarsWebView.open(getActivity(), baseUrl + "legal", getString(R.string.see_legal));
        }
    }


//------------------------------------------------------------------------------------------------------------------------------------------------------
//
// Object lifecycle section:
//
//------------------------------------------------------------------------------------------------------------------------------------------------------

    public static PostAdViewImpl newInstance(final PostAdBuilder postAdBuilder) {
        // Packs the builder values into the arguments that restoreArguments reads back with the
        // same keys.
        final PostAdViewImpl postAdViewImpl = new PostAdViewImpl();
        final Bundle bundle = new Bundle();
        bundle.putString("url", postAdBuilder.url);
        bundle.putString("category", postAdBuilder.category);
        bundle.putSerializable("mode", postAdBuilder.mode);
        bundle.putString("adId", postAdBuilder.adId);
        // Fields are stored only when non-empty, so fieldsFromArguments comes back null when no
        // presets were given.
        if (postAdBuilder.fields != null && (!postAdBuilder.fields.isEmpty())) {
            bundle.putSerializable("fields", postAdBuilder.fields);
        }

        postAdViewImpl.setArguments(bundle);

        return postAdViewImpl;
    }

    private void restoreArguments(final Bundle bundle) {
        if (bundle != null) {
            mUrl = bundle.getString("url");
            mCategoryId = bundle.getString("category");
            photosToInitialize = bundle.getParcelableArrayList("photosToInitialize");
            workingMode = (WorkingMode) bundle.getSerializable("mode");
            adId = bundle.getString("adId");
            fieldsFromArguments = (HashMap<String, ParameterField>) bundle.getSerializable("fields");
        }
    }

    /**
     * Reuses a stored presenter if one survives; otherwise builds one and stores it. bind is told
     * whether this is a recreation.
     */
    private void initPresenter(Bundle savedInstanceState) {
        presenter = (PostAdPresenter) presenterStore.get("postAdPresenter");
        if (presenter == null) {
            Logger.log(TAG, "Create presenter");
            presenter = new PostAdPresenterImpl(
                    new NetworkHelper(),
                    postDataSource,
                    carsDataSource,
                    getResources(), startupViewModel, categoryRepository, userSession
            );
            presenterStore.put("postAdPresenter", presenter);
        }
        presenter.bind(this, savedInstanceState != null);
    }

    /**
     * Only builds the client; it is connected later by connectGoogleApi when the city has to come
     * from the device location.
     */
    private void initGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .build();
    }

    private void registerEventBus() {
        org.greenrobot.eventbus.EventBus.getDefault().a(this);
    }

    /**
     * The saved bundle is null on a first start.
     */
    private void initPaymentFlow(Bundle savedInstanceState) {
        paymentFlow = new MyAdPaymentFlow(paymentListener);
        paymentFlow.restoreState(savedInstanceState);
    }

    /**
     * Order matters: injection must precede use of settingsProvider, and the form features must be
     * read before initPresenter passes them on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        Logger.log(TAG, "OnCreate called");
        startupViewModel = settingsProvider.getConfig().getFormFeatures();
        initPresenter(savedInstanceState);
        restoreArguments(getArguments());
        initGoogleApiClient();
        registerEventBus();
        initPaymentFlow(savedInstanceState);
    }

    /**
     * Inflates the form and binds the annotated views; the unbinder is released in onDestroyView.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.rootView =
                inflater.inflate(R.layout.fragment_post_ad, container, false);
        unbinder = ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }

    /**
     * Expects workingMode to be set from the arguments, since it is used right away. The tracker
     * is created first because both controller setups take its track listener.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG, "OnActivityCreated called with mode: " + workingMode.toString());
        restoringState = savedInstanceState != null;
        contentView = (ViewGroup) getActivity().findViewById(android.R.id.content);
        initTracker();
        setupParametersController();
        initFormController();
        setupValidators();
        setupBottomMenu();
        setupRetryButton();
        // A first start adds a new photo fragment; after recreation the child fragment manager
        // already holds it, so it is looked up by tag and the saved fields are restored.
        if (savedInstanceState == null) {
            initPhotoFragment();
        } else {
            preparePhotoFragment();
            restorePhotoFragment();
            restoreState(savedInstanceState);
            if (mCategoryId != null) {
                setupCategorySelector();
            }
        }
        scrollPostAdContainer.setAlpha(0);
        // Without permissions, loading waits for onRequestPermissionsResult. With permissions, an
        // empty map means fields must be fetched, while a saved map is shown again without a
        // network call.
        if ((!hasPermissions())) {
            requestPermissions();
        } else if (hasPermissions() && mPostFieldsMap.isEmpty()) {
            loadParameterFields(true);
        } else if (hasPermissions() && !mPostFieldsMap.isEmpty()) {
            showForm(mPostFieldsMap);
            applyFieldsToController();
        }
        tracker.trackPostingView();
    }

    /**
     * Asks the presenter for fields by mode: editing by URL, posting by category id, duplicating
     * by ad id. The answer comes back through the PostAdView callbacks in this class. The loader
     * is skipped when reloading after a category change.
     */
    private void loadParameterFields(boolean displayLoader) {
        if (displayLoader) {
            formController.showLoading();
        }
        if (workingMode.equals(WorkingMode.EDITING)) {
            presenter.getParameterFieldsForEditing(mUrl);
        } else if (workingMode.equals(WorkingMode.POSTING)) {
            presenter.getParameterFieldsForPosting(mCategoryId);
        } else if (workingMode.equals(WorkingMode.DUPLICATE)) {
            presenter.getParameterFieldsForDuplicate(adId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "OnResume called");
        paymentFlow.onResume();
    }

    /**
     * The back listener is set only when the host is CarsPostAdActivity and is cleared again in
     * onDestroy.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.log(TAG, "OnAttach called");
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
            if (hostActivity instanceof CarsPostAdActivity) {
                ((CarsPostAdActivity) hostActivity).setOnBackPressListener(createBackListener());
            }
        }
    }

    private CarsPostAdActivity.OnBackPressListener createBackListener() {
        return this::handleBackPress;
    }

    /**
     * With 3 or more required fields filled, back asks for confirmation; with 2 or fewer it
     * returns false and the activity handles back as usual.
     */
    private boolean handleBackPress() {
        // return true if action should be consumed
        if (additionalInfoMode) {
            exitAdditionalInfoMode();
            return true;
        }

        if (requiredFieldsSet.size() >= 3) {
            showExitDialog();
            return true;
        }
        return false;
    }

    /**
     * Checks the context because the fragment may no longer be attached when back is pressed.
     */
    private void showExitDialog() {
        if (this.getContext() != null) {
            new AlertDialog.Builder(this.getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .a(dialogTitle)
                    .a(yesButton, this::onExitConfirmed)
                    .b(noButton, PostAdViewImpl::onExitCancelled)
                    .b().show();
        }
    }

    /**
     * Confirming finishes the whole host activity, which also leads onStop to drop the stored
     * presenter.
     */
    private void onExitConfirmed(final DialogInterface dialog, final int which) {
        getActivity().finish();
    }

    private static void onExitCancelled(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * Releases the view bindings and the state helper together with the view; from then on the
     * bound views are null, which the null checks below on postAdBottomMenu and
     * permissionRetryView allow for.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        StateHelper.release(this);
        super.onDestroyView();
    }

    /**
     * A finishing activity means the form is closed for good, so the presenter is dropped from the
     * store and the next fragment gets a new one. Otherwise it is only unbound, survives a
     * configuration change, and onStart binds it again.
     */
    @Override
    public void onStop() {
        if (getActivity() != null && getActivity().isFinishing()) {
            Logger.log(TAG, "Destroy presenter");
            presenterStore.remove("postAdPresenter");
            presenter.unbind();
        } else if (presenter != null) {
            Logger.log(TAG, "Unbind presenter");
            presenter.unbind();
        }
        super.onStop();
    }

    /**
     * Binds the presenter again after each stop, with the restoringState flag from the last
     * onActivityCreated.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            Logger.log(TAG, "OnStart rebind presenter");
            presenter.bind(this, restoringState);
        }
    }

    /**
     * Disconnects the location client and clears the back listener so the activity keeps no
     * reference to this fragment.
     */
    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().c(this);
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        if (hostActivity != null && hostActivity instanceof CarsPostAdActivity) {
            ((CarsPostAdActivity) hostActivity).setOnBackPressListener(null);
        }
        super.onDestroy();
    }


//------------------------------------------------------------------------------------------------------------------------------------------------------
//
// Initialization section:
//
//------------------------------------------------------------------------------------------------------------------------------------------------------

    private void setupParametersController() {
        postParametersController.init(rootView, this, hostActivity, trackingService);
        postParametersController.setTrackListener(tracker.getTrackListener());
        postParametersController.setStateChangeListener(createStateChangeListener());
        postParametersController.setFormFieldFilter(new RequiredFieldsFilter(parametersController));
        postParametersController.showCollapsedFields();
        if (mCategoryId != null) {
            Logger.log(TAG, "Set category in postParametersController");
            postParametersController.setCategoryId(mCategoryId);
        }
    }

    /**
     * The same listener goes to both controllers, so fields from either one update
     * requiredFieldsSet.
     */
    private CarsInputBase.OnStateChangeListener createStateChangeListener() {
        return this::onFieldStateChanged;
    }

    /**
     * Hides the keyboard for any field, then counts only required, visible fields. The total is
     * recounted only when the make or model field changes. When the total is known, the menu
     * update is posted 100 ms later: with a total of 5, 5 filled shows the full menu and 4 hides
     * it.
     */
    private void onFieldStateChanged(final ParameterField parameterField, final boolean fieldState) {
        hideKeyboard(parameterField);
        if (parameterField == null || !parameterField.isRequired() || !parameterField.isVisible) {
            return;
        }
        Logger.log(TAG, "State changed for field: " + parameterField.key + " state: " + fieldState + " required fields total: " + requiredFieldsTotalNr);
        if (fieldState) {
            requiredFieldsSet.add(parameterField.key);
        } else {
            requiredFieldsSet.remove(parameterField.key);
        }
        if ("param_make".equals(parameterField.postKey) || "param_model".equals(parameterField.postKey)) {
            requiredFieldsTotalNr = getRequiredFieldsCount();
        }
        updateRequiredFieldsCounter();

        if (requiredFieldsTotalNr > 0) {
            final boolean showBottomMenu = requiredFieldsSet.size() >= requiredFieldsTotalNr;
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> updateBottomMenu(showBottomMenu) , 100);
        }

        Logger.log(TAG, "Required fields filled: " + requiredFieldsSet.size());
        Logger.log(TAG, "Required fields total: " + requiredFieldsTotalNr);
    }

    private void updateBottomMenu(boolean showBottomMenu) {
        showBottomMenu(showBottomMenu);
    }

    /**
     * Text and price inputs keep the keyboard; picking from any other field type closes it.
     */
    private void hideKeyboard(ParameterField parameterField) {
        if (parameterField != null && !parameterField.type.equals("input") && !parameterField.type.equals("price")) {
            ViewUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * A show request is skipped when the menu is already visible; a hide request always proceeds.
     * Hiding a visible menu is tracked, and if the menu ends up invisible the spacer shrinks to 60
     * dp; showing sets the spacer to the menu height.
     */
    private void showBottomMenu(boolean show) {

        if (postAdBottomMenu == null || isBottomMenuShown(show)) {
            Logger.log(TAG, "Bottom menu already visible");
        } else {
            if (!show && postAdBottomMenu.isBottomMenuVisible()) {
                tracker.trackNextStepHide();
            }
            postAdBottomMenu.showFullMenu(show);

            if (show) {
                setBottomSpaceHeight(bottomMenuHeight);
                tracker.trackNextStepShow();
            } else {
                if (!postAdBottomMenu.isBottomMenuVisible()) {
                    setBottomSpaceHeight(ViewUtils.dpToPx(60, getContext()));
                }
            }
        }
    }

    /**
     * True only for a show request while the menu is already visible.
     */
    private boolean isBottomMenuShown(boolean show) {
        return show && postAdBottomMenu.isBottomMenuVisible();
    }


    /**
     * Null check covers callbacks that arrive after the views were unbound.
     */
    private void updateRequiredFieldsCounter() {
        if (postAdBottomMenu != null) {
            postAdBottomMenu.setRequiredFieldsTotalNr(requiredFieldsTotalNr);
            postAdBottomMenu.setRequiredFieldsNumber(requiredFieldsSet.size());
        }
    }

    /**
     * Changes the layout params in place, so requestLayout is needed for the new height to take
     * effect.
     */
    private void setBottomSpaceHeight(int bottomSpaceHeight) {
        bottomSpace.getLayoutParams().height = bottomSpaceHeight;
        bottomSpace.requestLayout();
    }

    /**
     * Edit mode is on only for EDITING; the post and draft buttons lead to onPostClick and
     * draftAd.
     */
    private void setupBottomMenu() {
        postAdBottomMenu.setEditMode(workingMode.equals(WorkingMode.EDITING));
        postAdBottomMenu.setPostAdClickListener(this::onPostAdClick);
        postAdBottomMenu.setDraftClickListener(this::onDraftClick);
    }

    private void onPostAdClick(final View view) {
        onPostClick();
    }

    private void onDraftClick(final View view) {
        draftAd();
    }

    /**
     * Listeners are set before bindControllers binds the views, and the location click listener is
     * set afterwards.
     */
    private void initFormController() {
        Logger.log(TAG, "initCarsPostAdFormController()");
        formController = new CarsPostAdFormController();
        formController.setOnCheckboxClickListener(this::onCheckboxClick);
        formController.setTrackListener(tracker.getTrackListener());
        formController.setStateChangeListener(createStateChangeListener());
        bindControllers();

        formController.setOnLocationClickListener(this::onLocationClick);
    }

    private void onCheckboxClick(final View view) {
        tracker.trackCheckboxClick(view);
    }

    /**
     * A read-only location shows a toast instead of opening the region-and-city chooser.
     */
    private void onLocationClick(final View view) {
        if (!formController.isLocationReadOnly()) {
            new LocationChooserActivity.Builder().setDefaultLocation(settingsProvider.getConfig().getLocationConfig().getDefaultLocation()).setMode(LocationChooserActivity.MODE.REGION_AND_CITIES).startForResult(this);
        } else {
            ToastUtils.show(getContext(), getString(R.string.validation_read_only));
        }
    }

    /**
     * The category input is built from all categories with the current one preselected; the flag
     * passed in is true only when posting.
     */
    private void setupCategorySelector() {
        categoryInitialized = true;
        final List<Category> list = categoryRepository.getCategories();
        formController.setupCategoryInput(list,
                workingMode.equals(WorkingMode.POSTING), categoryRepository.getCategory(mCategoryId),
                categoryRepository);
        formController.getCategoryInput().setValueSelectedListener(selected -> onCategorySelected(list, selected));

    }

    /**
     * Clears preset fields so they are not applied to the new category's form. A leaf category is
     * applied at once; a category with children opens the subcategory picker, which calls
     * applySelectedCategory with the final pick.
     */
    private void onCategorySelected(final List<Category> list, final CarsInputScrollableText.SelectedItem selected) {
        Logger.log(TAG, "Select category: " + selected.getLabel());
        if (fieldsFromArguments != null) {
            fieldsFromArguments.clear();
        }
        final Category boundCategory = categoryRepository.getCategory(String.valueOf(selected.getId()));
        boolean hasChildren = boundCategory != null && boundCategory.childs != null && !boundCategory.childs.isEmpty();
        if (!hasChildren) {
            formController.setSubcategoryPickerVisible(false);
            applySelectedCategory(boundCategory);
        } else {
            formController.closeCategoryPicker();
            formController.showSubcategoryPicker(list,
                    workingMode.equals(WorkingMode.POSTING),
                    boundCategory,
                    this::applySelectedCategory);
        }
    }

    /**
     * Needs a "category_id" entry in the map. Clears the form and resets both required counters,
     * so the bottom menu is left alone until a new total is computed, then reloads the fields 300
     * ms later without the loader.
     */
    private void applySelectedCategory(final Category category) {
        Logger.log(TAG, "Selected category: " + category.getNameEn());
        mCategoryId = category.getId();
        postParametersController.setCategoryId(mCategoryId);
        mPostFieldsMap.get("category_id").value = mCategoryId;
        tracker.setCategory(category);
        tracker.trackCategoryClick();
        formController.closeCategoryPicker();
        formController.clearForm();
        postAdBottomMenu.showRequiredFieldsTv(false);
        requiredFieldsSet.clear();
        requiredFieldsTotalNr = 0;
        new Handler().postDelayed(this::reloadFormAfterCategory, 300);
    }

    private void reloadFormAfterCategory() {
        loadParameterFields(false);
        formController.onCategoryApplied();
    }

    /**
     * The tag "postAdPhotoFragment_tag" is the one restorePhotoFragment and preparePhotoFragment
     * use to find this fragment again.
     */
    private void initPhotoFragment() {
        photoFragment = PostAdPhotoFragment.newInstance(photosToInitialize);
        getChildFragmentManager().beginTransaction()
                .a(R.id.photoFragmentContainer, photoFragment, "postAdPhotoFragment_tag")
                .c();
    }


//------------------------------------------------------------------------------------------------------------------------------------------------------
//
// State saving section:
//
//------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState();
        errors = collectErrors();
        paymentFlow.saveState(outState);
        StateHelper.save(this, outState);
    }

    private void restoreState(final Bundle savedInstanceState) {
        StateHelper.restore(this, savedInstanceState);
    }


//------------------------------------------------------------------------------------------------------------------------------------------------------
//
// Activity result processing section:
//
//------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        ActivityResultDispatcher.dispatch(this, requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1237) {
            LocationResult location = data.getParcelableExtra("location");
            ParameterField cityField = mPostFieldsMap.get("city_id");
            cityField.displayValue = location.getName();
            cityField.value = location.getCityId();
            mPostFieldsMap.get("district_id").value = location.getDistrictId();
            mPostFieldsMap.get("region_id").value = location.getRegionId();
            formController.setFieldValue("city_id", cityField);
            postParametersController.setField(mPostFieldsMap.get("city_id"), true);
        } else if (requestCode == 5886) {
            if (resultCode == Activity.RESULT_OK) {
                paymentFlow.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 9382) {
            if (resultCode == Activity.RESULT_OK) {
                postAd();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


//------------------------------------------------------------------------------------------------------------------------------------------------------
//
// Presenter callbacks section:
//
//------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void showForm(final Map<String, ParameterField> parameterFieldMap) {
        Logger.log(TAG, "ShowForm called");
        TestSignals.INSTANCE.formShown();
        formController.setFieldValue("category_id", parameterFieldMap.get("category_id"));
        mPostFieldsMap = new LinkedHashMap<>(parameterFieldMap);
        fieldList = new ArrayList<>(mPostFieldsMap.values());
        fillViews();
        postAdBottomMenu.showRequiredFieldsTv(true);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::onFormShown, 175);
    }

    /**
     * Hides the error layout, runs the first-load setup once and a plain refresh after that, then
     * removes the loader.
     */
    private void onFormShown() {
        showErrorLayout(false);
        if (firstLoading) {
            formController.onFirstLoad();
            firstLoading = false;
        } else {
            formController.refreshViews();
        }
        formController.hideLoading();
    }

    /**
     * Visibility flags from the config are applied to the map and views before the parameter form
     * is built.
     */
    private void fillViews() {
        Logger.log(TAG, "fillViews()");
        updateLegalLinkVisibility();
        updateAcceptRules();
        updateNewsletter();
        buildForm();
    }

    private void buildForm() {
        Logger.log(TAG, "buildForm() - Start with categoryId");
        postParametersController.buildForm(fieldList, null);
        postParametersController.closeAllGroups();
        postAdBottomMenu.showRequiredFieldsTv(true);
    }

    /**
     * Required parameter count plus 2, plus 1 when the accept checkbox is not hidden. With 6
     * required parameters and a visible accept box this gives 9; with accept hidden, 8.
     */
    private int getRequiredFieldsCount() {
        int nr = postParametersController.getRequiredFieldsNumber();
        nr += 2;
        if (formData != null && !formData.isAcceptHidden) {
            nr += 1;
        }
        return nr;
    }

    /**
     * Snapshot of the field objects from showForm; the required and additional forms are both
     * rebuilt from it.
     */
    private ArrayList<ParameterField> fieldList;

    /**
     * formData is assigned before getRequiredFieldsCount so the accept flag is counted correctly.
     */
    @Override
    public void updateForm(final Adding adding) {
        Logger.log(TAG, "Update form with adding");
        mAdding = adding;
        // An id already set from the arguments or by a category pick wins; the adding's category
        // is used only when none is set.
        mCategoryId = mCategoryId == null ? adding.addingData.categoryId : mCategoryId;
        if (photoFragment != null) {
            photoFragment.setCategoryId(mCategoryId);
        }
        if (!categoryInitialized) {
            setupCategorySelector();
        }
        // Editing and duplicating take the category from the adding; only editing adds the ad's id
        // as the "id" field.
        if (workingMode.equals(WorkingMode.EDITING) || workingMode.equals(WorkingMode.DUPLICATE)) {
            postParametersController.setCategoryId(adding.addingData.categoryId);
            if (workingMode.equals(WorkingMode.EDITING)) {
                setAdIdField(adding.addingData.id);
            }
        }
        formData = adding.formData;
        requiredFieldsTotalNr = getRequiredFieldsCount();
        bindFormData(adding);
        updateRequiredFieldsCounter();
        if (photoFragment != null) {
            photoFragment.setMaxPhotos(adding.formData.maxPhotos);
        }
    }

    /**
     * With a null adding only the field views are bound and the city check runs. Existing photos
     * are loaded only when storage permission is granted.
     */
    private void bindFormData(final Adding adding) {
        Logger.log(TAG, "bindFormData() - Start");
        if (adding != null) {
            formData = adding.formData;
            stands = new ArrayList<>(adding.addingData.stands);

            hasStands = !stands.isEmpty();
            if (hasStands) {
                formController.setStands(stands);
            }

            bindFormDataToFields(adding);
            applyFormAccess(adding.formData);
            if (hasStoragePermission()) {
                setAddingPhotos(adding);
            }
        }
        formController.bindFieldViews();
        fetchUserCityIfNeeded();
    }

    /**
     * Needs every key written here to exist in the map. Posting uses the current category id; the
     * other modes use the adding's. Base fields go to the form controller before the parameter
     * loop. Preset argument fields are applied last, so they override values from the adding.
     */
    private void bindFormDataToFields(final Adding adding) {
        Logger.log(TAG, "bindFormDataToParameterFields() - Start");
        if (!workingMode.equals(WorkingMode.POSTING)) {
            mPostFieldsMap.get("category_id").value = adding.addingData.categoryId;
        } else {
            mPostFieldsMap.get("category_id").value = mCategoryId;
        }
        mPostFieldsMap.get("riak_key").value = adding.addingData.riakKey;
        mPostFieldsMap.get("private_business").setValue(adding.addingData.privateBusiness);

        mPostFieldsMap.get("title").value = adding.addingData.title;
        mPostFieldsMap.get("description").value = adding.addingData.description;
        mPostFieldsMap.get("person").value = adding.addingData.personName;
        mPostFieldsMap.get("skype").value = adding.addingData.skype;
        mPostFieldsMap.get("phone").value = adding.addingData.phone;
        mPostFieldsMap.get("gg").value = adding.addingData.gg;
        mPostFieldsMap.get("email").value = adding.addingData.emailAddress;

        mPostFieldsMap.get("city_id").value = adding.addingData.cityId;
        mPostFieldsMap.get("district_id").value = adding.addingData.districtId;
        mPostFieldsMap.get("region_id").value = adding.addingData.regionId;
        mPostFieldsMap.get("offer_seek").setValue(adding.addingData.offerSeek);

        mPostFieldsMap.get("sms_number").value = adding.addingData.promotionSmsNumber;
        mPostFieldsMap.get("payment_code").value = adding.addingData.paymentCode;
        mPostFieldsMap.get("city_id").displayValue = adding.addingData.cityLabel;

        applyFieldsToController();
        if (adding.addingData.params != null && adding.addingData.params.params != null) {
            // Parameters are matched by getKeyInPostAd. Price fields take the whole value map and
            // have their display text decoded from it; other fields take one entry of that map and
            // derive display text from the field.
            for (final Map.Entry<String, ParameterField> entry : mPostFieldsMap.entrySet()) {
                final ParameterField value = entry.getValue();
                if (adding.addingData.params.params.containsKey(value.getKeyInPostAd())) {
                    Logger.log(TAG, "Restoring field: " + value.getKeyInPostAd() + " from form data");
                    if (value instanceof PriceParameterField) {
                        value.setValue(adding.addingData.params.params.get(value.getKeyInPostAd()));
                        value.displayValue = DisplayValues.decodePrice(getActivity(), adding.addingData.params.params.get(value.getKeyInPostAd()));
                    } else {
                        value.setValue(adding.addingData.params.params.get(value.getKeyInPostAd()).get(""));
                        value.displayValue = DisplayValues.getDisplayValueFromValue(getActivity(), value);
                    }
                    postParametersController.setField(entry.getValue(), false);
                }
            }
        }

        if (fieldsFromArguments != null && !fieldsFromArguments.isEmpty()) {
            for (final ParameterField parameterField : fieldsFromArguments.values()) {
                postParametersController.setField(parameterField, false);
            }
        }
    }

    /**
     * Pushes current map values into the form views using the app config.
     */
    private void applyFieldsToController() {
        formController.applyFieldValues(mPostFieldsMap, settingsProvider.getConfig());
    }

    /**
     * A hidden accept box is set to "1" so the form can still be submitted. Hidden and disabled
     * attributes are applied to the map and both controllers; keys missing from the map are
     * skipped.
     */
    private void applyFormAccess(FormData data) {
        Logger.log(TAG, "setFormFieldsAccess() - Start");
        if (data.isAcceptHidden) {
            formController.setFieldVisibility("accept", false);
            mPostFieldsMap.get("accept").setValue("1");
        }
        if (data.hiddenAttributes != null) {
            for (final Map.Entry<String, String> entry : data.hiddenAttributes.entrySet()) {
                final String key = entry.getKey();
                if (!mPostFieldsMap.containsKey(key)) {
                    continue;
                }
                mPostFieldsMap.get(key).isVisible = false;
                formController.setFieldVisibility(key, false);
                postParametersController.setFieldVisibility(key, false);
            }
        }
        if (data.disabledAttributes != null) {
            for (final Map.Entry<String, String> entry : data.disabledAttributes.entrySet()) {
                final String key = entry.getKey();
                if (!mPostFieldsMap.containsKey(key)) {
                    continue;
                }
                mPostFieldsMap.get(key).isReadOnly = true;
                formController.setFieldReadOnly(key, entry.getValue());
                postParametersController.setFieldReadOnly(key, entry.getValue());
            }
        }
    }

    /**
     * Only reached with an attached host, which is cast to CarsPostAdActivity.
     */
    @Override
    public void onPostAdLimit(final String categoryId, final String planCode) {
        if (hostActivity != null) {
            ((CarsPostAdActivity) hostActivity).showPostAdLimit(categoryId, planCode);
        }
    }

    /**
     * A null map means no field errors were given, so a generic error is shown; otherwise errors
     * go to the fields with messages and are tracked.
     */
    @Override
    public void onPostAdError(final Map<String, String> errors) {
        Logger.log(TAG, "Post ad errors: " + errors);
        if (errors != null) {
            applyErrors(errors, true);
            tracker.trackPostAdError(errors);
        } else {
            ViewUtils.showError(contentView, getContext(), getResources().getString(R.string.error_default));
        }
    }

    /**
     * With a payment link, the multipay page opens and the success screen waits for
     * paymentListener. Without one, success is shown at once and the payment flag passed is always
     * false, since that branch runs only when the link is empty. The fallback category also
     * differs: mCategoryId for multipay, the result's category otherwise.
     */
    @Override
    public void onPostAdSuccess(final PostAdResult postAdResult) {
        setAdIdField(postAdResult.getAdId());
        final int photoCount = photoFragment.getPhotos().size();
        final boolean paymentLinkPresent = !TextUtils.isEmpty(postAdResult.getPaymentLink());
        final boolean isLogged = userSession.isLoggedIn();
        if (!TextUtils.isEmpty(postAdResult.getPaymentLink())) {
            final String category = TextUtils.isEmpty(originalCategoryId) ? mCategoryId : originalCategoryId;
            showMultiPayment(category, isEditing, isLogged, photoCount, postAdResult.getPaymentLink());
        } else {
            final String category = TextUtils.isEmpty(originalCategoryId) ? postAdResult.getCategory() : originalCategoryId;
            notifyPostSuccessWithFlag(category, isEditing, isLogged, photoCount, paymentLinkPresent);
        }
        if (tracker != null) {
            tracker.trackPostAdSuccess();
        }
    }

    /**
     * A null map leaves the form unchanged.
     */
    @Override
    public void onPreviewAdError(final Map<String, String> errorsMap) {
        if (errorsMap != null) {
            applyErrors(errorsMap, true);
            tracker.trackPostAdError(errorsMap);
        }
    }

    @Override
    public void onPreviewAdSuccess(final PreviewAdResult postAdResult) {
        AdPreviewActivity.Companion.start(this, postAdResult.getAd());
    }

    /**
     * Swaps the form for the error layout; the retry click loads the fields again.
     */
    @Override
    public void onLoadingError() {
        Logger.log(TAG, "Error loading form data");
        showErrorLayout(true);
    }


    /**
     * Shows the success screen at once with no payment step; the category falls back to the one in
     * the result.
     */
    @Override
    public void onDraftAdSuccess(final PostAdResult postAdResult) {
        Logger.log(TAG, "Draft ad with success");
        if (tracker != null) {
            tracker.trackDraftAdSuccess();
        }
        setAdIdField(postAdResult.getAdId());
        final int photoCount = photoFragment.getPhotos().size();
        final boolean isLogged = userSession.isLoggedIn();
        final String category = TextUtils.isEmpty(originalCategoryId) ? postAdResult.getCategory() : originalCategoryId;
        notifyPostSuccess(category, isEditing, isLogged, photoCount);
    }


    /**
     * The error map is not shown; the user sees only the generic error.
     */
    @Override
    public void onDraftAdError(final Map<String, String> errors) {
        Logger.log(TAG, "Draft ad error");
        if (getContext() != null) {
            ViewUtils.showError(contentView, getContext(), getResources().getString(R.string.error_default));
        }
    }

//------------------------------------------------------------------------------------------------------------------------------------------------------
//
// Permission processing section:
//
//------------------------------------------------------------------------------------------------------------------------------------------------------

    private boolean hasFineLocationPermission() {
        return PermissionHelper.Companion.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Gates loading the existing photos in bindFormData.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasStoragePermission() {
        return
                PermissionHelper.Companion.hasPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private boolean hasPermissions() {
        return PermissionHelper.Companion.hasPermissions(getContext(), PERMISSIONS);
    }

    private void requestPermissions() {
        PermissionHelper.Companion.requestPermissions(this, 1000, PERMISSIONS);
    }

    /**
     * 1000 matches requestPermissions. If every permission is granted the fields load with the
     * loader; if any is denied the retry view is shown.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == 1000) {
            if (PermissionHelper.Companion.areAllGranted(grantResults)) {
                onPermissionsGranted();
                loadParameterFields(true);
            } else {
                showPermissionRetry();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void onPermissionsGranted() {
        if (getContext() != null) {
            permissionRetryView.setVisibility(View.GONE);
            ViewUtils.showMessage(contentView, getContext(), getString(R.string.permission_granted));
        }
    }

    private void setupRetryButton() {
        retryPermissionsButton.setOnClickListener(this::onRetryPermissionsClick);
    }

    /**
     * If permissions were granted in the meantime the form loads; if no rationale should be shown
     * the app settings open; otherwise permissions are requested again.
     */
    private void onRetryPermissionsClick(final View view) {
        if (hasPermissions()) {
            permissionRetryView.setVisibility(View.GONE);
            loadParameterFields(true);
        } else if (!PermissionHelper.Companion.shouldShowRationale(this, PERMISSIONS)) {
            PermissionHelper.Companion.openAppSettings(getContext());
        } else {
            requestPermissions();
        }
    }

    private void showPermissionRetry() {
        if (permissionRetryView != null) {
            permissionRetryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConnectionSuspended(final int i) {

    }

    /**
     * A successful connection leads to onConnected, which requests location updates.
     */
    private void connectGoogleApi() {
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    private void restorePhotoFragment() {
        photoFragment = (PostAdPhotoFragment) getChildFragmentManager().findFragmentByTag("postAdPhotoFragment_tag");
    }

    /**
     * The three notify methods cast hostActivity, so the host must be CarsPostAdActivity.
     */
    public void notifyPostSuccess(String category, boolean isEditing, boolean isLogged, int photoCount) {
        ((CarsPostAdActivity) hostActivity).showPostSuccess(buildPersonalData(), category, isEditing, isLogged, photoCount, mPostFieldsMap);
    }

    public void notifyPostSuccessWithFlag(String category, boolean isEditing, boolean isLogged, int photoCount, boolean paymentOptional) {
        ((CarsPostAdActivity) hostActivity)
                .showPostSuccessWithPaymentFlag(buildPersonalData(), category, isEditing, isLogged, photoCount, mPostFieldsMap, paymentOptional);
    }


    public void notifyPaymentResult(
            String category,
            boolean isEditing,
            boolean isLogged,
            int photoCount,
            PaymentResult paymentResult
    ) {
        ((CarsPostAdActivity) hostActivity).showPostSuccessAfterPayment(buildPersonalData(), category, isEditing, isLogged, photoCount, mPostFieldsMap, paymentResult);
    }

    /**
     * Collects the location, district and contact values for the success screen; keys missing from
     * the map, such as "offer_seek" after draftAd removed it, are skipped.
     */
    public PersonalPostData buildPersonalData() {
        final PersonalPostData personalPostData = new PersonalPostData();
        personalPostData.location = mPostFieldsMap.get("city_id");
        personalPostData.district = mPostFieldsMap.get("district_id");
        for (final String levelKey : new String[] {
                "person", "email", "phone",
                "gg", "skype", "offer_seek"
        }) {
            if (mPostFieldsMap.get(levelKey) != null) {
                personalPostData.params.put(levelKey, mPostFieldsMap.get(levelKey).value);
            }
        }

        return personalPostData;
    }

    /**
     * Stores the success data first because paymentListener reads it when the payment ends.
     */
    public void showMultiPayment(String category, boolean isEditing, boolean isLogged, int photoCount, String paymentLink) {
        delayedSuccessData = new CarsDelayedPostSuccessData(category, isEditing, isLogged, photoCount);
        CarsWebView.open(getContext(), paymentLink, getString(R.string.promotion_multipay_title));
    }

    /**
     * The newsletter box is shown only when the agreement string is non-empty; updateNewsletter
     * can still hide it later.
     */
    private void bindControllers() {
        Logger.log(TAG, "bindViewsWithControllers() - Start");
        formController.bindViews(rootView, settingsProvider, categoryRepository);
        rulesLink.setOnClickListener(linkClickListener);
        legalLink.setOnClickListener(linkClickListener);
        formController.setFieldVisibility("newsletter", getString(R.string.newsletter_agreement).length() != 0);
    }

    private void updateLegalLinkVisibility() {
        legalLink.setVisibility(startupViewModel.isLegalLinkEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * With rules disabled, acceptance is set to "1" and the box and rules link are hidden.
     */
    private void updateAcceptRules() {
        if (!startupViewModel.isRulesEnabled()) {
            formController.setFieldVisibility("accept", false);
            rulesLink.setVisibility(View.GONE);
            mPostFieldsMap.get("accept").value = "1";
        }
    }

    private void updateNewsletter() {
        if (!startupViewModel.isNewsletterEnabled()) {
            formController.setFieldVisibility("newsletter", false);
        }
    }

    private void setupValidators() {
        Logger.log(TAG, "setupValidators() - Start");
        formController.setupValidators(getContext(), settingsProvider);
    }

    /**
     * Built with the category known at this point; applySelectedCategory updates it later.
     */
    private void initTracker() {
        tracker = new PostTracker(trackingService, categoryRepository.getCategory(mCategoryId), isEditing);
    }

    /**
     * With a riak key present, photos download in slot order: if photo 0 has slot order 2, it
     * becomes DownloadPhoto("2", its large URL), so slotsOrder needs at least as many entries as
     * there are photos. Otherwise a non-empty ad id loads the ad's photos; with neither, nothing
     * loads.
     */
    private void setAddingPhotos(final Adding adding) {
        Logger.log(TAG, "setAddingPhotos() - Start");
        if (mPostFieldsMap == null || null == photoFragment) {
            return;
        }
        preparePhotoFragment();
        final ParameterField riakField = mPostFieldsMap.get("riak_key");
        if (riakField != null && !TextUtils.isEmpty(riakField.value)) {
            final ArrayList<DownloadPhoto> photos = new ArrayList<>();
            for (int i = 0; i < adding.addingData.photos.size(); i++) {
                final int order = adding.addingData.slotsOrder.get(i);
                photos.add(new DownloadPhoto(String.valueOf(order), adding.addingData.photos.getPhotoUrl(i, PhotoSize.LARGE)));
            }
            photoFragment.loadPhotos(
                    riakField.value,
                    adding.addingData.id,
                    adding.addingData.categoryId,
                    photos
            );
        } else if (adding.addingData.id != null && !adding.addingData.id.equals("")) {
            photoFragment.loadAdPhotos(
                    adding.addingData.id,
                    adding.addingData.categoryId
            );
        }

    }

    /**
     * Acts only when the city is empty. A stored user city is used at once; with none, the
     * location client connects if it is not yet connected and fine location is granted.
     */
    private void fetchUserCityIfNeeded() {

        final String cityValue = mPostFieldsMap.get("city_id").getValue();

        if (TextUtils.isEmpty(cityValue)) {
            final List<LocationAutocompleteData> cities = userSession.getUserCities();
            if (cities == null || cities.isEmpty()) {
                if (!googleApiClient.isConnected() && hasFineLocationPermission()) {
                    connectGoogleApi();
                }
            } else {
                fillCityFromUserLocation();
            }
        }
    }

    /**
     * Returns when the view is gone. Errors go to both controllers. When messages are shown,
     * scrolling is posted to run after layout. If no error position was found, all messages are
     * joined with ", " into one toast, such as "A, B"; otherwise only the first message is shown.
     */
    private void applyErrors(final Map<String, String> errorsMap, final Boolean showErrorMessages) {
        Logger.log(TAG, "applyErrors() - Start");
        if (getView() == null) {
            return;
        }
        errorScrollPosition = -1;
        errorScrollPosition = formController.applyErrors(errorsMap, errorScrollPosition);

        postParametersController.setErrors(errorsMap);

        if (showErrorMessages) {
            rootView.post(this::scrollToError);
            expandAppBar();
            if (errorScrollPosition == -1 && errorsMap.size() > 0) {
                ToastUtils.showErrors(getContext(), TextUtils.join(", ", errorsMap.values()), true);
            } else if (errorsMap.size() > 0) {
                if (errorsMap.entrySet().iterator().hasNext()) {
                    ToastUtils.show(getContext(), errorsMap.entrySet().iterator().next().getValue());
                } else {
                    ToastUtils.show(getContext(), getContext().getString(R.string.postad_error_global));
                }
            }
        }
    }

    /**
     * Reads the position stored by applyErrors when the posted runnable runs.
     */
    private void scrollToError() {
        scrollPostAdContainer.c(0, errorScrollPosition);
    }

    /**
     * Copies what is on screen into mPostFieldsMap from both controllers; every submit path and
     * onSaveInstanceState run it first.
     */
    private void saveState() {
        Logger.log(TAG, "saveState() - Start");
        postParametersController.saveState(mPostFieldsMap);
        formController.saveState(getContext(), mPostFieldsMap);
    }

    private HashMap<String, String> collectErrors() {
        Logger.log(TAG, "collectErrors() - Start");
        final HashMap<String, String> errorsMap = new HashMap<>();
        postParametersController.collectErrors(errorsMap);
        formController.collectErrors(errorsMap);
        return errorsMap;
    }

    /**
     * Replaces any earlier "id" entry, so the latest ad id is sent.
     */
    private void setAdIdField(final String adId) {
        final ParameterField adIdField = new ParameterField("id", "", "");
        adIdField.setValue(adId);
        mPostFieldsMap.put("id", adIdField);
    }

    /**
     * Looks the photo fragment up by tag only when no reference is held.
     */
    private void preparePhotoFragment() {
        Logger.log(TAG, "preparePostAdPhotoFragment() - Start");
        if (null == photoFragment) {
            photoFragment = (PostAdPhotoFragment) getChildFragmentManager().findFragmentByTag("postAdPhotoFragment_tag");
        }
    }

    /**
     * The form and the error layout are never visible together.
     */
    private void showErrorLayout(boolean show) {
        Logger.log(TAG, "showError() - Start");
        ViewUtils.setVisible(scrollPostAdContainer, !show);
        ViewUtils.setVisible(errorLayout, show);
    }

    /**
     * Takes the first stored user city, so the list must be non-empty; the city field is updated
     * in the view as well, district and region only in the map.
     */
    private void fillCityFromUserLocation() {
        Logger.log(TAG, "onGetUserCityReceived() - Start");
        final LocationAutocompleteData userCity = userSession.getUserCities().get(0);
        ParameterField cityField = mPostFieldsMap.get("city_id");
        cityField.value = userCity.id;
        cityField.displayValue = userCity.text;
        formController.setFieldValue("city_id", cityField);
        mPostFieldsMap.get("district_id").value = userCity.districtId;
        mPostFieldsMap.get("region_id").value = userCity.regionId;
    }

    /**
     * Empty messages and a detached fragment show nothing.
     */
    private void onUserCityError(String message) {
        Logger.log(TAG, "onGetUserCityError() - Start with error=" + message);
        if (getActivity() != null && !TextUtils.isEmpty(message)) {
            ToastUtils.show(getActivity(), message);
        }
    }

//------------------------------------------------------------------------------------------------------------------------------------------------------
//
// Google API section:
//
//------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onLocationChanged(final Location location) {
        Logger.log(TAG, "onLocationChanged() - Start");
        final FragmentActivity parentActivity = getActivity();
        if (location != null && parentActivity != null) {
            GetUserCityService.start(parentActivity, location, false);
        }
    }

    /**
     * Asks for updates every 60,000 ms (1000 * 60) for up to one hour (1000 * 60 * 60) at balanced
     * power accuracy, and only when fine location is granted.
     */
    @Override
    public void onConnected(final Bundle bundle) {
        Logger.log(TAG, "onConnected() - Start");
        final LocationRequest request = LocationRequest.create()
                .setInterval(1000 * 60)
                .setExpirationDuration(1000 * 60 * 60)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        if (hasFineLocationPermission()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, request, this);
        }
    }

//------------------------------------------------------------------------------------------------------------------------------------------------------
//
// UI events section:
//
//------------------------------------------------------------------------------------------------------------------------------------------------------

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UserLocationReadyEvent event) {
        Logger.log(TAG, "onEventMainThread() - Start with UserLocationReadyEvent");
        fillCityFromUserLocation();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UserLocationErrorEvent event) {
        Logger.log(TAG, "onEventMainThread() - Start with UserLocationErrorEvent");
        onUserCityError(event.getMessage());
    }

    /**
     * Writes "1" or "0" into the field for the checkbox; the WhatsApp checkbox writes the "gg"
     * field.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        Logger.log(TAG, "onCheckedChanged() - Start");
        final int viewId = buttonView.getId();
        if (viewId == R.id.rulesAggrementCheckbox) {
            mPostFieldsMap.get("accept").value = toFlagValue(isChecked);
        } else if (viewId == R.id.newsletterCheckbox) {
            mPostFieldsMap.get("newsletter").value = toFlagValue(isChecked);
        } else if (viewId == R.id.rejectEmailCheckbox) {
            mPostFieldsMap.get("contactform").value = toFlagValue(isChecked);
        } else if (viewId == R.id.whatsappCheckbox) {
            mPostFieldsMap.get("gg").value = toFlagValue(isChecked);
        }
    }

    /**
     * Same photo gate as onPostClick: preview starts only when every photo has been sent.
     */
    @OnClick
    public void preview() {
        Logger.log(TAG, "Preview ad");
        saveState();
        preparePhotoFragment();
        PhotoSendStatus photoSendStatus = photoFragment.getPhotoSendStatus();
        if (photoSendStatus == PhotoSendStatus.PhotosSendingError) {
            ToastUtils.show(this.getContext(), getContext().getString(R.string.post_photos_error));
        } else if (photoSendStatus == PhotoSendStatus.StillSendingPhotos) {
            ToastUtils.show(this.getContext(), getContext().getString(R.string.post_photos_in_progress));
        } else if (photoSendStatus == PhotoSendStatus.AllPhotosSent) {
            presenter.previewAd(buildPostAdData());
        }
    }

    /**
     * Collapses the bottom menu before switching the form to additional fields.
     */
    @OnClick
    public void addMoreBtn() {
        Logger.log(TAG, "Add more information");
        postAdBottomMenu.collapse();
        enterAdditionalInfoMode();
    }

    @OnClick
    public void retry() {
        loadParameterFields(true);
    }

    /**
     * Switches back to the required filter and clears the views, then rebuilds the required form
     * 500 ms later.
     */
    private void exitAdditionalInfoMode() {
        additionalInfoMode = false;
        postAdBottomMenu.expand();
        formController.clearFormViews();
        postParametersController.setFormFieldFilter(new RequiredFieldsFilter(parametersController));
        new Handler().postDelayed(this::rebuildRequiredForm, 500);
    }

    private void rebuildRequiredForm() {
        postParametersController.buildForm(fieldList, null);
        postParametersController.closeAllGroups();
        formController.setAdditionalInfoMode(false);
        formController.restoreFormViews();
        formController.showRequiredSections();
        formController.showAgreements();
        formController.bindFieldViews();
        formController.refreshViews();
    }

    /**
     * Saves the parameter values before the views are cleared, so input survives the rebuild with
     * the additional-fields filter 500 ms later.
     */
    private void enterAdditionalInfoMode() {
        tracker.trackAddMoreInfoClick();
        setBottomSpaceHeight(ViewUtils.dpToPx(200, getContext()));
        postParametersController.saveState(mPostFieldsMap);
        additionalInfoMode = true;
        formController.clearFormViews();
        postParametersController.setFormFieldFilter(new AdditionalFieldsFilter(parametersController));
        new Handler().postDelayed(this::showAdditionalInfoForm, 500);
    }

    /**
     * Hides the category, location and contact sections and opens all groups so only the extra
     * parameters show.
     */
    private void showAdditionalInfoForm() {
        formController.setCategorySectionVisible(false);
        formController.setLocationSectionVisible(false);
        formController.setContactSectionVisible(false);
        expandAppBar();
        postParametersController.buildForm(fieldList, null);
        postParametersController.openAllGroups();
        formController.restoreFormViews();
        formController.setAdditionalInfoMode(true);
        formController.refreshViews();
        tracker.trackAdditionalInfoForm();
    }

    /**
     * Expects the host layout to contain R.id.appBar as an AppBarLayout.
     */
    private void expandAppBar() {
        if (getActivity() != null) {
            ((AppBarLayout) getActivity().findViewById(R.id.appBar)).setExpanded(true, true);
        }
    }

    /**
     * A send error or an upload still in progress shows a toast; only AllPhotosSent posts, and any
     * other status does nothing.
     */
    private void onPostClick() {
        Logger.log(TAG, "Posting ad");
        saveState();
        preparePhotoFragment();
        PhotoSendStatus photoSendStatus = photoFragment.getPhotoSendStatus();
        if (photoSendStatus == PhotoSendStatus.PhotosSendingError) {
            ToastUtils.show(this.getContext(), getContext().getString(R.string.post_photos_error));
        } else if (photoSendStatus == PhotoSendStatus.StillSendingPhotos) {
            ToastUtils.show(this.getContext(), getContext().getString(R.string.post_photos_in_progress));
        } else if (photoSendStatus == PhotoSendStatus.AllPhotosSent) {
            postAd();
        }
    }

    /**
     * Writes the photo fragment's riak key into the map before building the request.
     */
    private void postAd() {
        saveState();
        mPostFieldsMap.get("riak_key").value = photoFragment.getRiakKey();
        presenter.postAd(buildPostAdData());
        tracker.trackPostAdClick();
    }

    /**
     * Adds the user id, and removes "offer_seek" from the shared map, so it stays absent for later
     * submits and for buildPersonalData.
     */
    private void draftAd() {
        saveState();
        putUserId();
        mPostFieldsMap.remove("offer_seek");
        presenter.draftAd(buildPostAdData());
        tracker.trackDraftAdClick();
    }

    /**
     * Expects a current user; a null id adds no field.
     */
    private void putUserId() {
        final String userId = userSession.getCurrentUser().getId();
        if (userId != null) {
            final ParameterField serverIdField = new ParameterField("user_id", "", "");
            serverIdField.setValue(userId);
            mPostFieldsMap.put("user_id", serverIdField);
        }
    }

    /**
     * Sends the whole map plus the photo fragment's riak key, photos, ad id and slot order;
     * photoFragment must be present.
     */
    private PostAdData buildPostAdData() {
        return new PostAdData.PostAdDataBuilder().setParameterFields(mPostFieldsMap).setUrl(mUrl)
                .setRiakKey(photoFragment.getRiakKey())
                .setPhotos(photoFragment.getPhotos()).setAdId(photoFragment.getAdId())
                .setRiakOrderSlots(photoFragment.getRiakOrderSlots()).createPostAdData();
    }

    private String toFlagValue(final boolean checkedState) {
        return checkedState ? "1" : "0";
    }

    /**
     * Selects which presenter loader runs; EDITING also adds the ad id field and puts the bottom
     * menu in edit mode.
     */
    public enum WorkingMode {
        POSTING,
        EDITING,
        DUPLICATE
    }

    /**
     * newInstance copies url, category, mode, adId and fields into the arguments; label is not
     * among them.
     */
    public static class PostAdBuilder {
        private String url;
        private String category;
        private String adId;

        private String label;
        private WorkingMode mode;
        private HashMap<String, ParameterField> fields;

        public PostAdViewImpl.PostAdBuilder setMode(final WorkingMode mode) {
            this.mode = mode;
            return this;
        }

        public PostAdViewImpl.PostAdBuilder setLabel(final String label) {
            this.label = label;
            return this;
        }

        public PostAdViewImpl.PostAdBuilder setUrl(final String url) {
            this.url = url;
            return this;
        }

        public PostAdViewImpl.PostAdBuilder setCategory(final String category) {
            this.category = category;
            return this;
        }

        public PostAdViewImpl.PostAdBuilder setFields(final HashMap<String, ParameterField> fields) {
            this.fields = fields;
            return this;
        }

        public PostAdViewImpl.PostAdBuilder setAdId(final String adId) {
            this.adId = adId;
            return this;
        }

        public PostAdViewImpl build() {
            return PostAdViewImpl.newInstance(this);
        }
    }

}
