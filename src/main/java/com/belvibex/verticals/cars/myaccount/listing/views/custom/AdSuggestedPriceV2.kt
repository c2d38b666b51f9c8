/*
 * A ConstraintLayout that inflates its own data-bound layout, shows a predicted price with its
 * currency, and opens a dialog explaining the price evaluation. ButterKnife fills the color fields
 * before the binding is created. The binding then receives this view, so layout expressions can
 * call its members. After the dialog opens, an optional external listener is notified as well.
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
import com.belvibex.verticals.cars.databinding.AdSuggestedPriceV2Binding
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

class AdSuggestedPriceV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    @BindColor(R.color.grey_325)
    var colorTooltip: Int = 0

    @JvmField
    @BindColor(R.color.grey_400)
    var infoIconColor: Int = 0

    var mInfoClickListener: View.OnClickListener? = null

    private var db: AdSuggestedPriceV2Binding

    init {
        // Binding runs first so that infoIconColor already holds the resolved color when the icon
        // is tinted; in the other order the tint would use 0.
        ButterKnife.bind(this)
        db = AdSuggestedPriceV2Binding.inflate(LayoutInflater.from(context), this, true)
        db.infoIcon.setColorFilter(infoIconColor)
        db.setVariable(10, this)
    }

    fun render(prediction: Prediction) {
        visibility = VISIBLE
        // A price of 12000 with currency EUR shows the text "12000 EUR"; the second argument is
        // passed as null.
        db.priceView.setPrices("${prediction.price} ${prediction.currency}", null)
    }

    fun showDialog(v: View) {
        MaterialDialog.Builder(context)
                .cancelable(true)
                .title(R.string.page_addetails_title_price_evaluation_how)
                .content(R.string.page_addetails_text_price_evaluation_how)
                .positiveText(R.string.close)
                .show()

        // The listener is called only after the dialog is shown; when none is set, only the dialog
        // appears.
        mInfoClickListener?.onClick(v)
    }
}
