/*
 * Shows a predicted price as its amount followed by its currency, next to an info icon. Tapping
 * the icon can open a dialog explaining the estimate. ButterKnife fills the colour fields before
 * the layout is inflated, so the icon tint has a value to use. Binding adapters in
 * AdAdSuggestedPriceKt set the prediction and the extra click listener.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindColor
import butterknife.ButterKnife

import com.afollestad.materialdialogs.MaterialDialog
import com.belvibex.verticals.base.data.ad.Prediction
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.AdSuggestedPriceBinding

import kotlin.jvm.JvmField

class AdSuggestedPrice : ConstraintLayout {

    @BindColor(R.color.grey_325)
    @JvmField
    var colorTooltip: Int = 0

    @BindColor(R.color.grey_400)
    @JvmField
    var infoIconColor: Int = 0
    /**
     * Called after the explanation dialog opens, with the same view that was tapped.
     */
    var mInfoClickListener: OnClickListener? = null
    private var db: AdSuggestedPriceBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Runs before inflation so infoIconColor already holds its resolved colour when the icon's
        // filter is set below.
        ButterKnife.bind(this)
        val inflater = LayoutInflater.from(context)
        db = AdSuggestedPriceBinding.inflate(inflater, this, true).apply {
            priceView.setBold(true)
            infoIcon.setColorFilter(infoIconColor)
        }
        // Passes this view to the generated binding as one of the layout's variables.
        db.setVariable(10, this)
    }

    fun render(prediction: Prediction) {
        visibility = View.VISIBLE

        // For example, price 12500 and currency EUR show as "12500 EUR".
        db.priceView.setPrice("%s %s".format(prediction.price, prediction.currency))
    }

    fun showDialog(v: View) {
        // The dialog can be dismissed by its close button or, since it is cancelable, by tapping
        // outside it.
        MaterialDialog.Builder(context)
            .cancelable(true)
            .title(R.string.page_addetails_title_price_evaluation_how)
            .content(R.string.page_addetails_text_price_evaluation_how)
            .positiveText(R.string.close)
            .show()
        mInfoClickListener?.onClick(v)
    }
}
