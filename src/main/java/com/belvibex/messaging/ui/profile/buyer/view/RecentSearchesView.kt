/*
 * A FrameLayout that inflates the recent-searches layout and shows five text labels: makes and
 * models, fuels, years, price and mileage. render makes this view and every label visible and
 * fills in their text. setEnabled toggles the layout's disableView and recolours each label's text
 * and its first compound drawable.
 */
package com.belvibex.messaging.ui.profile.buyer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miratra.visible
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.BuyersRecentSearchesViewBinding

internal class RecentSearchesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * FrameLayout as soon as it is constructed.
     */
    private val binding =
        BuyersRecentSearchesViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both colours are looked up from resources on every read instead of being cached in a field.
     */
    private val disabledColor: Int
        get() = ContextCompat.getColor(context, R.color.ds_color_black)
    private val enabledColor: Int
        get() = ContextCompat.getColor(context, R.color.ds_color_grey_04)

    /**
     * The label is made visible before its text is set, so a label hidden earlier shows again once
     * it is rendered.
     */
    private fun setLabel(target: TextView, label: CharSequence) {
        target.visible(true)
        target.text = label
    }

    fun render(
        makesAndModels: CharSequence,
        fuels: CharSequence,
        years: CharSequence,
        price: CharSequence,
        mileage: CharSequence
    ) {
        this.visible(true)
        binding.apply {
            setLabel(binding.makesAndModels, makesAndModels)
            setLabel(binding.fuels, fuels)
            setLabel(binding.years, years)
            setLabel(binding.mileage, mileage)
            setLabel(binding.price, price)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // disableView is visible exactly when enabled is true.
        binding.disableView.visible(enabled)
        with(binding) {
            listOf(
                makesAndModels,
                fuels,
                years,
                mileage,
                price
            ).forEach { view: TextView ->
                view.visible(true)
                if (enabled) {
                    view.setTextColor(enabledColor)
                    // compoundDrawables holds the left, top, right and bottom drawables in that
                    // order, so index 0 is the left one and it is tinted with the same colour as
                    // the text.
                    view.compoundDrawables[0].setTint(enabledColor)
                } else {
                    view.setTextColor(disabledColor)
                    view.compoundDrawables[0].setTint(disabledColor)
                }
            }
        }
    }
}
