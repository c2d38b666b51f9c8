/*
 * Shows one ad inside a rotating carousel. newInstance packs the ad's id, title, price label,
 * first promoted photo, features and placement into the fragment arguments, and onCreateView reads
 * them back, binds the layout and renders it. When the page becomes visible, an impression is
 * reported to the host activity if it implements AdTimerView, or otherwise posted as an
 * AdImpressionEvent on the default EventBus. Tapping the heart asks ObserveAdIntentService to
 * toggle the observed state, and the result comes back as a broadcast that is handled only between
 * onResume and onPause. Tapping the card opens the ad detail screen using the host's ad list.
 */
package com.belvibex.verticals.base.fragments;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.data.bus.CurrentAdsController;
import com.belvibex.verticals.base.events.AdImpressionEvent;
import com.belvibex.verticals.base.helpers.FavoritesHelper;
import com.belvibex.verticals.base.interfaces.AdTimerView;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.ErrorClassifier;
import com.belvibex.verticals.base.logic.stats.Stats;
import com.belvibex.verticals.base.services.ObserveAdIntentService;
import com.belvibex.verticals.base.services.ObserveAdIntentService.ObservedAdRequestOrigin;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.util.CarsSnackBar;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.utils.util.PriceUtils;
import com.belvibex.verticals.cars.ad.detail.view.activities.AdViewModelActivity;
import com.belvibex.verticals.cars.favourites.viewmodel.store.ObservedAdsStore;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.greenrobot.eventbus.EventBus;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import pl.otomoto.R;

/**
 * Used to display always one promoted ad
 */

public class RotatingAdsItemFragment extends Fragment {

    /**
     * Tag used for every log line written from here.
     */
    private static final String TAG = "RotatingAdsItemFragment";

    /**
     * Argument keys. Each value is written in newInstance and read back in onCreateView, so a key
     * renamed in one place must be renamed in the other.
     */
    private static final String BUNDLE_KEY_AD_ID = "Ad";

    private static final String BUNDLE_KEY_AD_TITLE = "AdTitle";

    private static final String BUNDLE_KEY_AD_LABEL = "AdLabel";

    private static final String BUNDLE_KEY_POSITION = "Position";

    private static final String BUNDLE_KEY_VISIBLE = "visible";

    private static final String BUNDLE_KEY_PHOTO = "photo_path";

    private static final String BUNDLE_KEY_AD_FEATURES = "AdFeatures";

    private static final String BUNDLE_KEY_AD_IS_OBSERVED = "AdIsObserved";

    /**
     * The tag stored under this key is sent with each AdImpressionEvent posted from here.
     */
    private static final String BUNDLE_KEY_INSTANTIATING_FRAGMENT_TAG = "instantiatingFragmentTag";

    /**
     * The origin is stored as the enum's name through toString and turned back with valueOf, so
     * the two must stay matched.
     */
    private static final String BUNDLE_KEY_ROTATING_ADS_ORIGIN = "rotatingAdsOrigin";

    private static final String BUNDLE_KEY_PARENT_FRAGMENT_POSITION = "parentFragmentPosition";

    /**
     * Id of the shown ad. It stays null until onCreateView reads the arguments, and
     * setUserVisibleHint uses that null to defer the impression.
     */
    String adId;

    private String adLabel;

    /**
     * An empty path makes render show the placeholder drawable instead of loading a photo.
     */
    private String photoPath = "";

    /**
     * Stays null when the ad had no features, because newInstance stores the list only when it is
     * non-empty.
     */
    private ArrayList<String> adFeatures;

    private TextView title;

    private TextView price;

    private TextView priceCurrency;

    private ImageView photo;

    private ImageView photoOverlay;

    private ViewGroup photosContainer;

    /**
     * Index of this item in the host's ad list. It is used in impression reports and to pick the
     * ad opened on click.
     */
    protected int position;

    /**
     * When true, onCreateView hides the whole item and skips click wiring and rendering.
     */
    private boolean visible;

    /**
     * Insure photo won't be caught by the garbage collector
     */
    final Set<Target> protectedFromGarbageCollectorTargets = new HashSet<>();

    private String adTitle;

    /**
     * Holds the host context cast to AdTimerView in onAttach. It is null when the host does not
     * implement it, and impressions then go to EventBus instead.
     */
    private AdTimerView rotatingAdsTimerInterface;

    /**
     * The current observed state. It is seeded from the arguments, replaced from ObservedAdsStore
     * in render, and flipped by each success broadcast for this ad.
     */
    boolean adIsObserved;

    private String instantiatingFragmentTag;

    ImageView favouriteImageView;

    /**
     * Set when the fragment becomes user-visible before adId is known. onCreateView reports the
     * impression once and clears the flag.
     */
    private boolean adImpressionRequest;

    /**
     * Tracks whether observeAdReceiver is registered with the activity, so an unregister is
     * attempted at most once per registration.
     */
    private boolean registered;

    /**
     * Selects whether a card click is tracked.
     */
    protected RotatingAdsOrigin rotatingAdsOrigin;

    /**
     * Passed to AdTimerView.getAds to fetch the list this item belongs to. It defaults to 0 when
     * the argument is missing.
     */
    private int parentFragmentPosition;

    /**
     * Stays null when injection fails, so each tracking method checks it before use.
     */
    @Inject
    CarsTracker carsTracker;

    @Inject
    CarsNetworkFacade carsNetworkFacade;

    /**
     * Builds the fragment with all display data in its arguments, and rotatingAdsOrigin must be
     * non-null because its name is stored. Only the first promoted photo is kept: a list of three
     * URLs stores the first, and an empty list stores "". Features are copied into a new ArrayList
     * and left out when null or empty.
     */
    public static RotatingAdsItemFragment newInstance(Ad ad, int position, boolean visible,
                                                      String instantiatingFragmentTag,
                                                      RotatingAdsOrigin rotatingAdsOrigin,
                                                      int parentFragmentPosition) {
        RotatingAdsItemFragment f = new RotatingAdsItemFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_AD_ID, ad.getId());
        args.putBoolean(BUNDLE_KEY_AD_IS_OBSERVED, ad.isObserved());
        args.putString(BUNDLE_KEY_AD_TITLE, ad.getTitle());
        args.putString(BUNDLE_KEY_AD_LABEL, ad.getLabel());
        args.putString(BUNDLE_KEY_AD_LABEL, ad.getLabel());
        if (ad.getFeatures() != null && !ad.getFeatures().isEmpty())
            args.putStringArrayList(BUNDLE_KEY_AD_FEATURES, new ArrayList<>(ad.getFeatures()));
        String photoPath = "";
        if (!ad.getPromotedPhotosListFromAd().isEmpty())
            photoPath = ad.getPromotedPhotosListFromAd().get(0);
        args.putString(BUNDLE_KEY_PHOTO, photoPath);
        args.putInt(BUNDLE_KEY_POSITION, position);
        args.putBoolean(BUNDLE_KEY_VISIBLE, visible);
        args.putString(BUNDLE_KEY_INSTANTIATING_FRAGMENT_TAG, instantiatingFragmentTag);
        args.putString(BUNDLE_KEY_ROTATING_ADS_ORIGIN, rotatingAdsOrigin.toString());
        args.putInt(BUNDLE_KEY_PARENT_FRAGMENT_POSITION, parentFragmentPosition);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(false);

        // Injection runs before super.onCreate. A failure is only logged, which leaves carsTracker
        // and carsNetworkFacade null.
        try {
            AndroidSupportInjection.inject(this);
        } catch (Exception e) {
            Logger2.debug(TAG, "onCreate() - Unable to inject dependencies with Dagger2");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here on every view creation, and the fields keep their defaults when
        // the fragment was built without arguments.
        if (getArguments() != null) {
            adId = getArguments().getString(BUNDLE_KEY_AD_ID);
            adIsObserved = getArguments().getBoolean(BUNDLE_KEY_AD_IS_OBSERVED);
            adTitle = getArguments().getString(BUNDLE_KEY_AD_TITLE);
            adLabel = getArguments().getString(BUNDLE_KEY_AD_LABEL);
            photoPath = getArguments().getString(BUNDLE_KEY_PHOTO);
            adFeatures = getArguments().getStringArrayList(BUNDLE_KEY_AD_FEATURES);
            position = getArguments().getInt(BUNDLE_KEY_POSITION);
            visible = getArguments().getBoolean(BUNDLE_KEY_VISIBLE);
            instantiatingFragmentTag = getArguments().getString(BUNDLE_KEY_INSTANTIATING_FRAGMENT_TAG);
            // valueOf throws if the stored origin name is missing or does not match a constant.
            rotatingAdsOrigin = RotatingAdsOrigin.valueOf(getArguments().getString(BUNDLE_KEY_ROTATING_ADS_ORIGIN));
            parentFragmentPosition = getArguments().getInt(BUNDLE_KEY_PARENT_FRAGMENT_POSITION, 0);
        }
        View vGroup = inflater.inflate(R.layout.adapter_item_rotating_ad, container, false);
        title = vGroup.findViewById(R.id.adapter_item_promoted_ad_title);
        price = vGroup.findViewById(R.id.adapter_item_promoted_ad_price);
        priceCurrency = vGroup.findViewById(R.id.adapter_item_promoted_ad_price_currency);
        photosContainer = vGroup.findViewById(R.id.photo_container);
        ViewGroup adapterItemContentContainer = vGroup.findViewById(R.id.adapter_item_promoted_ad_content_container);
        photo = vGroup.findViewById(R.id.adapter_item_main_image);
        photoOverlay = vGroup.findViewById(R.id.adapter_item_overlay);
        favouriteImageView = vGroup.findViewById(R.id.adapter_item_promoted_ad_favourite);

        // A true visible argument hides the item and removes the card's click handler, and nothing
        // is rendered. Otherwise the card and heart get listeners and render fills the views.
        if (visible) { //Used to instantiate an invisible rotatingAdItemFragment
            vGroup.setVisibility(View.GONE);
            adapterItemContentContainer.setOnClickListener(null);
        } else {
            adapterItemContentContainer.setOnClickListener(adDetailsOnClickListener);
            // The heart passes this fragment's own adId, so the id check in clickedOnFavourite
            // passes whenever adId is set. undo is false for a fresh toggle.
            favouriteImageView.setOnClickListener((v) -> clickedOnFavourite(adId, false, getActivity().getApplicationContext()));
            render();
        }
        // Completes an impression that setUserVisibleHint deferred because adId was unknown. The
        // flag is cleared first so the report fires only once, through the same host-or-EventBus
        // path.
        if (adImpressionRequest) {
            adImpressionRequest = false;
            if (rotatingAdsTimerInterface != null) {
                rotatingAdsTimerInterface.adIsOnFocus(adId, adFeatures, position);
            } else
                EventBus.getDefault().post(new AdImpressionEvent(position, adId, instantiatingFragmentTag));
        }
        return vGroup;
    }

    /**
     * Acts only when adIdToMatch equals this fragment's ad, and calls for other ids are ignored.
     * The host timer is stopped around the request, and the icon stays disabled until the result
     * broadcast re-enables it. adIsObserved is not changed here, because the receiver flips it on
     * success. Tracking records the state being moved to: with adIsObserved false, the event sent
     * is "favourite_ad_click".
     */
    public void clickedOnFavourite(String adIdToMatch, boolean undo, Context context) {
        if (adId != null && adId.equals(adIdToMatch)) {

            if (rotatingAdsTimerInterface != null)
                rotatingAdsTimerInterface.stopTimer();

            favouriteImageView.setEnabled(false);
            FavoritesHelper.setFavouritesForMosaic(true, adIsObserved, favouriteImageView);
            // The request carries RotatingAdIcon as its origin, which is the only origin
            // observeAdReceiver reacts to.
            ObserveAdIntentService.requestObservedChange(context, adId, adIsObserved, undo, ObservedAdRequestOrigin.RotatingAdIcon);

            trackFavouriteClick(!adIsObserved);

            if (rotatingAdsTimerInterface != null)
                rotatingAdsTimerInterface.startTimer();
        }
    }

    /**
     * Reports an impression each time the page is shown to the user, and a false hint does nothing
     * here. If onCreateView has not yet read adId, the report is deferred through
     * adImpressionRequest.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        if (visible) {
            if (adId != null) {
                if (rotatingAdsTimerInterface != null) {
                    rotatingAdsTimerInterface.adIsOnFocus(adId, adFeatures, position);
                } else
                    EventBus.getDefault().post(new AdImpressionEvent(position, adId, instantiatingFragmentTag));
            } else
                adImpressionRequest = true;
        }
        super.setUserVisibleHint(visible);
    }

    /**
     * Handles results of ObserveAdIntentService requests. Only broadcasts whose origin is
     * RotatingAdIcon and whose changed_ad_id equals this fragment's ad are acted on. valueOf
     * throws when the "origin" extra is absent or unknown.
     */
    private BroadcastReceiver observeAdReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            ObservedAdRequestOrigin observedAdRequestOrigin = ObservedAdRequestOrigin.valueOf(intent.getStringExtra("origin"));
            if (observedAdRequestOrigin == ObservedAdRequestOrigin.RotatingAdIcon && action.equals("com.belvibex.verticals.base.ad_observed_changed")) {
                // Success branch: it re-enables the icon, flips the local observed state and,
                // unless this was an undo, shows a snackbar.
                boolean isAddedToObserved = intent.getBooleanExtra("isAddedToObserved", false);
                boolean undo = intent.getBooleanExtra("undo_action", false);
                String adIdChanged = intent.getStringExtra("changed_ad_id");
                // Broadcasts for other ads, or ones that arrive before the heart view is bound,
                // are ignored.
                if (!adIdChanged.equals(adId) || favouriteImageView == null) {
                    return;
                }

                favouriteImageView.setEnabled(true);
                // The state is flipped locally instead of being read from isAddedToObserved, so it
                // tracks the ad only if each request produces one broadcast.
                adIsObserved = !adIsObserved;

                // Undo results show no snackbar, so undoing does not offer another undo.
                if (!undo) {
                    // The snackbar is anchored on the first child of the activity's content view.
                    ViewGroup vg = getActivity().findViewById(android.R.id.content);
                    View view = vg.getChildAt(0);

                    if (TextUtils.isEmpty(adIdChanged)) {
                        CarsSnackBar.show(view, isAddedToObserved ? R.string.added_to_observed : R.string.removed_from_observed);
                    } else {
                        // The undo action calls clickedOnFavourite again for the same ad with undo
                        // true, which re-sends the request through the service.
                        CarsSnackBar.INSTANCE.show(view, isAddedToObserved ? R.string.added_to_observed : R.string.removed_from_observed, R.string.undo, (View v) -> clickedOnFavourite(adIdChanged, true, context));
                    }
                }
            } else if (observedAdRequestOrigin == ObservedAdRequestOrigin.RotatingAdIcon && action.equals("com.belvibex.verticals.base.ad_observed_changed_error")) {

                // Error branch: the icon is re-enabled and adIsObserved is left unchanged. With an
                // exception, its cause is classified into a no-internet, JSON-parsing or default
                // message. Without one, the service's error_message is shown, and with neither, no
                // snackbar appears.
                Exception error = (Exception) intent.getSerializableExtra("exception");
                String errorMessage = intent.getStringExtra("error_message");
                String adIdChanged = intent.getStringExtra("changed_ad_id");

                ViewGroup vg = getActivity().findViewById(android.R.id.content);
                View view = vg.getChildAt(0);

                if (!adIdChanged.equals(adId)) {
                    return;
                }

                favouriteImageView.setEnabled(true);

                if (error != null) { //show error
                    int errorCode = ErrorClassifier.getErrorType(error.getCause());

                    String message;
                    if (errorCode == ErrorClassifier.NO_INTERNET)
                        message = context.getString(R.string.error_no_internet);
                    else if (errorCode == ErrorClassifier.JSON_PARSING)
                        message = context.getString(R.string.error_json_parsing);
                    else
                        message = context.getString(R.string.error_default);
                    CarsSnackBar.show(view, message);
                } else if (errorMessage != null)
                    CarsSnackBar.show(view, errorMessage);

                FavoritesHelper.setFavouritesForMosaic(true, !adIsObserved, favouriteImageView);
            }
        }
    };

    /**
     * Registers or unregisters observeAdReceiver on the activity. Registering first drops any
     * earlier registration, so it is never registered twice. RECEIVER_NOT_EXPORTED limits it to
     * broadcasts from this app. Unregistering when nothing is registered does nothing, so onPause,
     * onDetach and onDestroy can all call it.
     */
    private void registerBroadcastReceiver(boolean register) {
        if (register) {
            if (registered) {
                try {
                    getActivity().unregisterReceiver(observeAdReceiver);
                } catch (Exception e) {
                    // ignore failure to unregister
                }
                registered = false;
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.belvibex.verticals.base.ad_observed_changed");
            intentFilter.addAction("com.belvibex.verticals.base.ad_observed_changed_error");
            ContextCompat.registerReceiver(getActivity(), observeAdReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            registered = true;
        } else {
            if (registered) {
                try {
                    getActivity().unregisterReceiver(observeAdReceiver);
                } catch (Exception e) {
                    Logger2.log(TAG, "registerBroadcastReceiver() - Exception", e);
                }
                registered = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receiving starts on resume and stops on pause, so results are handled only while the
        // fragment is resumed.
        registerBroadcastReceiver(true);
    }

    @Override
    public void onPause() {
        registerBroadcastReceiver(false);
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        try {
            // Injection is repeated here as in onCreate, and failures are logged the same way.
            AndroidSupportInjection.inject(this);
        } catch (Exception e) {
            Logger2.debug(TAG, "onCreate() - Unable to inject dependencies with Dagger2");
        }
        try {
            // Picks up the host as AdTimerView when it implements that interface. Otherwise the
            // field keeps its previous value, which starts as null.
            rotatingAdsTimerInterface = (AdTimerView) context;
        } catch (ClassCastException ignored) {
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        registerBroadcastReceiver(false);
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        registerBroadcastReceiver(false);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing extra is saved, because the fields are rebuilt from the arguments on each
        // onCreateView.
        super.onSaveInstanceState(outState);
    }

    /**
     * Fills the title, price and photo and refreshes the observed state. A label that is not
     * digits-only and that PriceUtils.isPriceWithCurrency accepts is split into amount and
     * currency views. A digits-only label such as "25000" goes whole into price with the currency
     * view hidden. An empty label hides both views.
     */
    private void render() {
        title.setText(PriceUtils.format(adTitle));
        if (!TextUtils.isEmpty(adLabel)) {
            price.setVisibility(View.VISIBLE);
            if (!TextUtils.isDigitsOnly(adLabel) && PriceUtils.isPriceWithCurrency(adLabel)) {
                priceCurrency.setVisibility(View.VISIBLE);
                PriceUtils.PriceParts priceParts = new PriceUtils.PriceParts(adLabel);
                price.setText(priceParts.getAmount());
                priceCurrency.setText(priceParts.getCurrency());
            } else {
                price.setText(adLabel);
                priceCurrency.setVisibility(View.INVISIBLE);
            }
        } else {
            price.setVisibility(View.INVISIBLE);
            priceCurrency.setVisibility(View.INVISIBLE);
        }

        // An OutOfMemoryError while starting the load hides the photo container, and the following
        // lines then set it visible again either way.
        if (!TextUtils.isEmpty(photoPath)) {
            try {
                loadImage(photoPath, photo, photoOverlay);
            } catch (OutOfMemoryError ex) {
                photosContainer.setVisibility(View.GONE);
            }
            photo.setVisibility(View.VISIBLE);
            photoOverlay.setVisibility(View.VISIBLE);
            photosContainer.setVisibility(View.VISIBLE);
        } else {
            photo.setVisibility(View.VISIBLE);
            photo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.placeholder_without_image));
            photosContainer.setVisibility(View.VISIBLE);
        }

        // The observed state is taken from ObservedAdsStore here, replacing the value read from
        // the arguments.
        adIsObserved = ObservedAdsStore.Companion.getInstance(getContext()).isObserved(adId);
        FavoritesHelper.setFavouritesForMosaic(false, adIsObserved, favouriteImageView);
    }

    /**
     * Loads url into the photo through a Picasso Target. Picasso holds targets only weakly, so
     * each one stays in protectedFromGarbageCollectorTargets until it reports success or failure,
     * and the view's tag also references it. The placeholder is shown stretched with FIT_XY while
     * loading, and the bitmap is center-cropped once it arrives. RGB_565 uses two bytes per pixel.
     */
    private void loadImage(String url, final ImageView imageViewPhoto, final ImageView photoOverlay) {
        if (imageViewPhoto != null) {
            photoOverlay.setVisibility(View.GONE);

            photosContainer.setVisibility(View.VISIBLE);
            Target target = new Target() {

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    imageViewPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageViewPhoto.setImageBitmap(bitmap);
                    protectedFromGarbageCollectorTargets.remove(this);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable drawable) {
                    Logger2.log(TAG, "onBitmapFailed() - Start");
                    imageViewPhoto.setImageDrawable(drawable);
                    protectedFromGarbageCollectorTargets.remove(this);
                }

                // The following method is needed by the PICASSO framework
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    imageViewPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageViewPhoto.setImageDrawable(placeHolderDrawable);
                }
            };
            protectedFromGarbageCollectorTargets.add(target);
            imageViewPhoto.setTag(target);

            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.placeholder_image_with_padding)
                    .error(R.drawable.placeholder_image_with_padding)
                    .tag(imageViewPhoto.getContext())
                    .config(Bitmap.Config.RGB_565)
                    .into(target);
        } else {
            photosContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the detail screen for this item. PromotedAds clicks are tracked and SimilarAds clicks
     * are not. The host's list for parentFragmentPosition is stored in CurrentAdsController.ads,
     * and the ad at position is passed on, so position 2 opens ads.get(2) and must lie within the
     * list. Nothing opens when the host is not an AdTimerView or returns an empty list.
     */
    private View.OnClickListener adDetailsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (adId != null) {
                switch (rotatingAdsOrigin) {
                    case PromotedAds:
                        trackPromotedAdsClick();
                        break;

                    case SimilarAds:
                }
                if (getActivity() instanceof AdTimerView) {
                    ArrayList<Ad> ads = ((AdTimerView) getActivity()).getAds(parentFragmentPosition);

                    if (ads != null && !ads.isEmpty()) {
                        CurrentAdsController.ads = ads;
                        AdViewModelActivity.startFromActivity(getActivity(), 0, null, false, false,
                                Collections.singletonList(ads.get(position)), "");
                    }
                }
            }
        }
    };

    /**
     * Sends an "ad_click" event with touch point "home", only when the tracker was injected.
     */
    private void trackPromotedAdsClick(){
        if(carsTracker != null){
            carsTracker.trackWithNinja("ad_click", new HashMap<String, Object>(){
                {
                    put("touch_point_page", "home");
                }
            });
        }
    }

    /**
     * Sends "favourite_ad_click" when favouriteClick is true and "favourite_ad_deleted" otherwise,
     * with the ad id attached. It then reports the favourite through Stats when the network facade
     * was injected and a context is attached.
     */
    private void trackFavouriteClick(boolean favouriteClick){
        if(carsTracker != null) {
            carsTracker.trackWithNinja((favouriteClick ? "favourite_ad_click" : "favourite_ad_deleted"), new HashMap<String, Object>() {
                {
                    put("touch_point_page", "home");
                    put("ad_id", adId);
                }
            });
        }
        if(carsNetworkFacade != null && getContext() != null && getContext().getApplicationContext() instanceof Application) {
            Stats.sendFavView(getContext(), carsNetworkFacade, adId);
        }
    }

    /**
     * Where the carousel is placed. Its name is stored in the arguments and decides whether card
     * clicks are tracked.
     */
    public enum RotatingAdsOrigin {
        PromotedAds, SimilarAds
    }
}
