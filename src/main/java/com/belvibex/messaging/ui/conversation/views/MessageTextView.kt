/*
 * Renders a plain text message. After the base render it shows the message's attachments, then
 * sets the text in black, hides the leading icon and removes any background tint from the bubble
 * container.
 */
package com.belvibex.messaging.ui.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.miratra.visible
import com.belvibex.messaging.message.TextMessageUiData
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.BaseMessageViewBinding

class MessageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MessageView<TextMessageUiData>(context, attrs, defStyleAttr) {

    override val binding = BaseMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun render(value: TextMessageUiData) {
        super.render(value)

        renderAttachments(value.attachments)
        renderTextMessage(value)
    }

    private fun renderTextMessage(message: TextMessageUiData) {
        binding.text.setText(message.text)
        binding.text.setTextColor(ContextCompat.getColor(context, R.color.black))
        binding.leadingIcon.visible(false)

        // With the tint set to null the container falls back to its untinted background, unlike
        // the blue tint the offer view applies to the same inflated layout.
        binding.container.backgroundTintList = null
    }
}
