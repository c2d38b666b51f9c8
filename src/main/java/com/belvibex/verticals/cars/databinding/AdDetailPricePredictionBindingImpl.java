/*
 * Wraps an already inflated price-prediction layout by locating its twenty views by resource id
 * and handing them to the parent binding's constructor. The static table maps each id to a slot in
 * the array that mapBindings fills while walking the root view, and the private constructor casts
 * each slot to its widget type. No variables or observable fields are bound, so the dirty-flag
 * methods only track whether a rebind was requested, and executeBindings only clears that state.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

public class AdDetailPricePredictionBindingImpl extends AdDetailPricePredictionBinding  {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 holds the root
        // view, which is why entries start at 1; for example,
        // text_price_prediction_evaluated_as_title lands in slot 1 and is later cast to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_price_prediction_evaluated_as_title, 1);
        sViewsWithIds.put(R.id.text_ad_price_prediction_title_good_price, 2);
        sViewsWithIds.put(R.id.container_ad_price_prediction_graphic, 3);
        sViewsWithIds.put(R.id.image_ad_price_prediction_bar, 4);
        sViewsWithIds.put(R.id.guideline_ad_price_prediction, 5);
        sViewsWithIds.put(R.id.container_ad_price_prediction_mark, 6);
        sViewsWithIds.put(R.id.image_ad_price_prediction_car, 7);
        sViewsWithIds.put(R.id.view_ad_price_prediction_background_pin, 8);
        sViewsWithIds.put(R.id.container_ad_price_prediction_price_info, 9);
        sViewsWithIds.put(R.id.text_price_prediction_low_priced, 10);
        sViewsWithIds.put(R.id.text_ad_price_prediction_good_price, 11);
        sViewsWithIds.put(R.id.text_ad_price_prediction_high_priced, 12);
        sViewsWithIds.put(R.id.container_ad_price_prediction_good_price_range_bla, 13);
        sViewsWithIds.put(R.id.text_ad_price_prediction_min_price, 14);
        sViewsWithIds.put(R.id.text_ad_price_prediction_max_price, 15);
        sViewsWithIds.put(R.id.text_ad_price_prediction_basis_title, 16);
        sViewsWithIds.put(R.id.container_ad_price_prediction_basis, 17);
        sViewsWithIds.put(R.id.text_ad_price_prediction_basis, 18);
        sViewsWithIds.put(R.id.text_ad_price_prediction_taked_account_title, 19);
        sViewsWithIds.put(R.id.text_ad_price_prediction_taked_account, 20);
    }

    public AdDetailPricePredictionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 21 is one more than the highest slot in sViewsWithIds (20), so every
        // mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AdDetailPricePredictionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 17 goes
        // second and slot 13 goes third. A cast that does not match the view's real type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.joooonho.SelectableRoundedImageView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            );
        this.containerAdPricePrediction.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings or the
        // clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here (the local field count is 0), so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole binding pass.
            // Afterwards hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
