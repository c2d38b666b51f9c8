/*
 * Shows one dealer's overview page inside a scrolling pager page: name, badge, registration year,
 * address, phones, email, website, opening hours, share action and an optional Google map. Dealer
 * data arrives through setDealerData or is re-read from the base class after a restore, and
 * bindDealer pushes it into the views that ButterKnife binds in onViewCreated. Scroll offsets go
 * to the hosting DealerPageActivity only while the page is selected, and they are kept in @State
 * fields so the offset can be re-applied after recreation. Phone taps open a CallDialogFragment
 * whose callbacks place the call, ask for CALL_PHONE or only track the choice.
 */
package com.belvibex.verticals.cars.dealer.page.pages;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.OnSingleClickListener;
import com.views.ViewUtils;
import com.evernote.android.state.State;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;
import com.belvibex.verticals.base.events.MapAppNotFoundEvent;
import com.belvibex.verticals.base.helpers.IntentFactory;
import com.belvibex.verticals.base.logic.stats.Stats;
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker;
import com.belvibex.verticals.base.utils.permissions.helper.PermissionHelper;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.utils.util.PriceUtils;
import com.belvibex.verticals.cars.ad.contact.phone.dialog.CallDialogFragment;
import com.belvibex.verticals.cars.ad.contact.phone.dialog.listener.CallDialogListener;
import com.belvibex.verticals.cars.ad.detail.view.dialogs.OpeningHoursDialog;
import com.belvibex.verticals.cars.ad.map.view.activities.CarsMapViewModelActivity;
import com.belvibex.verticals.cars.ad.map.view.helpers.location.MapHelper;
import com.belvibex.verticals.cars.dealer.page.DealerData;
import com.belvibex.verticals.cars.dealer.page.DealerPageActivity;
import com.belvibex.verticals.cars.dealer.page.custom.views.PhonesView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.state.saver.StateHelper;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pl.otomoto.R;

public class OverviewFragment extends BaseFragment implements
        CallDialogListener,
        ObservableScrollViewCallbacks,
        OnMapReadyCallback {

    private static final String TAG = "OverviewFragment";

    @BindDimen(R.dimen.dealer_page_header_height)
    int dealerPageHeaderHeight;

    @BindDimen(R.dimen.dealer_page_header_height_with_stands)
    int dealerPageHeaderHeightWithStands;

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    @BindView(R.id.locationPin)
    View locationPin;

    @BindView(R.id.dealerBadge)
    ImageView dealerBadge;

    @BindView(R.id.dealerDate)
    TextView dealerDate;

    @BindView(R.id.dealerName)
    TextView dealerName;

    @BindView(R.id.dealerAddress)
    TextView dealerAddress;

    @BindView(R.id.message)
    TextView sendMessage;

    @BindView(R.id.phoneView)
    PhonesView phonesView;

    @BindView(R.id.openHoursContainer)
    View openHours;

    @BindView(R.id.websiteContainer)
    View website;

    @BindView(R.id.mapContainer)
    View mapContainer;

    @BindView(R.id.footerContainer)
    View footerContainer;

    /**
     * Only set through setAd or by state restore, never from the arguments Bundle, so after
     * process death the restored state is its only source.
     */
    @State
    protected Ad ad;

    @State
    protected boolean isSelected;

    @State
    protected int numericUserId;

    /**
     * Last offset reported by the scroll view; saved so a restored, selected page can push the
     * same offset back to the activity.
     */
    @State
    protected int totalScrollY;

    /**
     * Phone last revealed or tapped in PhonesView; callPhone dials it and buildTrackingParams
     * reads it for call-tracking ads.
     */
    @Nullable
    private String selectedPhone;

    /**
     * Non-null only between onMapReady and onDestroyView; bindDealer uses null to decide whether
     * the map still has to be requested.
     */
    private GoogleMap googleMap;

    private Unbinder unbinder;

    private SupportMapFragment mapFragment;

    /**
     * numericUserId goes both into the field and into the arguments Bundle, which onViewCreated
     * reads back; ad is only set on the field.
     */
    public static OverviewFragment newInstance(final int numericUserId, @NonNull final Ad ad) {
        final OverviewFragment fragment = new OverviewFragment();
        fragment.setNumericUserId(numericUserId);
        fragment.setAd(ad);

        Bundle args = new Bundle();
        args.putInt("numericUserId", numericUserId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setNumericUserId(final int numericUserId) {
        this.numericUserId = numericUserId;
    }

    public void setAd(final @NonNull Ad ad) {
        this.ad = ad;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected members are in place before the base
        // class's creation code runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_overview, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because setupScrollView and every later step use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            this.numericUserId = getArguments().getInt("numericUserId");
        }

        // Runs before restoreState, since padding and callbacks depend only on views and header
        // height, not on restored fields.
        setupScrollView();

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        // Runs after restoreState because it hides or wires the share button depending on ad,
        // which a restore may have just refilled.
        setupBottomBar(view);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // restoring
            if (getDealerData() != null) {
                bindDealer(getDealerData());
            }

            // For the selected page, waits for the first layout pass and then sends the saved
            // totalScrollY to the activity; the listener removes itself first so it fires once.
            if (isSelected) {
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewUtils.removeOnGlobalLayoutListener(scrollView, this);

                        if (getActivity() != null && getActivity() instanceof DealerPageActivity) {
                            ((DealerPageActivity) getActivity()).applyScrollOffset(totalScrollY);
                        }
                    }
                });
            }
        }

        reattachCallDialogListener();

    }

    /**
     * After recreation the fragment manager brings back the call dialog, but its listener
     * reference still points to the old fragment instance, so it is re-attached here by the same
     * tag that callDealer uses.
     */
    private void reattachCallDialogListener() {
        final Fragment callDetailsDialog = getChildFragmentManager().findFragmentByTag("CallDialogFragment");
        if (callDetailsDialog != null) {
            ((CallDialogFragment) callDetailsDialog).setListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields, so any later code touching views must run between
        // onViewCreated and here.
        unbinder.unbind();
        // Dropping the map makes the next bindDealer call showMap and request a fresh map instead
        // of updating a stale one.
        googleMap = null;
        final FragmentManager fm = getChildFragmentManager();
        // Remove map when leave fragment
        final Fragment fragment = fm.findFragmentById(R.id.map);
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            // commitAllowingStateLoss lets the removal go through even when the view is torn down
            // after state was saved.
            ft.commitAllowingStateLoss();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        StateHelper.saveState(this, outState);
    }

    private void restoreState(Bundle savedInstanceState) {
        StateHelper.restoreState(this, savedInstanceState);
    }

    /**
     * Top padding equal to the header height plus setClipToPadding(false) lets content start below
     * the header yet scroll up behind it.
     */
    private void setupScrollView() {
        updateScrollPadding();

        scrollView.setClipToPadding(false);
        if (getActivity() != null && getActivity() instanceof DealerPageActivity) {
            // Passing the activity's root view lets the scroll view hand touch events to that
            // parent.
            scrollView.setTouchInterceptionViewGroup((ViewGroup) ((DealerPageActivity) getActivity()).getRootView());
        }

        scrollView.setScrollViewCallbacks(this);
    }

    private void updateScrollPadding() {
        scrollView.setPadding(0, getHeaderHeight(), 0, 0);
    }

    /**
     * Uses the taller header dimension when getHasStands is true, otherwise the standard one.
     */
    private int getHeaderHeight() {
        return getHasStands() ? dealerPageHeaderHeightWithStands : dealerPageHeaderHeight;
    }

    @Override
    public void setDealerData(@NonNull DealerData<Dealer.OpeningHourV2> dealerData) {
        super.setDealerData(dealerData);

        // Padding is recomputed because new dealer data can change which header height applies.
        updateScrollPadding();
        bindDealer(dealerData);
    }

    /**
     * Each setter resets visibility for its own view, so calling this again with new data also
     * hides items that are now empty.
     */
    private void bindDealer(@NonNull final DealerData<Dealer.OpeningHourV2> dealerData) {
        setRegistrationDate(dealerData.getRegistrationDate());
        loadBadge(dealerData.getBadgeUrl());
        if (dealerData.getName() != null) {
            setDealerName(PriceUtils.fromHtml(dealerData.getName()).toString());
        }
        setDealerAddress(dealerData.getAddress());
        setupMessageButton(dealerData.getEmail());
        setOpenHoursVisible(!dealerData.getOpeningHours().isEmpty());
        setupPhones(dealerData.getPhones());
        setupWebsite(dealerData.getWebsiteUrl());

        // With the map feature and no map yet, the map is requested asynchronously and onMapReady
        // draws the marker; with a map already ready, only the marker is redrawn.
        if (dealerData.hasMapFeature()) {
            if (googleMap == null) {
                showMap();
            } else {
                updateMapMarker();
            }
        } else {
            hideMap();
        }
    }

    private void showMap() {
        mapContainer.setVisibility(View.VISIBLE);
        mapFragment = (SupportMapFragment)
                this.getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    private void hideMap() {
        mapContainer.setVisibility(View.GONE);
        // Without the map the footer gets a fixed 24dp top margin, converted to pixels for the
        // current screen density.
        int marginTop = (int) ViewUtils.dpToPx(24.0F, getContext());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) footerContainer.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // A null map posts MapAppNotFoundEvent on the default EventBus for others to react to, and
        // the map area is hidden.
        if (googleMap == null) {
            EventBus.getDefault().post(new MapAppNotFoundEvent());
            if (mapFragment != null && mapFragment.getView() != null) {
                mapContainer.setVisibility(View.GONE);
            }
        } else {
            this.googleMap = googleMap;
            if (mapFragment != null && mapFragment.getView() != null) {
                mapFragment.getView().setVisibility(View.VISIBLE);
            }
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            // Disable location tracking
            if (hasLocationPermission()) {
                try {
                    googleMap.setMyLocationEnabled(false);
                } catch (SecurityException ex) {
                    // we don't have a permission - don't set a flag
                }

            }
            googleMap.setTrafficEnabled(false);
            googleMap.setIndoorEnabled(false);
            googleMap.setBuildingsEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(false);

            // The click listener is only set when an ad exists, because the handler and its
            // tracking read ad fields.
            if (ad != null) {
                googleMap.setOnMapClickListener(this::onMapClicked);
            }
            updateMapMarker();
        }
    }

    private void onMapClicked(LatLng latLng) {
        trackShowMap();
        CarsMapViewModelActivity.Companion.start(getContext(), ad);
    }

    private void trackShowMap() {
        // Relies on ad being non-null, which holds because onMapClicked is only registered when ad
        // is set.
        Stats.sendMapView(getContext(), logic, ad.numericUserId, Stats.StatsEventGroup.DEALERS);

        // Double-brace initialisation builds an anonymous HashMap subclass with its single entry
        // filled in at construction.
        ninjaTracker.trackAdEvent("show_map", ad, new HashMap<String, Object>() {{
            put("touch_point_page", "seller_listing");
        }});
    }

    /**
     * Needs googleMap and dealer data both non-null. The camera moves to the seller location at
     * the dealer's zoom, and the map is cleared so only one overlay is shown: a pin marker when
     * MapHelper.getRadius returns 0, otherwise a circle built from that value.
     */
    private void updateMapMarker() {
        LatLng sellerLocation = MapHelper.getLocation(getDealerData());

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sellerLocation, getDealerData().getMapZoom()));

        int markerDrawableId = MapHelper.getRadius(getDealerData());
        if (markerDrawableId == 0) {
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions()
                    .title(TextUtils.isEmpty(getDealerData().getName()) ? "" : getDealerData().getName())
                    .snippet(getDealerData().getUserType())
                    .position(sellerLocation)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_location)));
        } else {
            googleMap.clear();
            googleMap.addCircle(MapHelper.createCircle(mapFragment.getContext(), sellerLocation, markerDrawableId));
        }
    }

    private void setDealerName(String title) {
        dealerName.setText(!isNonEmpty(title) ? "" : title);
    }

    private void setDealerAddress(String address) {
        // Both views are made visible first so a rebind with an address undoes an earlier hide;
        // when the address is empty the pin is GONE but the text is only INVISIBLE and keeps its
        // space.
        dealerAddress.setVisibility(View.VISIBLE);
        locationPin.setVisibility(View.VISIBLE);
        if (isNonEmpty(address)) {
            dealerAddress.setText(address);
        } else {
            locationPin.setVisibility(View.GONE);
            dealerAddress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows only the last dash-separated part and only when it has exactly four characters. For
     * "12-03-2014" the last dash is at 5 and the length is 10, 10 - 5 = 5, so "2014" is shown; for
     * "2014-03-12" the difference is 3 and the view is hidden.
     */
    private void setRegistrationDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            int yearSeparatorPosition = date.lastIndexOf("-");
            int formatterLength = date.length();
            if (yearSeparatorPosition > 0 && formatterLength - yearSeparatorPosition == 5) {
                dealerDate.setText(getResources().getString(R.string.ad_details_registration_date, date.substring(yearSeparatorPosition + 1, formatterLength)));
                dealerDate.setVisibility(View.VISIBLE);
            } else {
                dealerDate.setVisibility(View.INVISIBLE);
            }
        } else {
            dealerDate.setVisibility(View.INVISIBLE);
        }
    }

    private void loadBadge(String urlBadge) {
        // The badge view is hidden with no URL; otherwise Picasso loads the image scaled to fit
        // the view's size.
        dealerBadge.setVisibility(isNonEmpty(urlBadge) ? View.VISIBLE : View.GONE);
        if (isNonEmpty(urlBadge)) {
            Picasso.with(getContext())
                    .load(urlBadge)
                    .fit()
                    .into(dealerBadge);
        }
    }

    private void setupPhones(List<Dealer.Phone> phones) {
        phonesView.setPhones(phones);
        // Both callbacks store the phone before anything else, since the tracking params and
        // callPhone read selectedPhone.
        phonesView.setPhoneListener(new PhonesView.PhoneActionListener() {

            @Override
            public void onPhoneRevealed(@NonNull String phone, int position) {
                selectedPhone = phone;
                Stats.sendPhoneClick(getContext(), logic, ad == null ? "" : ad.id);
                ninjaTracker.trackEvent("reply_phone_show", buildTrackingParams(NinjaTracker.EventType.CLICK));
            }

            @Override
            public void onPhoneClicked(@NonNull String phone, int position) {
                selectedPhone = phone;
                // The full list is joined with ", " using each Phone's toString and passed to the
                // dialog along with the tapped number.
                callDealer(phone, TextUtils.join(", ", phones));
            }
        });
    }

    public void callDealer(final String number, final String numbers) {
        final CallDialogFragment callDialogFragment = CallDialogFragment.newInstance(number, numbers, ad);
        callDialogFragment.setTouchPointPage("seller_listing");
        callDialogFragment.setListener(this);
        // Shown under the tag "CallDialogFragment", the same tag reattachCallDialogListener
        // searches for after recreation.
        callDialogFragment.show(getChildFragmentManager(), "CallDialogFragment");
        ninjaTracker.trackEvent("reply_phone_1step", buildTrackingParams(NinjaTracker.EventType.CLICK));
    }

    @Override
    public void onCallSelected() {
        // Before Android M the permission is granted at install, so the call starts at once; from
        // M on it is checked at runtime and requested if missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // in case of android < M permission granted on install
            callPhone();
        } else {
            if (hasCallPermission()) {
                callPhone();
            } else {
                requestCallPermission();
            }
        }
    }

    @Override
    public void onDialogDismissed(final boolean isActionPositive) {
        // Only a negative dismissal is tracked, as a cancel.
        if (!isActionPositive) {
            ninjaTracker.trackEvent("reply_phone_cancel", buildTrackingParams(NinjaTracker.EventType.CLICK));
        }
    }

    @Override
    public void onSmsSelected() {
        ninjaTracker.trackEvent("reply_phone_sms", buildTrackingParams(NinjaTracker.EventType.CLICK));
    }

    @Override
    public void onCopyNumberSelected() {
        ninjaTracker.trackEvent("reply_phone_copy_number", buildTrackingParams(NinjaTracker.EventType.CLICK));
    }

    @Override
    public void onCreateContactSelected() {
        ninjaTracker.trackEvent("reply_phone_create_contact", buildTrackingParams(NinjaTracker.EventType.CLICK));
    }

    @NonNull
    private Map<String, Object> buildTrackingParams(NinjaTracker.EventType eventType) {

        // Every event carries the page name, seller id and event type string; with numericUserId
        // 42 and a CLICK event, seller_id is 42 and event_type is CLICK's toString.
        Map<String, Object> params = new HashMap<String, Object>() {{
            put("touch_point_page", "seller_listing");
            put("seller_id", numericUserId);
            put("event_type", eventType.toString());
        }};
        // The normalised selected phone is added only for ads whose seller uses call tracking.
        if (ad != null && ad.isFromCallTrackingUser()) {
            params.put("iovox_vn", PriceUtils.normalizePhoneNumber(selectedPhone));
        }
        return params;
    }

    private void callPhone() {
        ninjaTracker.trackEvent("reply_phone_show", buildTrackingParams(NinjaTracker.EventType.CLICK));
        // Dials the phone stored by the PhonesView listener, so it depends on a phone having been
        // chosen first.
        startActivity(IntentFactory.createCallIntent(selectedPhone));
    }

    private void setupMessageButton(final String email) {
        // A null or empty email hides the message button; otherwise each click opens the email
        // chooser for that address.
        if (TextUtils.isEmpty(email)) {
            sendMessage.setVisibility(View.GONE);
        } else {
            sendMessage.setVisibility(View.VISIBLE);
            sendMessage.setOnClickListener(view -> sendEmail(email, view));
        }
    }

    private void sendEmail(final String email, final View view) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI and the address passed in EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        startActivity(Intent.createChooser(intent, getString(R.string.dealer_page_email)));
        ninjaTracker.trackEvent("reply_message_email", buildTrackingParams(NinjaTracker.EventType.CLICK));
    }

    private void setupBottomBar(final View v) {
        LinearLayout bottomBar = v.findViewById(R.id.bottomBar);
        View shareContainer = bottomBar.findViewById(R.id.shareContainer);
        // All three bottom-bar icons get the same cars_blue tint through an SRC_ATOP colour
        // filter.
        int customColor = ContextCompat.getColor(getContext(), R.color.cars_blue);
        ((ImageView) bottomBar.findViewById(R.id.openHoursIcon)).setColorFilter(new PorterDuffColorFilter(customColor, PorterDuff.Mode.SRC_ATOP));
        ((ImageView) bottomBar.findViewById(R.id.websiteIcon)).setColorFilter(new PorterDuffColorFilter(customColor, PorterDuff.Mode.SRC_ATOP));
        ((ImageView) bottomBar.findViewById(R.id.shareIcon)).setColorFilter(new PorterDuffColorFilter(customColor, PorterDuff.Mode.SRC_ATOP));

        openHours.setOnClickListener(openHoursClickListener);

        // Without an ad the share entry is hidden, because shareAd reads ad.title and ad.url.
        if (ad == null) {
            shareContainer.setVisibility(View.GONE);
        } else {
            shareContainer.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    shareClickListener.onClick(view);
                }
            });
        }
    }

    private void setOpenHoursVisible(boolean visible) {
        openHours.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setupWebsite(String url) {
        if (isNonEmpty(url)) {
            website.setVisibility(View.VISIBLE);
            website.setOnClickListener(websiteClickListener);
        } else {
            website.setVisibility(View.GONE);
        }
    }

    /**
     * True only for a string that is neither null nor empty.
     */
    public boolean isNonEmpty(String value) {
        return value != null && !TextUtils.isEmpty(value);
    }

    private void requestCallPermission() {
        if (isAdded()) {
            // Request code 12232 is matched again in onRequestPermissionsResult to resume the
            // call.
            PermissionHelper.requestPermissions(this, 12232, new String[]{"android.permission.CALL_PHONE"});
        }
    }

    private boolean hasCallPermission() {
        return PermissionHelper.hasPermissions(getContext(), new String[]{"android.permission.CALL_PHONE"});
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        if (requestCode == 12232) {
            // When every requested permission is granted, onCallSelected runs again and now finds
            // the permission present; denial does nothing further.
            if (PermissionHelper.areAllGranted(grantResults)) {
                onCallSelected();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean hasLocationPermission() {
        return PermissionHelper.hasPermissions(getContext(), new String[]{"android.permission.ACCESS_FINE_LOCATION"});
    }

    private void showOpeningHours(final View view) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Any earlier dialog tagged "dialog" is removed in the same transaction, and the
        // transaction goes on the back stack before the new dialog is shown.
        Fragment prev = getChildFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        trackOpeningHours();
        // The opening hours are copied into a new ArrayList before they go to the dialog.
        OpeningHoursDialog.newInstance(new ArrayList<>(getDealerData().getOpeningHours())).show(ft, "dialog");
    }

    private void trackOpeningHours() {
        ninjaTracker.trackEvent("opening_hours", buildTrackingParams(NinjaTracker.EventType.CLICK));
    }

    /**
     * Instance field initialisers run during construction, so this and the other listener fields
     * are set before onViewCreated wires them up.
     */
    private final View.OnClickListener openHoursClickListener = this::showOpeningHours;

    private void shareAd(final View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ad.title);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, ad.url);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_ad)));
    }

    private final View.OnClickListener shareClickListener = this::shareAd;

    private void openWebsite(final View view) {
        // Only wired by setupWebsite when the URL is non-empty; the URL is parsed as-is and opened
        // with ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getDealerData().getWebsiteUrl())));
    }

    private final View.OnClickListener websiteClickListener = this::openWebsite;

    @Override
    public void onScrollChanged(final int scrollY, final boolean firstScroll, final boolean dragging) {
        Logger2.debug(TAG, "onScrollChanged y: " + scrollY);
        // Stored even when the page is not selected; notifyParentScroll decides whether the
        // activity is told.
        totalScrollY = scrollY;
        notifyParentScroll(scrollY);
    }

    @Override
    public void syncScroll(final int scrollY, final boolean firstScroll, final boolean dragging) {
        Logger2.debug(TAG, "Scroll y: " + scrollY);
        // The null check covers calls arriving after onDestroyView has unbound the views.
        if (scrollView != null) {
            scrollView.scrollVerticallyTo(scrollY);
        }
    }

    @Override
    public void onPageSelected() {
        isSelected = true;
        // A page still at offset 0 tells the activity 0 so the activity's offset matches this
        // page.
        final boolean restoredWhenEmpty = scrollView.getScrollY() == 0;
        if (restoredWhenEmpty) {
            Logger2.debug(TAG, "No scroll amount, notify parent 0");
            notifyParentScroll(0);
        }

        // True only when the view can still scroll down and is already scrolled past 0. When the
        // saved offset is below 381 and that is false, a jump to the top is posted to run after
        // the current frame.
        final boolean isBottomScrollable = scrollView.canScrollVertically(1) && scrollView.getScrollY() > 0;
        if (totalScrollY < 381 && !isBottomScrollable) {
            scrollView.post(this::restoreScrollPosition);
        }
    }

    private void restoreScrollPosition() {
        Logger2.debug(TAG, "Restore pos");
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onPageUnselected() {
        isSelected = false;
    }

    private void notifyParentScroll(final int scrollY) {
        // Only the selected page forwards offsets, so pages scrolling off-screen do not move the
        // activity's offset.
        if (getActivity() != null && getActivity() instanceof DealerPageActivity && isSelected) {
            ((DealerPageActivity) getActivity()).applyScrollOffset(scrollY);
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(final ScrollState scrollState) {
    }

    @Override
    public void onDownMotionEvent() {
    }
}
