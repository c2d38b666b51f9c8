/*
 * Shows a yes/no survey as two image buttons and reports which one the user taps. render makes the
 * survey container visible and highlights the button that matches the given answer. Taps only
 * reach the host once onSurveyClick has been assigned, because the click listeners are attached in
 * its setter. A tap does not change the highlight itself; the host has to call render again with
 * the new answer.
 */
package com.belvibex.messaging.ui.profile.buyer.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.miratra.visible
import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.BuyersSurveyLayoutBinding

class BuyerProfileSurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: BuyersSurveyLayoutBinding =
        BuyersSurveyLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var onSurveyClick: (BuyersProfile.SurveyButton) -> Unit = {}
        set(value) {
            field = value
            // The listeners read the property when a click happens, so they always invoke the
            // current callback. Each new assignment replaces the previous listeners.
            binding.yes.setOnClickListener { onSurveyClick(BuyersProfile.SurveyButton.YES) }
            binding.no.setOnClickListener { onSurveyClick(BuyersProfile.SurveyButton.NO) }
        }

    /**
     * With a null answer, both buttons end up unselected with black icons.
     */
    private fun selectSurveyButton(surveyButton: BuyersProfile.SurveyButton?) {
        setButtonAsSelected(binding.yes, surveyButton == BuyersProfile.SurveyButton.YES)
        setButtonAsSelected(binding.no, surveyButton == BuyersProfile.SurveyButton.NO)
    }

    private fun setButtonAsSelected(button: ImageButton, selected: Boolean) {
        button.isSelected = selected
        // Selected buttons get a white icon tint and unselected ones get black. Both buttons are
        // updated on every render, which clears any earlier highlight.
        button.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (selected) R.color.ds_color_white else R.color.ds_color_black))
    }

    fun render(selectedSurveyButton: BuyersProfile.SurveyButton?) {
        binding.surveyContainer.visible(true)

        selectSurveyButton(selectedSurveyButton)
    }
}
