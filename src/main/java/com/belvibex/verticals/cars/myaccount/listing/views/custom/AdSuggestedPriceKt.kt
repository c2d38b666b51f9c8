/*
 * Provides the data-binding attributes for AdSuggestedPrice. A null prediction hides the view. A
 * non-null prediction renders it, which also makes it visible.
 */
@file:JvmName("AdSuggestedPriceKt")

package com.belvibex.verticals.cars.myaccount.listing.views.custom

import android.view.View

import androidx.databinding.BindingAdapter

import com.belvibex.verticals.base.data.ad.Prediction

@BindingAdapter("onInfoClick")
fun AdSuggestedPrice.setOnInfoClick(clickListener: View.OnClickListener?) {
    // A null listener leaves the earlier one in place.
    clickListener?.let {
        mInfoClickListener = it
    }
}

@BindingAdapter("prediction")
fun AdSuggestedPrice.setPrediction(prediction: Prediction?) {
    if (prediction != null) {
        render(prediction)
    } else {
        visibility = View.GONE
    }
}
