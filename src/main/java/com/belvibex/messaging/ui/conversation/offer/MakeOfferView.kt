/*
 * Shows an editable numeric offer field with a currency label, a loading placeholder and a
 * feedback tooltip. Typed text goes through NumberTextWatcher for formatting, and each text change
 * is parsed back into a BigDecimal and passed to onOfferChanged. Setting offerFeedback or
 * isLoading calls render, which switches between the shimmer placeholder and the body, then tints
 * the underline and fills the tooltip from the feedback value. Editing the text alone does not
 * call render, so the banner and tooltip visibility follow the offer as it was at the last render.
 */
package com.belvibex.messaging.ui.conversation.offer

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.miratra.visible
import com.belvibex.messaging.offerfeedback.OfferFeedback
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.ViewMakeOfferBinding
import com.belvibex.messaging.ui.utils.autoSizeText
import com.belvibex.verticals.base.utils.watchers.NumberTextWatcher
import com.belvibex.messaging.ui.views.StaticTooltipView
import java.math.BigDecimal

class MakeOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The setter installs a focus listener on the edit text that calls dispatchFocusChanged, which
     * reads this field on every call, so setting it to null leaves the listener in place but makes
     * it do nothing.
     */
    public var onFocusChanged: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            binding.makeOfferEditText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus -> dispatchFocusChanged(hasFocus) }
        }

    /**
     * Used only to build the below-minimum tooltip message, so changing it has no visible effect
     * until the next render with BELOW_MINIMUM feedback.
     */
    public var minimumOffer: BigDecimal? = null

    /**
     * Holds the offer watcher currently registered, so that a later onOfferChanged assignment can
     * remove it and only one such watcher stays attached.
     */
    private var offerTextWatcher: TextWatcher? = null

    public var onOfferChanged: ((BigDecimal?) -> Unit)? = null
        set(value) {
            field = value
            offerTextWatcher?.let { binding.makeOfferEditText.removeTextChangedListener(it) }
            binding.makeOfferEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                // Blank or null text reports null, and so does any exception from unformatting or
                // parsing; text that unformats to "1250" reports BigDecimal 1250.
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    var newOffer: BigDecimal? = null
                    if (charSequence != null && charSequence.isNotBlank()) {
                        try {
                            val unformattedText = numberTextWatcher.getUnformattedValue(charSequence.toString())
                            newOffer = BigDecimal(unformattedText)
                        } catch (ex: Exception) {
                            // Not a valid number: report no offer
                        }
                    }
                    // Reads the current property value rather than a captured one, so a later
                    // reassignment is picked up by whichever watcher is registered.
                    onOfferChanged?.invoke(newOffer)
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }.also { offerTextWatcher = it })
        }

    public var offerFeedback: OfferFeedback? = null
        set(value) {
            field = value
            render()
        }

    public var isLoading = false
        set(value) {
            field = value
            render()
        }

    public var hint: String?
        get() = binding.makeOfferEditText.hint?.toString()
        set(value) {
            // The hint is passed through the same formatter as typed input, and that formatted
            // string also goes to autoSizeText so the size fits the hint as displayed.
            binding.makeOfferEditText.hint = if (value == null) null else numberTextWatcher.format(value)
            binding.makeOfferEditText.autoSizeText(
                60,
                32,
                if (value == null) null else numberTextWatcher.format(value)
            )
        }

    public var currency: String?
        get() = binding.makeOfferCurrencyTv.text?.toString()
        set(value) {
            binding.makeOfferCurrencyTv.text = value
        }

    /**
     * Declared before offer and numberTextWatcher because their initializers read binding, and
     * property initializers run in declaration order.
     */
    private val binding = ViewMakeOfferBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Parses the text on each read. Null text returns null, and so does any exception from
     * unformatting or BigDecimal parsing, such as when the text is empty.
     */
    public val offer: BigDecimal?
        get() {
            val text = binding.makeOfferEditText.text ?: return null
            return try {
                val unformattedText = numberTextWatcher.getUnformattedValue(text.toString())
                BigDecimal(unformattedText)
            } catch (ex: Exception) {
                null
            }
        }

    /**
     * Created after binding because it wraps the inflated edit text. It is registered in init and
     * is also used to unformat offers and format hints.
     */
    private val numberTextWatcher: NumberTextWatcher = NumberTextWatcher(binding.makeOfferEditText)

    init {
        binding.makeOfferEditText.addTextChangedListener(numberTextWatcher)
    }

    override fun clearFocus() {
        binding.makeOfferEditText.clearFocus()
    }

    /**
     * Focus is reported from the inner edit text, matching clearFocus, which also acts only on
     * that field.
     */
    override fun hasFocus(): Boolean = binding.makeOfferEditText.hasFocus()

    private fun dispatchFocusChanged(hasFocus: Boolean) {
        onFocusChanged?.invoke(hasFocus)
    }

    private fun render() {
        if (isLoading) {
            // INVISIBLE rather than GONE keeps the body's space in the layout while the shimmers
            // show. The early return skips the feedback tinting and the tooltip updates.
            binding.makeOfferBody.visibility = INVISIBLE
            binding.makeOfferShimmers.visibility = VISIBLE
            return
        }

        binding.makeOfferBody.visibility = VISIBLE
        binding.makeOfferShimmers.visibility = GONE
        binding.makeOfferInfoBanner.visible(offer == null)
        // INVISIBLE keeps the tooltip's space reserved when there is no offer, while the info
        // banner shows in its place.
        binding.makeOfferDescriptionTooltip.visibility = if (offer != null) VISIBLE else INVISIBLE

        // Only BELOW_MINIMUM uses the error underline. Every other value, null included, uses the
        // enabled selector.
        val tintList = when (offerFeedback) {
            OfferFeedback.BELOW_MINIMUM ->
                ContextCompat.getColorStateList(context, R.color.make_offer_underline_color_error_selector)
            else ->
                ContextCompat.getColorStateList(context, R.color.make_offer_underline_color_enabled_selector)
        }

        binding.makeOfferEditText.backgroundTintList = tintList

        mapOfferFeedbackToTooltip()
    }

    private fun mapOfferFeedbackToTooltip() {
        val tooltipView: StaticTooltipView = binding.makeOfferDescriptionTooltip

        when (offerFeedback) {
            // With no feedback the tooltip keeps whatever title, message and colour the last
            // non-null feedback set.
            null -> {
                // No feedback: leave the tooltip unchanged
            }
            OfferFeedback.BELOW_MINIMUM -> {
                tooltipView.title = null
                // The amount is the minimum followed directly by the currency text, so a minimum
                // of 150 with currency "EUR" gives "150EUR" as the format argument.
                tooltipView.message =
                    tooltipView.context.getString(
                        R.string.contactform_offer_below_min_message, minimumOffer.toString() + currency
                    )
                tooltipView.setBackgroundColorRes(R.color.contact_form_tooltip_below_minimum)
                tooltipView.showIcon(false)
            }
            OfferFeedback.VERY_GOOD -> {
                tooltipView.title = tooltipView.context.getString(R.string.contactform_offer_very_good_title)
                tooltipView.message = tooltipView.context.getString(R.string.contactform_offer_very_good_subtitle)
                tooltipView.setBackgroundColorRes(R.color.contact_form_tooltip_very_good)
                tooltipView.showIcon(true)
            }
            OfferFeedback.GOOD -> {
                tooltipView.title = tooltipView.context.getString(R.string.contactform_offer_good_title)
                tooltipView.message = tooltipView.context.getString(R.string.contactform_offer_good_subtitle)
                tooltipView.setBackgroundColorRes(R.color.contact_form_tooltip_good)
                tooltipView.showIcon(true)
            }
            OfferFeedback.LOW -> {
                tooltipView.title = tooltipView.context.getString(R.string.contactform_offer_low_title)
                tooltipView.message = tooltipView.context.getString(R.string.contactform_offer_low_subtitle)
                tooltipView.setBackgroundColorRes(R.color.contact_form_tooltip_low)
                tooltipView.showIcon(true)
            }
        }
    }
}
