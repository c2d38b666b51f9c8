/*
 * Data binding adapters that let layouts set the info listener and the prediction of
 * AdSuggestedPriceV2.
 */
@file:JvmName("AdSuggestedPriceV2Kt")

package com.belvibex.verticals.cars.myaccount.listing.views.custom

import android.view.View
import androidx.databinding.BindingAdapter
import com.belvibex.verticals.base.data.ad.Prediction

@BindingAdapter("onInfoClick")
fun AdSuggestedPriceV2.setOnInfoClick(clickListener: View.OnClickListener?) {
    // A null listener keeps any earlier one rather than clearing it.
    if (clickListener != null) {
        mInfoClickListener = clickListener;
    }
}

@BindingAdapter("prediction")
fun AdSuggestedPriceV2.setPrediction(prediction: Prediction?) {
    if (prediction != null) {
        render(prediction)
    } else {
        // No prediction hides the view completely.
        visibility = View.GONE
    }
}
