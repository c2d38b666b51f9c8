/*
 * Builds the dealer-details binding from an inflated ad_details_dealer root, including a nested
 * binding for the ad_badge_responsive layout inside the badge container. mapBindings walks the
 * root once and fills 32 slots: the root LinearLayout at 0, the badge FrameLayout at 1, the
 * included layout's binding at 2, and the id-mapped views at 3 through 31. This binding and the
 * nested one are kept in step: invalidation, pending checks, the lifecycle owner and binding
 * passes are each forwarded to the nested binding after this binding handles its own state.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

public class AdDetailsDealerBindingImpl extends AdDetailsDealerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 matches the slot count given to mapBindings. setIncludes says the view in slot 1
        // holds one include of ad_badge_responsive whose binding goes into slot 2, so bindings[1]
        // becomes badgeFastResponsiveSellerContainer and bindings[2] becomes mboundView1.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"ad_badge_responsive"},
            new int[] {2},
            new int[] {R.layout.ad_badge_responsive});
        // Slots 3 through 31 follow the order these ids are listed, not the order of the
        // constructor's parameters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dealer_type, 3);
        sViewsWithIds.put(R.id.dealer_date, 4);
        sViewsWithIds.put(R.id.dealer_badge, 5);
        sViewsWithIds.put(R.id.dealer_name, 6);
        sViewsWithIds.put(R.id.separator_dealer_badge_fast_response, 7);
        sViewsWithIds.put(R.id.dealer_personalized_logo, 8);
        sViewsWithIds.put(R.id.dealer_personalized_logo_separator, 9);
        sViewsWithIds.put(R.id.dealer_location_container, 10);
        sViewsWithIds.put(R.id.dealer_location_icon, 11);
        sViewsWithIds.put(R.id.dealer_address, 12);
        sViewsWithIds.put(R.id.ad_details_website_and_opening_hours_container, 13);
        sViewsWithIds.put(R.id.dealer_opening_hours_container, 14);
        sViewsWithIds.put(R.id.dealer_opening_hours, 15);
        sViewsWithIds.put(R.id.dealer_website_container, 16);
        sViewsWithIds.put(R.id.dealer_website, 17);
        sViewsWithIds.put(R.id.ad_details_buttons_container, 18);
        sViewsWithIds.put(R.id.ad_details_phone_1, 19);
        sViewsWithIds.put(R.id.ad_details_button_phone_image_1, 20);
        sViewsWithIds.put(R.id.ad_details_button_phone_text_1, 21);
        sViewsWithIds.put(R.id.ad_details_button_1, 22);
        sViewsWithIds.put(R.id.ad_details_phone_2, 23);
        sViewsWithIds.put(R.id.ad_details_button_phone_image_2, 24);
        sViewsWithIds.put(R.id.ad_details_button_phone_text_2, 25);
        sViewsWithIds.put(R.id.ad_details_button_2, 26);
        sViewsWithIds.put(R.id.ad_details_phone_3, 27);
        sViewsWithIds.put(R.id.ad_details_button_phone_image_3, 28);
        sViewsWithIds.put(R.id.ad_details_button_phone_text_3, 29);
        sViewsWithIds.put(R.id.ad_details_button_3, 30);
        sViewsWithIds.put(R.id.ad_details_dealer_offers, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included badge layout, built by mapBindings in slot 2; each lifecycle method
     * below also forwards to it.
     */
    @Nullable
    private final com.belvibex.verticals.cars.databinding.AdBadgeResponsiveBinding mboundView1;

    public AdDetailsDealerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor because that constructor takes the
        // filled array apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private AdDetailsDealerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. Slots 0 and 2 are absent because they are not
        // parent fields; they are assigned below.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[21]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[25]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[31]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[6]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[3]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[7]
            );
        // Clearing these tags drops markers that served only to find the views during mapping.
        this.badgeFastResponsiveSellerContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must be assigned before invalidateAll below, which calls mboundView1.invalidateAll and
        // would otherwise read a null field.
        this.mboundView1 = (com.belvibex.verticals.cars.databinding.AdBadgeResponsiveBinding) bindings[2];
        // Registers the included binding as contained by this one, so its rebind requests are
        // handled through this binding rather than scheduled separately.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used. The field starts at all ones, so even before this
                // call a new binding reports pending work.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the badge binding still counts, so a caller waiting for this
        // binding to settle also waits for the badge.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, nothing is forwarded to the
        // badge binding, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the badge binding observes the same lifecycle as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the badge binding's pending work within this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
