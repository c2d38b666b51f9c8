/*
 * Concrete binding for listitem_my_account_ad. The constructor lets mapBindings fill an array of
 * views by id using sViewsWithIds, passes slots 1 to 10 to the base, then invalidateAll marks
 * everything dirty and schedules a rebind. setAd sets the ad bit and requests a rebind; the two
 * view-model setters only store their values. executeBindings takes and clears the flags under the
 * lock, rebuilds the price-range data when the ad changed or everything is dirty, and on a full
 * invalidate installs click listeners that read the view model and ad at tap time.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.BR;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.PriceRange;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AccountAdsListViewModel;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AdActionsViewModel;
import com.belvibex.verticals.cars.myaccount.listing.views.custom.AdPriceRangeView;

/**
 * Binding for listitem_my_account_ad. The only bound expression is the suggested price range, drawn from ad; the
 * view models are held for the layout's handlers.
 */
public class ListitemMyAccountAdBindingImpl extends ListitemMyAccountAdBinding {

    /**
     * Null because this layout has no bound include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 is the root, so child slots
        // start at 1 and mapBindings is asked for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_buttons_view, 1);
        sViewsWithIds.put(R.id.ad_image_view, 2);
        sViewsWithIds.put(R.id.ad_price_range, 3);
        sViewsWithIds.put(R.id.highlighted_to, 4);
        sViewsWithIds.put(R.id.moderation_view, 5);
        sViewsWithIds.put(R.id.price_recommendation_label, 6);
        sViewsWithIds.put(R.id.price_view, 7);
        sViewsWithIds.put(R.id.stats_view, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.valid_from_to, 10);
    }

    /**
     * Bit 0x1 means the ad changed and 0x8 means everything is dirty. The all-ones start value is
     * replaced by invalidateAll in the constructor before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListitemMyAccountAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListitemMyAccountAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belvibex.verticals.cars.myaccount.listing.views.custom.AdButtonsView) bindings[1]
            , (com.belvibex.verticals.cars.myaccount.listing.views.custom.AdImageView) bindings[2]
            , (com.belvibex.verticals.cars.myaccount.listing.views.custom.AdPriceRangeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.belvibex.verticals.cars.myaccount.listing.views.custom.AdModerationView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.views.AdPriceView) bindings[7]
            , (com.belvibex.verticals.cars.myaccount.listing.views.custom.AdStatsView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so a later bind on the same view can return the existing
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is replaced by 0x8; that is harmless
                // because the 0x9 mask in executeBindings covers both bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the full-invalidate bit set in the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id returns false so callers know this layout has no such variable;
        // for a known id, a value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.ad == variableId) {
            setAd((MyAccountAd) variable);
        }
        else if (BR.adActionsVm == variableId) {
            setAdActionsVm((AdActionsViewModel) variable);
        }
        else if (BR.adsVm == variableId) {
            setAdsVm((AccountAdsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The only setter that marks work: it sets 0x1 under the lock, notifies observers of BR.ad,
     * and schedules executeBindings.
     */
    public void setAd(@Nullable MyAccountAd Ad) {
        this.mAd = Ad;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ad);
        super.requestRebind();
    }
    /**
     * Stores only, with no dirty bit or rebind; the click lambdas read mAdActionsVm when tapped,
     * so a value set after binding still takes effect.
     */
    public void setAdActionsVm(@Nullable AdActionsViewModel AdActionsVm) {
        this.mAdActionsVm = AdActionsVm;
    }
    /**
     * Stores only, with no dirty bit or rebind.
     */
    public void setAdsVm(@Nullable AccountAdsListViewModel AdsVm) {
        this.mAdsVm = AdsVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passes a
        // local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock, so a setAd that arrives during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyAccountAd ad = mAd;
        AdPriceRangeView.Data adPriceRangeData = null;
        // 0x9 is the ad bit 0x1 or the full bit 0x8. After setAd the flags are 0x1, and 0x1 & 0x9
        // is non-zero, so this block runs; after invalidateAll the flags are 0x8, so both blocks
        // run.
        if ((dirtyFlags & 0x9L) != 0) {
            PriceRange range = ad != null ? ad.getPriceRange() : null;
            if (range != null) {
                // A null ad or null range leaves the data null, and setData receives null.
                // Otherwise the (int) casts narrow the values, so an ad price of 12500 with a
                // range from 11000 to 14000 gives Data(12500, 11000, 14000).
                adPriceRangeData = new AdPriceRangeView.Data((int) ad.getAdPrice(), (int) range.getLowerBound(), (int) range.getUpperBound());
            }
            this.adPriceRange.setData(adPriceRangeData);
        }
        // As in the v2 cell: the card opens the ad's page, the messages count its chats.
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on a full invalidate, not after each setAd, because both lambdas read
            // mAd and mAdActionsVm at tap time; while the view model is null, a tap does nothing.
            getRoot().setOnClickListener(v -> { if (mAdActionsVm != null) mAdActionsVm.openAdPage(mAd); });
            com.belvibex.verticals.cars.myaccount.listing.views.custom.AdStatsViewKt.setMessageClickListener(this.statsView, v -> { if (mAdActionsVm != null) mAdActionsVm.openChat(mAd); });
        }
    }
}
