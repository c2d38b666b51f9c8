/*
 * Shows a lead qualification survey card inside a message, or an answered card once a rating is
 * known. Setting data triggers render, which rewires the three rating buttons and the close button
 * to report their choice through onButtonClicked and resets the title. It then picks what to show
 * from the data's leadQualification: null shows the survey card, a rating shows the answered card
 * with its icon and label, and the close value hides the root view. A click only reports the
 * choice; what is shown changes only when new data is assigned.
 */
package com.belvibex.messaging.ui.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvibex.messaging.leadqualification.LeadQualification
import com.belvibex.messaging.message.LeadQualificationMessageUiData
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.MessageLeadQualificationViewBinding
import com.miratra.visible

internal class MessageLeadQualificationSurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this layout at construction, so every child view exists before data is first
     * set.
     */
    val binding = MessageLeadQualificationViewBinding.inflate(LayoutInflater.from(context), this, true)

    var data: LeadQualificationMessageUiData? = null
        set(value) {
            field = value
            render(value)
        }
    /**
     * Receives the qualification of the tapped button; while null, taps do nothing. The listeners
     * read this field at click time, so it can be set before or after data.
     */
    var onButtonClicked: ((LeadQualification) -> Unit)? = null

    /**
     * Any value outside the three ratings falls back to the hot icon, matching the fallback in
     * getRatingText.
     */
    private fun getIcon(qualification: LeadQualification): Int {
        return when (qualification) {
            LeadQualification.USEFUL -> R.drawable.ic_lead_qualification_hot
            LeadQualification.MAYBE_USEFUL -> R.drawable.ic_lead_qualification_warm
            LeadQualification.NOT_USEFUL -> R.drawable.ic_lead_qualification_cold
            else -> R.drawable.ic_lead_qualification_hot
        }
    }

    private fun getRatingText(qualification: LeadQualification): Int {
        return when (qualification) {
            LeadQualification.USEFUL -> R.string.lead_survey_lead_hot
            LeadQualification.MAYBE_USEFUL -> R.string.lead_survey_lead_warm
            LeadQualification.NOT_USEFUL -> R.string.lead_survey_lead_cold
            else -> R.string.lead_survey_lead_hot
        }
    }

    private fun render(value: LeadQualificationMessageUiData?) {
        // Buttons and title are set up on every render, including null data, so the listeners are
        // in place before the early return.
        setupButtons()
        setupTitle()

        val leadQualification: LeadQualification? = value?.leadQualification
        if (leadQualification == null) {
            binding.root.visible(true)

            binding.surveyCardView.visible(true)
            binding.answeredCardView.visible(false)

            return
        }

        when (leadQualification) {
            // For !SURVEY_CLOSE_BUTTON we need to show answered state
            LeadQualification.USEFUL,
            LeadQualification.MAYBE_USEFUL,
            LeadQualification.NOT_USEFUL -> renderAnsweredState(leadQualification)
            // A closed survey hides the root; the other branches make it visible again, so a
            // reused view recovers when given new data.
            LeadQualification.SURVEY_CLOSE_BUTTON -> binding.root.visible(false)
            else -> {
                // Ignored
            }
        }
    }

    private fun renderAnsweredState(qualification: LeadQualification) {
        binding.root.visible(true)

        binding.surveyCardView.visible(false)
        binding.answeredCardView.visible(true)

        val ratingText = getRatingText(qualification).let { context.getString(it) }
        val icon = getIcon(qualification)

        // Joins the your-rating label and the rating label with one space, so labels A and B
        // become "A B".
        binding.ratingTv.text = listOf(context.getString(R.string.lead_survey_your_rating), ratingText).joinToString(" ")
        binding.ratingImageView.setImageResource(icon)
    }

    private fun setupButtons() {
        binding.usefulBtn.btnText.text = context.getString(R.string.lead_survey_hot)
        binding.usefulBtn.btnIcon.setImageResource(R.drawable.ic_lead_qualification_hot)
        binding.usefulBtn.btnRoot.setOnClickListener {
            onButtonClicked?.invoke(LeadQualification.USEFUL)
        }

        binding.maybeUsefulBtn.btnText.text = context.getString(R.string.lead_survey_warm)
        binding.maybeUsefulBtn.btnIcon.setImageResource(R.drawable.ic_lead_qualification_warm)
        binding.maybeUsefulBtn.btnRoot.setOnClickListener {
            onButtonClicked?.invoke(LeadQualification.MAYBE_USEFUL)
        }

        binding.notUsefulBtn.btnText.text = context.getString(R.string.lead_survey_cold)
        binding.notUsefulBtn.btnIcon.setImageResource(R.drawable.ic_lead_qualification_cold)
        binding.notUsefulBtn.btnRoot.setOnClickListener {
            onButtonClicked?.invoke(LeadQualification.NOT_USEFUL)
        }

        binding.closeBtn.setOnClickListener {
            onButtonClicked?.invoke(LeadQualification.SURVEY_CLOSE_BUTTON)
        }
    }

    private fun setupTitle() {
        binding.wasContactUsefulTv.text = context.getString(R.string.lead_survey_title)
    }
}
