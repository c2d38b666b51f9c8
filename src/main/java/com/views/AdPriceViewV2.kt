/*
 * Shows an optional gross price row and an optional net price row, each made of an amount view and
 * a currency view, inside a RelativeLayout whose positioning rules are added in code. Construction
 * reads a style for each of the four views from XML, applies it, and then adds the alignment rules
 * and the gap above the net amount. setPrices decides which rows are visible. The private setPrice
 * splits mixed text and adds the optional prefix. Unlike AdPriceView, hidden views here become
 * GONE and give up their space.
 */
package com.views

import com.belvibex.verticals.base.widgets.BetterTextView
import android.content.res.ColorStateList
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.core.text.isDigitsOnly
import androidx.core.view.isVisible
import com.SeparateDigitsFromText
import com.miratra.hasDigits
import com.miratra.setMargins
import kotlin.jvm.JvmOverloads
import utils.R
import utils.databinding.PriceViewLayoutV2Binding

class AdPriceViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: PriceViewLayoutV2Binding =
        PriceViewLayoutV2Binding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AdPriceViewV2)

            applyStyle(binding.grossPrice, typedArray.extractGrossPriceStyle())
            applyStyle(binding.grossCurrency, typedArray.extractGrossCurrencyStyle())

            applyStyle(binding.netPrice, typedArray.extractNetPriceStyle())
            applyStyle(binding.netCurrency, typedArray.extractNetCurrencyStyle())

            val alignEnd = typedArray.getBoolean(R.styleable.AdPriceViewV2_alignEnd, false)
            setAlignmentRules(alignEnd)

            val spaceBetween = typedArray.getDimensionPixelSize(R.styleable.AdPriceViewV2_spaceBetween, 0)
            // The gap is set as the net amount's top margin; a missing attribute gives zero.
            binding.netPrice.setMargins(top = spaceBetween)

            typedArray.recycle()
        }
    }

    /**
     * A null argument hides that whole row. An empty string reaches setPrice, which also hides
     * both views of the row. netPricePrefix affects only the net amount.
     */
    fun setPrices(adGrossPrice: String? = null, adNetPrice: String? = null, netPricePrefix: String? = null) {
        if (adGrossPrice != null) {
            binding.grossPrice.isVisible = true
            binding.grossCurrency.isVisible = true
            // Both views are shown first; setPrice may then hide the currency when the text isn't
            // mixed.
            setPrice(adGrossPrice, binding.grossPrice, binding.grossCurrency)
        } else {
            binding.grossPrice.isVisible = false
            binding.grossCurrency.isVisible = false
        }

        if (adNetPrice != null) {
            binding.netPrice.isVisible = true
            binding.netCurrency.isVisible = true
            setPrice(adNetPrice, binding.netPrice, binding.netCurrency, netPricePrefix)
        } else {
            binding.netPrice.isVisible = false
            binding.netCurrency.isVisible = false
        }
    }

    /**
     * Called only from init, and it only adds rules. In end mode the currency is pinned to the
     * parent's end and the amount sits left of it. Otherwise the amount is pinned to the start and
     * the currency sits right of it. The safe casts skip any view whose params aren't
     * RelativeLayout params.
     */
    private fun setAlignmentRules(alignEnd: Boolean) {
        val params = binding.grossPrice.layoutParams as? LayoutParams
        val paramsCurrency = binding.grossCurrency.layoutParams as? LayoutParams
        val paramsNetPrice = binding.netPrice.layoutParams as? LayoutParams
        val paramsNetCurrency = binding.netCurrency.layoutParams as? LayoutParams
        if (alignEnd) {
            paramsCurrency?.addRule(ALIGN_PARENT_END)
            params?.addRule(LEFT_OF, binding.grossCurrency.id)
            paramsNetCurrency?.addRule(ALIGN_PARENT_END)
            paramsNetPrice?.addRule(LEFT_OF, binding.netCurrency.id)
        } else {
            params?.addRule(ALIGN_PARENT_START)
            paramsCurrency?.addRule(RIGHT_OF, binding.grossPrice.id)
            paramsNetPrice?.addRule(ALIGN_PARENT_START)
            paramsNetCurrency?.addRule(RIGHT_OF, binding.netPrice.id)
        }
    }

    private fun setPrice(price: String, priceTextView: TextView, currencyTextView: TextView, prefix: String? = null) {
        if (!TextUtils.isEmpty(price)) {
            priceTextView.isVisible = true
            // With prefix "From", a mixed price puts "From " before its digits part, while a
            // digits-only or digit-free price gets the prefix before the whole string.
            if (!price.isDigitsOnly() && price.hasDigits()) {
                val split = SeparateDigitsFromText(price)
                // If digitsPart is null, the safe call sets the text to null and the amount shows
                // nothing.
                priceTextView.text = split.digitsPart?.prependIfNotNull(prefix)
                currencyTextView.isVisible = true
                currencyTextView.text = split.textPart
            } else {
                priceTextView.text = price.prependIfNotNull(prefix)
                currencyTextView.isVisible = false
            }
        } else {
            priceTextView.isVisible = false
            currencyTextView.isVisible = false
        }
    }

    /**
     * Each row's currency style reuses that row's price boldness and color attributes, so both
     * views of a row always match.
     */
    private fun TypedArray.extractGrossPriceStyle() = TextStyle.PriceTextStyle(
        textSize = getDimensionPixelSize(R.styleable.AdPriceViewV2_grossPriceTextSize, 0),
        isBold = getBoolean(R.styleable.AdPriceViewV2_grossPriceIsBold, false),
        color = getColorStateList(R.styleable.AdPriceViewV2_grossPriceColor),
        marginEnd = getDimensionPixelSize(R.styleable.AdPriceViewV2_grossSpacePriceToCurrency, 0)
    )

    private fun TypedArray.extractGrossCurrencyStyle() = TextStyle.CurrencyTextStyle(
        textSize = getDimensionPixelSize(R.styleable.AdPriceViewV2_grossCurrencyTextSize, 0),
        isBold = getBoolean(R.styleable.AdPriceViewV2_grossPriceIsBold, false),
        color = getColorStateList(R.styleable.AdPriceViewV2_grossPriceColor)
    )

    private fun TypedArray.extractNetPriceStyle() = TextStyle.PriceTextStyle(
        textSize = getDimensionPixelSize(R.styleable.AdPriceViewV2_netPriceTextSize, 0),
        isBold = getBoolean(R.styleable.AdPriceViewV2_netPriceIsBold, false),
        color = getColorStateList(R.styleable.AdPriceViewV2_netPriceColor),
        marginEnd = getDimensionPixelSize(R.styleable.AdPriceViewV2_netSpacePriceToCurrency, 0)
    )

    private fun TypedArray.extractNetCurrencyStyle() = TextStyle.CurrencyTextStyle(
        textSize = getDimensionPixelSize(R.styleable.AdPriceViewV2_netCurrencyTextSize, 0),
        isBold = getBoolean(R.styleable.AdPriceViewV2_netPriceIsBold, false),
        color = getColorStateList(R.styleable.AdPriceViewV2_netPriceColor)
    )

    /**
     * Each property is applied only when set: size above zero, bold true, color non-null. A false
     * bold flag therefore keeps the layout's typeface instead of resetting it.
     */
    private fun applyStyle(view: BetterTextView, style: TextStyle) {
        if (style.textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize.toFloat())
        }

        if (style.isBold) {
            view.typeface = Typeface.DEFAULT_BOLD
        }

        style.color?.also { color ->
            view.setTextColor(color)
        }

        (style as? TextStyle.PriceTextStyle)?.also {
            // In both alignment modes the amount's right side faces the currency, so its right
            // margin is the gap between them.
            if (it.marginEnd > 0) {
                view.setMargins(right = it.marginEnd)
            }
        }
    }

    /**
     * The prefix is joined with a single space, so "From" and "99" give "From 99".
     */
    private fun String.prependIfNotNull(prefix: String? = null): String {
        return if (prefix != null) {
            prefix + " " + this
        } else {
            this
        }
    }

    /**
     * textSize is in pixels and 0 means unset; a null color also means unset.
     */
    sealed class TextStyle(
        @Dimension val textSize: Int,
        val isBold: Boolean,
        val color: ColorStateList?
    ) {
        class PriceTextStyle(
            textSize: Int,
            isBold: Boolean,
            color: ColorStateList?,
            @Dimension val marginEnd: Int
        ) : TextStyle(textSize, isBold, color)

        class CurrencyTextStyle(
            textSize: Int,
            isBold: Boolean,
            color: ColorStateList?
        ) : TextStyle(textSize, isBold, color)
    }
}
