/*
 * Shows one price string in two side-by-side text views, a numeric amount and a currency, inside a
 * horizontal LinearLayout. Color and text sizes come from XML attributes once, at construction.
 * After that, setPrice passes the text to render, which chooses what each view shows. setBold,
 * setColor and setFontWeight restyle the views at any time afterwards.
 */
package com.views

import com.belvibex.verticals.base.widgets.BetterTextView
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.text.isDigitsOnly
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.SeparateDigitsFromText
import com.miratra.hasDigits
import kotlin.jvm.JvmOverloads
import utils.R
import utils.databinding.PriceViewLayoutBinding

class AdPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument binding inflate adds the layout's views directly into this LinearLayout,
     * with no extra wrapper.
     */
    private val binding: PriceViewLayoutBinding =
        PriceViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AdPriceView)
            typedArray.getColorStateList(R.styleable.AdPriceView_priceColor)?.also { color ->
                binding.price.setTextColor(color)
                binding.priceCurrency.setTextColor(color)
            }

            // A missing or zero size keeps the size set in the layout; only positive pixel sizes
            // are applied.
            typedArray.getDimensionPixelSize(R.styleable.AdPriceView_priceTextSize, 0).also { textSize ->
                if (textSize > 0) {
                    binding.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                }
            }

            typedArray.getDimensionPixelSize(R.styleable.AdPriceView_currencyTextSize, 0).also { textSize ->
                if (textSize > 0) {
                    binding.priceCurrency.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                }
            }

            // Recycle only after every attribute has been read, since the TypedArray must not be
            // used afterwards.
            typedArray.recycle()
        }
    }

    fun setPrice(adLabel: String) {
        render(adLabel)
    }

    private fun render(priceText: String) {
        if (priceText.isNotEmpty()) {
            binding.price.isVisible = true
            // Only mixed text such as "1200 EUR" is split by SeparateDigitsFromText. Digits-only
            // text like "1200" and digit-free text like "Free" go whole into the price view.
            if (!priceText.isDigitsOnly() && priceText.hasDigits()) {
                val split = SeparateDigitsFromText(priceText)
                binding.priceCurrency.isVisible = true
                binding.price.text = split.digitsPart
                binding.priceCurrency.text = split.textPart
            } else {
                binding.price.text = priceText
                // Invisible rather than gone keeps the currency slot's space, so the row's width
                // stays stable.
                binding.priceCurrency.isInvisible = true
            }
        } else {
            // Empty text hides both views but keeps their space.
            binding.price.isInvisible = true
            binding.priceCurrency.isInvisible = true
        }
    }

    fun setBold(enable: Boolean) {
        // Only the amount's typeface changes; the currency keeps its own.
        binding.price.typeface = if (enable) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    fun setColor(color: Int) {
        ViewUtils.setTextColor(color, binding.price, binding.priceCurrency)
    }

    fun setFontWeight(font: BetterTextView.RobotoWeight) {
        binding.price.setRobotoWeight(font)
        binding.priceCurrency.setRobotoWeight(font)
    }
}
