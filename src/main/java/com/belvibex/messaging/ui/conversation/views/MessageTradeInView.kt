/*
 * Renders a trade-in message by running the base render, clearing attachments and setting the body
 * text; unlike the other message views it sets no text color, icon or tint here.
 */
package com.belvibex.messaging.ui.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.belvibex.messaging.message.TradeInMessageUiData
import com.belvibex.messaging.ui.databinding.BaseMessageViewBinding

class MessageTradeInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MessageView<TradeInMessageUiData>(context, attrs, defStyleAttr) {

    override val binding = BaseMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun render(value: TradeInMessageUiData) {
        super.render(value)

        // Passing an empty list means no attachments are rendered for this message type.
        renderAttachments(emptyList())
        binding.text.setText(value.body)
    }
}
