/*
 * Gives typed access to the views of the ad details main content layout: one final field per view
 * that has an id, and one nested binding per included sub-layout, all set once through the
 * constructor. The static inflate and bind methods are the entry points. The short forms fill in
 * DataBindingUtil's default component and pass through to the deprecated overloads. Those
 * overloads give the layout resource to ViewDataBinding, and the data binding library then creates
 * the concrete binding. Callers read the fields afterwards; the fields are final, so they cannot
 * be reassigned.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.base.utils.views.NotifyingScrollView;
import com.belvibex.verticals.base.widgets.LoopViewPager;
import com.belvibex.verticals.cars.R;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.belvibex.verticals.base.widgets.BetterTextView;

/**
 * Abstract so that the library can supply the implementation that maps the inflated views into
 * these fields; code that uses the layout works against this type alone.
 */
public abstract class AdDetailsMainContentBinding extends ViewDataBinding {
    @NonNull
    public final BetterTextView adDescription;
    @NonNull
    public final LinearLayout adDescriptionContainer;
    @NonNull
    public final View adDescriptionContainerSeparator;
    @NonNull
    public final BetterTextView adDescriptionHeader;
    /**
     * Fields typed as a Binding hold the bindings of included layouts, not views; the views inside
     * each include are reached through that binding's own fields.
     */
    @NonNull
    public final AdBadgeResponsiveBinding adDetailsAdBadgeResponsiveTop;
    @NonNull
    public final AdDetailsFeaturesBinding adDetailsAdDetailsFeatures;
    @NonNull
    public final AdDetailsDealerBinding adDetailsDealer;
    @NonNull
    public final RelativeLayout adDetailsMainContainer;
    @NonNull
    public final ItemAdDetailsPhotoContainerBinding adDetailsPhotoContainer;
    @NonNull
    public final AdDetailsPriceInfoBinding adDetailsPriceInfoContainer;
    @NonNull
    public final AdDetailPricePredictionBinding adDetailsPricePrediction;
    @NonNull
    public final ReportBinding adDetailsReport;
    @NonNull
    public final ListitemAdDetailsTopContentBinding adDetailsTopContainer;
    /**
     * In the implementation this is filled from slot 0 of the mapped views, which is the layout
     * root.
     */
    @NonNull
    public final NotifyingScrollView adScrollContent;
    @NonNull
    public final LinearLayout mapContainer;
    @NonNull
    public final LinearLayout paramsContainer;
    @NonNull
    public final FrameLayout photo;
    @NonNull
    public final View separator2;
    @NonNull
    public final View separator3;
    @NonNull
    public final View separator4;
    @NonNull
    public final FrameLayout similarAdsContainer;
    @NonNull
    public final BetterTextView similarAdsLabel;
    @NonNull
    public final LinearLayout subtitleContainer;
    @NonNull
    public final LoopViewPager viewPagerSimilarAds;
    @NonNull
    public final ProgressWheel viewPagerSimilarAdsLoading;

    /**
     * The base class uses _localFieldCount to size the observable slots it tracks; the
     * implementation passes 8, one per included binding. Each view argument is stored exactly as
     * given, by position, so two swapped arguments of the same type would bind the wrong view
     * without any error.
     */
    public AdDetailsMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BetterTextView adDescription, LinearLayout adDescriptionContainer,
        View adDescriptionContainerSeparator, BetterTextView adDescriptionHeader,
        AdBadgeResponsiveBinding adDetailsAdBadgeResponsiveTop,
        AdDetailsFeaturesBinding adDetailsAdDetailsFeatures, AdDetailsDealerBinding adDetailsDealer,
        RelativeLayout adDetailsMainContainer, ItemAdDetailsPhotoContainerBinding adDetailsPhotoContainer,
        AdDetailsPriceInfoBinding adDetailsPriceInfoContainer,
        AdDetailPricePredictionBinding adDetailsPricePrediction, ReportBinding adDetailsReport,
        ListitemAdDetailsTopContentBinding adDetailsTopContainer,
        NotifyingScrollView adScrollContent, LinearLayout mapContainer, LinearLayout paramsContainer,
        FrameLayout photo, View separator2, View separator3, View separator4,
        FrameLayout similarAdsContainer, BetterTextView similarAdsLabel,
        LinearLayout subtitleContainer, LoopViewPager viewPagerSimilarAds,
        ProgressWheel viewPagerSimilarAdsLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adDescription = adDescription;
        this.adDescriptionContainer = adDescriptionContainer;
        this.adDescriptionContainerSeparator = adDescriptionContainerSeparator;
        this.adDescriptionHeader = adDescriptionHeader;
        this.adDetailsAdBadgeResponsiveTop = adDetailsAdBadgeResponsiveTop;
        this.adDetailsAdDetailsFeatures = adDetailsAdDetailsFeatures;
        this.adDetailsDealer = adDetailsDealer;
        this.adDetailsMainContainer = adDetailsMainContainer;
        this.adDetailsPhotoContainer = adDetailsPhotoContainer;
        this.adDetailsPriceInfoContainer = adDetailsPriceInfoContainer;
        this.adDetailsPricePrediction = adDetailsPricePrediction;
        this.adDetailsReport = adDetailsReport;
        this.adDetailsTopContainer = adDetailsTopContainer;
        this.adScrollContent = adScrollContent;
        this.mapContainer = mapContainer;
        this.paramsContainer = paramsContainer;
        this.photo = photo;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.similarAdsContainer = similarAdsContainer;
        this.similarAdsLabel = similarAdsLabel;
        this.subtitleContainer = subtitleContainer;
        this.viewPagerSimilarAds = viewPagerSimilarAds;
        this.viewPagerSimilarAdsLoading = viewPagerSimilarAdsLoading;
    }

    /**
     * Supplies the default binding component. As with LayoutInflater, root provides layout params
     * and, when attachToRoot is true, becomes the parent of the inflated view.
     */
    @NonNull
    public static AdDetailsMainContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root gets no container layout params until it is
     * added somewhere.
     */
    @NonNull
    public static AdDetailsMainContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the next method. The layout id is fixed to
     * ad_details_main_content, so this type only ever binds that layout.
     */
    @Deprecated
    @NonNull
    public static AdDetailsMainContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdDetailsMainContentBinding>inflateInternal(inflater, R.layout.ad_details_main_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdDetailsMainContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AdDetailsMainContentBinding>inflateInternal(inflater, R.layout.ad_details_main_content, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one, again using the
     * default component.
     */
    public static AdDetailsMainContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdDetailsMainContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of ad_details_main_content, because the library
        // maps it against that layout id.
        return (AdDetailsMainContentBinding)bind(component, view, R.layout.ad_details_main_content);
    }
}
