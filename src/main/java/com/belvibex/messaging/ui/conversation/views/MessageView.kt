/*
 * Renders one chat message bubble, mirrored by the message's gravity so START messages sit on the
 * left and others on the right. Assigning message calls render, which subclasses extend and must
 * chain to through super. renderAttachments is called separately: it splits attachments into an
 * image grid loaded with Picasso and a list of document rows. Document rows read message to choose
 * their side, so message should be assigned first. Tapping an image or document row calls
 * onImageClick or onDocumentClick, which do nothing until the owner replaces them.
 */
package com.belvibex.messaging.ui.conversation.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.miratra.toPx
import com.miratra.pad
import com.miratra.setDrawableStart
import com.belvibex.graphql.type.AttachmentType
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.BaseMessageViewBinding
import com.squareup.picasso.Picasso
import java.text.ParseException
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

abstract class MessageView<T : MessageUiData> : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    abstract val binding: BaseMessageViewBinding

    /**
     * Assigning null stores it but does not call render, so the previous content stays on screen.
     */
    var message: T? = null
        set(value) {
            field = value
            value?.let { render(it) }
        }

    /**
     * Receives the tapped image's index and the URLs of every image attachment, in list order.
     */
    var onImageClick: (Int, List<String>) -> Unit = { _, _ -> }
    var onDocumentClick: (MessageUiData.Attachment) -> Unit = {}

    @CallSuper
    open fun render(value: T) {
        (binding.text.layoutParams as LayoutParams).gravity = value.gravity
        (binding.imagesGrid.layoutParams as LayoutParams).gravity = value.gravity
        (binding.container.layoutParams as LayoutParams).gravity = value.gravity
        // Only Gravity.START gets the left background; END, CENTER or any other value gets the
        // right one.
        binding.container.background = if (value.gravity == Gravity.START) getBackLeft() else getBackRight()
        (binding.messageFooter.layoutParams as LayoutParams).gravity = value.gravity
        // If displayDate throws ParseException, the date line is hidden instead of showing text.
        try {
            binding.postedAt.text = value.displayDate
        } catch (ex: ParseException) {
            binding.postedAt.visibility = GONE
        }
        (binding.messageTail.layoutParams as FrameLayout.LayoutParams).gravity = value.gravity
        // A scale of -1 mirrors the tail for right-side bubbles; it is tinted white on the left
        // and blue on the right.
        binding.messageTail.scaleX = if (value.gravity == Gravity.START) 1.0f else -1.0f
        binding.messageTail.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (value.gravity == Gravity.START) R.color.white else R.color.ds_color_blue_02
                )
            )
    }

    /**
     * Fails with an exception rather than returning a null drawable.
     */
    private fun getBackLeft() =
        ContextCompat.getDrawable(context, R.drawable.message_back_left)
            ?: throw IllegalArgumentException("Required value was null.")

    private fun getBackRight() =
        ContextCompat.getDrawable(context, R.drawable.message_back_right)
            ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Attachments that are neither IMAGE nor DOCUMENT are ignored. A group is rebuilt only when it
     * has items; an empty group just hides its container.
     */
    fun renderAttachments(attachments: List<MessageUiData.Attachment>) {
        val images = attachments.filter { it.type == AttachmentType.IMAGE }
        if (images.isNotEmpty()) {
            renderImageGrid(images)
        }
        binding.imagesGrid.isVisible = images.isNotEmpty()
        val documents = attachments.filter { it.type == AttachmentType.DOCUMENT }
        if (documents.isNotEmpty()) {
            renderDocuments(documents)
        }
        binding.documentsList.isVisible = documents.isNotEmpty()

    }

    private fun renderDocuments(documents: List<MessageUiData.Attachment>) {
        // Clears rows from an earlier call so a reused view does not accumulate them.
        binding.documentsList.removeAllViews()
        documents.forEach { attachment ->
            val view = TextView(context)
            view.gravity = Gravity.START
            // If message is still null, the right-side background is used.
            if (message?.gravity == Gravity.START) {
                view.setBackgroundResource(R.drawable.messaging_document_back_left)
            } else {
                view.setBackgroundResource(R.drawable.messaging_document_back_right)
            }
            view.text = attachment.name
            view.pad(4.toPx)
            view.layoutParams = LayoutParams(324.toPx, LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = 4.toPx
            }
            view.compoundDrawablePadding = 8.toPx
            view.setDrawableStart(getMessagingIcon())
            view.setOnClickListener { onDocumentClick(attachment) }
            binding.documentsList.addView(view)
        }

    }

    private fun getMessagingIcon() =
        ContextCompat.getDrawable(context, R.drawable.messaging_document_icon)
            ?: throw IllegalArgumentException("Required value was null.")

    private fun renderImageGrid(images: List<MessageUiData.Attachment>) {
        binding.imagesGrid.removeAllViews()
        // For example, 5 images give 2 columns and ceil(2.5) = 3 rows, while 1 image gives a 1×1
        // grid.
        binding.imagesGrid.columnCount = if(images.size == 1) 1 else 2
        val rowCount = ceil(images.size / 2.0f).roundToInt()
        binding.imagesGrid.rowCount = rowCount.coerceAtLeast(1)
        binding.imagesGrid.orientation = GridLayout.HORIZONTAL
        binding.imagesGrid.alignmentMode = GridLayout.ALIGN_BOUNDS


        images.forEachIndexed { i, image ->
            val view = addToGrid(i, images.size, image)
            binding.imagesGrid.addView(view)
            view.setOnClickListener {
                // The URL list is built when the tap happens, from the images captured for this
                // render.
                onImageClick(i, images.map { im -> im.url })
            }
        }

    }

    private fun addToGrid(index: Int, size: Int, image: MessageUiData.Attachment): View {
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        imageView.layoutParams = GridLayout.LayoutParams().apply {
            // One or two images are drawn at full height; three or more use half height.
            height = if (size <= 2) {
                220.toPx
            } else {
                110.toPx
            }
            // For size 3, index 2 is last with an odd count and starts at 324.toPx. The block
            // below then zeroes its width so that it spans both columns. A single image has size 1
            // and is excluded there, so it keeps this width in its one-column grid.
            width = if (index == size - 1 && size % 2 == 1) {
                324.toPx
            } else {
                160.toPx
            }
            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
            // Even indexes form the left column, so their end margin is the gap between columns.
            if (index % 2 == 0) {
                marginEnd = 4.toPx
            }
            topMargin = 8.toPx
            // A trailing odd image spans both columns
            if (index == size - 1 && size % 2 == 1 && size > 1) {
                width = 0
                columnSpec = GridLayout.spec(0, 2, 1f)
                marginEnd = 0
            }

        }
        // The placeholder is shown until Picasso finishes loading the URL.
        Picasso.get().load(image.url).placeholder(R.drawable.messaging_row_background)
            .into(imageView)
        return imageView
    }

}
