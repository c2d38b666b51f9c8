/*
 * Binds one ad list item: it fills the price range view, shows or hides the price recommendation
 * label, and attaches click listeners to the card and to the stats view's message action. setAd
 * and setAdActionsVm store their value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Clicks return through _internalCallbackOnClick with a source id, 1 for the
 * card and 2 for the message. They go to the actions view model as it stands at click time.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvibex.verticals.cars.R;

public class ListitemMyAccountAdV2BindingImpl extends ListitemMyAccountAdV2Binding implements com.belvibex.verticals.cars.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array passed to the constructor; for example
        // R.id.title goes to slot 7 and is read back as bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.adImageView, 5);
        sViewsWithIds.put(R.id.highlighted_to, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.priceView, 8);
        sViewsWithIds.put(R.id.valid_from_to, 9);
        sViewsWithIds.put(R.id.moderationView, 10);
        sViewsWithIds.put(R.id.adButtonsView, 11);
    }
    /**
     * Both listeners are created once in the constructor and attached in executeBindings; each one
     * forwards to _internalCallbackOnClick with its own source id, 1 for mCallback7 and 2 for
     * mCallback8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Bits of input waiting to be bound: 0x2 the actions view model, 0x4 the ad, 0x8 everything;
     * it starts with all bits set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ListitemMyAccountAdV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array from the view tree; slots 4 to 11 come from the id
        // table above, and slots 0 to 3 hold the card view and the three views that
        // executeBindings writes to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListitemMyAccountAdV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belvibex.verticals.cars.myaccount.listing.views.custom.AdButtonsView) bindings[11]
            , (com.belvibex.verticals.cars.myaccount.listing.views.custom.AdImageView) bindings[5]
            , (com.belvibex.verticals.cars.myaccount.listing.views.custom.AdPriceRangeView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.belvibex.verticals.cars.myaccount.listing.views.custom.AdModerationView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.views.AdPriceViewV2) bindings[8]
            , (com.belvibex.verticals.cars.myaccount.listing.views.custom.AdStatsView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags of the four views written by this class now that they are held in
        // fields; setRootTag then ties this binding to the root view.
        this.adPriceRange.setTag(null);
        this.cardView.setTag(null);
        this.priceRecommendationLabel.setTag(null);
        this.statsView.setTag(null);
        setRootTag(root);
        // The numbers given here are the source ids that select a branch in
        // _internalCallbackOnClick.
        mCallback8 = new com.belvibex.verticals.cars.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.belvibex.verticals.cars.generated.callback.OnClickListener(this, 1);
        // Schedules a first full bind, so the click listeners and the price views are set even if
        // no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every block in executeBindings tests either 0x8 or
                // the mask 0xc, which contains it.
                mDirtyFlags = 0x8L;
        }
        // Only schedules the work; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-rebind bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes variable ids to setters: 4 to setAdsVm, 2 to setAdActionsVm and 1 to setAd. An
        // object of the wrong type for a known id throws ClassCastException at the cast, and an
        // unknown id returns false with nothing stored.
        boolean variableSet = true;
        if (4 == variableId) {
            setAdsVm((com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AccountAdsListViewModel) variable);
        }
        else if (2 == variableId) {
            setAdActionsVm((com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AdActionsViewModel) variable);
        }
        else if (1 == variableId) {
            setAd((com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdsVm(@Nullable com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AccountAdsListViewModel AdsVm) {
        // Only stores the view model; no dirty bit is set, no rebind is requested, and neither
        // executeBindings nor the click handler reads mAdsVm.
        this.mAdsVm = AdsVm;
    }
    @Override
    public void setAdActionsVm(@Nullable com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AdActionsViewModel AdActionsVm) {
        this.mAdActionsVm = AdActionsVm;
        synchronized(this) {
            // No block in executeBindings tests 0x2, because the click handler reads mAdActionsVm
            // when a click happens, so a new value takes effect without rebinding any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAd(@Nullable com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd Ad) {
        // Bit 0x4 makes the next executeBindings recompute the price range data and the label's
        // visibility from the new ad.
        this.mAd = Ad;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during binding
        // leaves its bit set for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd ad = mAd;
        // These defaults are used only when the 0xc block below is skipped, and then the block
        // that applies them is skipped too.
        int viewVISIBLEViewGONE = 0;
        boolean adHasPriceRange = false;
        com.belvibex.verticals.cars.myaccount.listing.views.custom.AdPriceRangeView.Data adPriceRangeBelvibexMyAccountListingViewsCustomAdPriceRangeViewDataNull = null;

        // Runs when the ad changed (0x4) or on a full rebind (0x8); 0xc is those two bits
        // together.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null ad leaves adHasPriceRange false, so the label ends up hidden.
            if (ad != null) {
                // read ad.hasPriceRange()
                adHasPriceRange = ad.hasPriceRange();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (adHasPriceRange) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read AdPriceRangeViewKt.toPriceRangeData(ad)
                adPriceRangeBelvibexMyAccountListingViewsCustomAdPriceRangeViewDataNull = com.belvibex.verticals.cars.myaccount.listing.views.custom.AdPriceRangeViewKt.toPriceRangeData(ad);
            // read ad.hasPriceRange() ? View.VISIBLE : View.GONE
            viewVISIBLEViewGONE = ((adHasPriceRange) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Uses the data and visibility computed above in this same pass, so both views always
            // reflect the same ad.
            com.belvibex.verticals.cars.myaccount.listing.views.custom.AdPriceRangeViewKt.setData(this.adPriceRange, adPriceRangeBelvibexMyAccountListingViewsCustomAdPriceRangeViewDataNull);
            this.priceRecommendationLabel.setVisibility(viewVISIBLEViewGONE);
        }
        // The listeners depend on no variable, so they are set only on a full rebind: the first
        // bind after construction or any bind after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(mCallback7);
            com.belvibex.verticals.cars.myaccount.listing.views.custom.AdStatsViewKt.setMessageClickListener(this.statsView, mCallback8);
        }

    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is fixed when each listener is built, 1 for the card and 2 for the stats
        // message.
        switch(sourceId) {
            case 1: {
                // Both fields are read at click time, so the latest values set are used; the ad
                // may be null and is passed on unchanged.
                com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd ad = mAd;
                com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AdActionsViewModel adActionsVm = mAdActionsVm;
                // adActionsVm != null
                boolean adActionsVmJavaLangObjectNull = false;

                adActionsVmJavaLangObjectNull = (adActionsVm) != (null);
                // With no actions view model set, the click does nothing.
                if (adActionsVmJavaLangObjectNull) {

                    adActionsVm.openAdPage(ad);
                }
                break;
            }
            case 2: {
                com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd ad = mAd;
                com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AdActionsViewModel adActionsVm = mAdActionsVm;
                // adActionsVm != null
                boolean adActionsVmJavaLangObjectNull = false;

                adActionsVmJavaLangObjectNull = (adActionsVm) != (null);
                if (adActionsVmJavaLangObjectNull) {

                    adActionsVm.openChat(ad);
                }
                break;
            }
        }
    }
}
