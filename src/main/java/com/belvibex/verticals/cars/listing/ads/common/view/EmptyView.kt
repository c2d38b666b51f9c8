/*
 * A LinearLayout that inflates the no-results layout into itself and offers two click callbacks
 * plus an observed state. Assigning either listener property wires the matching view's click
 * handler. setState swaps the label and the heart icon between the observed and unobserved forms.
 */
package com.belvibex.verticals.cars.listing.ads.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.miratra.tint
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.LayoutNoResultsBinding
import kotlin.jvm.JvmOverloads

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * requireNotNull makes construction fail with an exception if the drawable resource cannot be
     * loaded.
     */
    val favouriteDrawableFilled: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ic_heart_filled))
    val favouriteDrawableOutlined: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ic_heart_default))

    /**
     * Passing this as the parent attaches the inflated children directly to this view.
     */
    private val binding: LayoutNoResultsBinding = LayoutNoResultsBinding.inflate(LayoutInflater.from(context), this)

    var favoriteClickListener: () -> Unit = {}
        set(value) {
            field = value
            // Until the property is first assigned, no click handler is set, so taps on the
            // container do nothing.
            binding.observeSearchContainer.setOnClickListener { favoriteClickListener() }
        }

    var errorClickListener: () -> Unit = {}
        set(value) {
            field = value
            binding.emptyBtn.setOnClickListener { errorClickListener() }
        }

    fun setState(isObserved: Boolean) {
        binding.observeSearchText.setText(if (isObserved) R.string.dont_observe_search else R.string.observe_this_search)
        // Both states use the brand colour tint, so only the heart shape (filled or outlined)
        // differs.
        val drawable = if (isObserved) favouriteDrawableFilled.tint(ContextCompat.getColor(context, R.color.brand_color)) else favouriteDrawableOutlined.tint(ContextCompat.getColor(context, R.color.brand_color))
        binding.observeSearchStar.setImageDrawable(drawable)
    }
}
