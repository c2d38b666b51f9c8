/*
 * Implements the ad details main content binding. It maps the views, wires up the eight included
 * sub-bindings, and forwards every data-binding lifecycle call to them, because it evaluates no
 * expressions of its own. Construction first maps the view tree into a 25-slot array, using the
 * include and id tables built once in the static block. It then passes the slots to the abstract
 * parent, clears the marker tags and calls invalidateAll. A change reported by an included binding
 * sets one bit in the dirty mask. executeBindings clears the mask and runs each child's pending
 * bindings, while hasPendingBindings reports the mask or any child's pending state.
 */
package com.belvibex.verticals.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdDetailsMainContentBindingImpl extends AdDetailsMainContentBinding {

    /**
     * Shared by all instances: it records which sub-layouts are included under which parent slot,
     * and which array slots receive their bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count. It matches the count passed to mapBindings and equals the
        // highest slot used below (24) plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Children of slot 1, the RelativeLayout container. The six includes go into slots 5 to 10
        // in the order listed, so ad_details_price_info lands in 5 and ad_details_dealer in 10.
        // The constructor's casts rely on that order.
        sIncludes.setIncludes(1, 
            new String[] {"ad_details_price_info", "ad_badge_responsive", "ad_details_features", "ad_detail_price_prediction", "report", "ad_details_dealer"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {com.belvibex.verticals.cars.R.layout.ad_details_price_info, com.belvibex.verticals.cars.R.layout.ad_badge_responsive, com.belvibex.verticals.cars.R.layout.ad_details_features, com.belvibex.verticals.cars.R.layout.ad_detail_price_prediction, com.belvibex.verticals.cars.R.layout.report, com.belvibex.verticals.cars.R.layout.ad_details_dealer});
        // Children of slot 2, the photo FrameLayout: the photo container binding goes to slot 3
        // and the top content binding to slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"item_ad_details_photo_container", "listitem_ad_details_top_content"},
            new int[] {3, 4},
            new int[] {com.belvibex.verticals.cars.R.layout.item_ad_details_photo_container, com.belvibex.verticals.cars.R.layout.listitem_ad_details_top_content});
        // Views with plain ids take slots 11 to 24. The root and the two include parents take 0 to
        // 2 and the include bindings take 3 to 10, so every slot is used exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.subtitleContainer, 11);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.separator_2, 12);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.paramsContainer, 13);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.separator_3, 14);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.ad_description_container_separator, 15);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.ad_description_container, 16);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.adDescriptionHeader, 17);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.adDescription, 18);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.separator_4, 19);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.map_container, 20);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.similar_ads_label, 21);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.similar_ads_container, 22);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.view_pager_similar_ads_loading, 23);
        sViewsWithIds.put(com.belvibex.verticals.cars.R.id.view_pager_similar_ads, 24);
    }

    /**
     * mapBindings walks root and fills a 25-element array, which the private constructor then
     * unpacks.
     */
    public AdDetailsMainContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes one slot of the mapped array for the parent's matching parameter. For
     * example, slot 18 becomes adDescription and slot 0, the root, becomes adScrollContent. The 8
     * is the number of observable local fields, which equals the number of cases handled in
     * onFieldChange.
     */
    private AdDetailsMainContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[17]
            , (com.belvibex.verticals.cars.databinding.AdBadgeResponsiveBinding) bindings[6]
            , (com.belvibex.verticals.cars.databinding.AdDetailsFeaturesBinding) bindings[7]
            , (com.belvibex.verticals.cars.databinding.AdDetailsDealerBinding) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.belvibex.verticals.cars.databinding.ItemAdDetailsPhotoContainerBinding) bindings[3]
            , (com.belvibex.verticals.cars.databinding.AdDetailsPriceInfoBinding) bindings[5]
            , (com.belvibex.verticals.cars.databinding.AdDetailPricePredictionBinding) bindings[8]
            , (com.belvibex.verticals.cars.databinding.ReportBinding) bindings[9]
            , (com.belvibex.verticals.cars.databinding.ListitemAdDetailsTopContentBinding) bindings[4]
            , (com.belvibex.verticals.base.utils.views.NotifyingScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.widget.FrameLayout) bindings[22]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (com.belvibex.verticals.base.widgets.LoopViewPager) bindings[24]
            , (com.pnikosis.materialishprogress.ProgressWheel) bindings[23]
            );
        // Links each included binding to this one before invalidateAll runs, so all eight children
        // are wired when they are invalidated.
        setContainedBinding(this.adDetailsAdBadgeResponsiveTop);
        setContainedBinding(this.adDetailsAdDetailsFeatures);
        setContainedBinding(this.adDetailsDealer);
        // The root and the two include parents carried binding tags for mapping; once mapping is
        // done those tags are set to null.
        this.adDetailsMainContainer.setTag(null);
        setContainedBinding(this.adDetailsPhotoContainer);
        setContainedBinding(this.adDetailsPriceInfoContainer);
        setContainedBinding(this.adDetailsPricePrediction);
        setContainedBinding(this.adDetailsReport);
        setContainedBinding(this.adDetailsTopContainer);
        this.adScrollContent.setTag(null);
        this.photo.setTag(null);
        // Marks root as belonging to this binding, so a later lookup from the view finds this
        // instance.
        setRootTag(root);
        // Schedules the first binding pass; until it runs, the views show only what the layout
        // file sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x100 is the one bit that no include owns, so it marks the whole binding dirty without
        // pointing at a particular child. It also replaces the all-ones value that the mask starts
        // with.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated before requestRebind, so the pass that follows has work to do
        // in every include, not only in this binding.
        adDetailsPhotoContainer.invalidateAll();
        adDetailsTopContainer.invalidateAll();
        adDetailsPriceInfoContainer.invalidateAll();
        adDetailsAdBadgeResponsiveTop.invalidateAll();
        adDetailsAdDetailsFeatures.invalidateAll();
        adDetailsPricePrediction.invalidateAll();
        adDetailsReport.invalidateAll();
        adDetailsDealer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own mask is checked first, under the lock; any bit set by an include's
            // field change answers true before any child is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each include is asked in turn, and the first one with pending work ends the search. The
        // result is false only when the mask is zero and all eight includes report no pending
        // work.
        if (adDetailsPhotoContainer.hasPendingBindings()) {
            return true;
        }
        if (adDetailsTopContainer.hasPendingBindings()) {
            return true;
        }
        if (adDetailsPriceInfoContainer.hasPendingBindings()) {
            return true;
        }
        if (adDetailsAdBadgeResponsiveTop.hasPendingBindings()) {
            return true;
        }
        if (adDetailsAdDetailsFeatures.hasPendingBindings()) {
            return true;
        }
        if (adDetailsPricePrediction.hasPendingBindings()) {
            return true;
        }
        if (adDetailsReport.hasPendingBindings()) {
            return true;
        }
        if (adDetailsDealer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id and value, including null, gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every include receives the same owner, so lifecycle-aware values inside them follow the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        adDetailsPhotoContainer.setLifecycleOwner(lifecycleOwner);
        adDetailsTopContainer.setLifecycleOwner(lifecycleOwner);
        adDetailsPriceInfoContainer.setLifecycleOwner(lifecycleOwner);
        adDetailsAdBadgeResponsiveTop.setLifecycleOwner(lifecycleOwner);
        adDetailsAdDetailsFeatures.setLifecycleOwner(lifecycleOwner);
        adDetailsPricePrediction.setLifecycleOwner(lifecycleOwner);
        adDetailsReport.setLifecycleOwner(lifecycleOwner);
        adDetailsDealer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which an include was registered, and the order here
        // matches the bit order listed under the dirty flag. An id outside 0 to 7 returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAdDetailsReport((com.belvibex.verticals.cars.databinding.ReportBinding) object, fieldId);
            case 1 :
                return onChangeAdDetailsPhotoContainer((com.belvibex.verticals.cars.databinding.ItemAdDetailsPhotoContainerBinding) object, fieldId);
            case 2 :
                return onChangeAdDetailsPricePrediction((com.belvibex.verticals.cars.databinding.AdDetailPricePredictionBinding) object, fieldId);
            case 3 :
                return onChangeAdDetailsTopContainer((com.belvibex.verticals.cars.databinding.ListitemAdDetailsTopContentBinding) object, fieldId);
            case 4 :
                return onChangeAdDetailsAdBadgeResponsiveTop((com.belvibex.verticals.cars.databinding.AdBadgeResponsiveBinding) object, fieldId);
            case 5 :
                return onChangeAdDetailsPriceInfoContainer((com.belvibex.verticals.cars.databinding.AdDetailsPriceInfoBinding) object, fieldId);
            case 6 :
                return onChangeAdDetailsDealer((com.belvibex.verticals.cars.databinding.AdDetailsDealerBinding) object, fieldId);
            case 7 :
                return onChangeAdDetailsAdDetailsFeatures((com.belvibex.verticals.cars.databinding.AdDetailsFeaturesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdDetailsReport(com.belvibex.verticals.cars.databinding.ReportBinding AdDetailsReport, int fieldId) {
        // Only fieldId 0 counts: it sets the report's bit 0x1 and returns true, which signals that
        // a rebind is needed. Any other fieldId leaves the mask as it was and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdDetailsPhotoContainer(com.belvibex.verticals.cars.databinding.ItemAdDetailsPhotoContainerBinding AdDetailsPhotoContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdDetailsPricePrediction(com.belvibex.verticals.cars.databinding.AdDetailPricePredictionBinding AdDetailsPricePrediction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdDetailsTopContainer(com.belvibex.verticals.cars.databinding.ListitemAdDetailsTopContentBinding AdDetailsTopContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdDetailsAdBadgeResponsiveTop(com.belvibex.verticals.cars.databinding.AdBadgeResponsiveBinding AdDetailsAdBadgeResponsiveTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdDetailsPriceInfoContainer(com.belvibex.verticals.cars.databinding.AdDetailsPriceInfoBinding AdDetailsPriceInfoContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdDetailsDealer(com.belvibex.verticals.cars.databinding.AdDetailsDealerBinding AdDetailsDealer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with the highest field bit, 0x80; for example, a report change followed by a
     * features change leaves the mask at 0x81.
     */
    private boolean onChangeAdDetailsAdDetailsFeatures(com.belvibex.verticals.cars.databinding.AdDetailsFeaturesBinding AdDetailsAdDetailsFeatures, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives during the
            // pass sets a new bit and stays pending.
            mDirtyFlags = 0;
        }
        // The whole pass consists of running each include's pending bindings in a fixed order,
        // from the photo container first to the dealer last.
        executeBindingsOn(adDetailsPhotoContainer);
        executeBindingsOn(adDetailsTopContainer);
        executeBindingsOn(adDetailsPriceInfoContainer);
        executeBindingsOn(adDetailsAdBadgeResponsiveTop);
        executeBindingsOn(adDetailsAdDetailsFeatures);
        executeBindingsOn(adDetailsPricePrediction);
        executeBindingsOn(adDetailsReport);
        executeBindingsOn(adDetailsDealer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adDetailsReport
        flag 1 (0x2L): adDetailsPhotoContainer
        flag 2 (0x4L): adDetailsPricePrediction
        flag 3 (0x8L): adDetailsTopContainer
        flag 4 (0x10L): adDetailsAdBadgeResponsiveTop
        flag 5 (0x20L): adDetailsPriceInfoContainer
        flag 6 (0x40L): adDetailsDealer
        flag 7 (0x80L): adDetailsAdDetailsFeatures
        flag 8 (0x100L): null
    flag mapping end*/
}
