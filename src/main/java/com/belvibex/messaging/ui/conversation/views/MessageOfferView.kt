/*
 * Renders an offer message as a chat bubble. After the base render it shows attachments, draws the
 * body in white with a white money icon on a blue bubble and tail, and can add accept,
 * counter-offer and reject buttons. The button layout is inflated lazily into the content
 * container and kept in a field for reuse. The selection pass runs last, so it marks the chosen
 * reply on buttons that already exist. Taps are reported through a nullable callback with the
 * reply option and the rendered data.
 */
package com.belvibex.messaging.ui.conversation.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.miratra.visible
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData.ReplyOption
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.BaseMessageViewBinding
import com.belvibex.messaging.ui.databinding.BaseMessageViewOfferContentBinding

class MessageOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MessageView<OfferMessageUiData>(context, attrs, defStyleAttr) {

    override val binding = BaseMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until an offer that needs a reply is first rendered; after that the same binding is
     * kept even while the container is hidden.
     */
    private var responseButtonsBinding: BaseMessageViewOfferContentBinding? = null

    /**
     * Set by the owner of the view; while it is null, button taps do nothing.
     */
    var onResponseClick: ((replyOption: ReplyOption, data: OfferMessageUiData) -> Unit)? = null

    override fun render(value: OfferMessageUiData) {
        super.render(value)

        renderAttachments(value.attachments)
        renderOfferMessage(value)
        renderResponseButtons(value)
        renderButtonSelection(value)
    }

    private fun renderOfferMessage(message: OfferMessageUiData) {
        binding.text.text = message.body
        binding.text.setTextColor(ContextCompat.getColor(context, R.color.white))

        binding.leadingIconContainer.visible(true)
        binding.leadingIcon.setImageResource(R.drawable.ic_money)
        binding.leadingIcon.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))

        binding.container
            .backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.ds_color_blue_06)
        )

        binding.messageTail.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.ds_color_blue_06)
        )
    }

    private fun renderResponseButtons(data: OfferMessageUiData) {
        binding.contentContainer.visible(data.shouldShowOfferReply)

        if (!data.shouldShowOfferReply) return

        // Inflating only when the field is null keeps repeated renders from stacking duplicate
        // button rows in the container.
        responseButtonsBinding = responseButtonsBinding ?: BaseMessageViewOfferContentBinding.inflate(
            LayoutInflater.from(context),
            binding.contentContainer,
            true
        )

        // Listeners are replaced on each render that shows the buttons, so a tap reports the data
        // from the most recent such render.
        responseButtonsBinding?.acceptBtn
            ?.setOnClickListener { onResponseClick?.invoke(ReplyOption.ACCEPT, data) }

        responseButtonsBinding?.counterOfferBtn
            ?.setOnClickListener { onResponseClick?.invoke(ReplyOption.COUNTER_OFFER, data) }

        responseButtonsBinding?.rejectBtn
            ?.setOnClickListener { onResponseClick?.invoke(ReplyOption.REJECT, data) }
    }

    private fun renderButtonSelection(data: OfferMessageUiData) {
        // Each button is selected only when it matches selectedReplyOption, so any other value
        // leaves all three unselected.
        responseButtonsBinding?.acceptBtn?.isSelected = data.selectedReplyOption == ReplyOption.ACCEPT
        responseButtonsBinding?.rejectBtn?.isSelected = data.selectedReplyOption == ReplyOption.REJECT
        responseButtonsBinding?.counterOfferBtn?.isSelected = data.selectedReplyOption == ReplyOption.COUNTER_OFFER
    }
}
