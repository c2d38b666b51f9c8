/*
 * Shows the upload state of one media attachment. The owner calls setStatus for each status it
 * receives, and sets onClearBtnClick to get the id of that status when the close button is tapped.
 * While loading, only the shimmer placeholder shows. An error shows the close and retry buttons
 * and hides the image. A success shows the close button and passes the status to renderAttachment,
 * which picks a preview from the type parsed out of the mime string. Image previews go through
 * renderImagePreview, which handles both bitmap and Uri previews.
 */
package com.belvibex.messaging.ui.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.miratra.toPx
import com.miratra.visible
import com.belvibex.graphql.type.AttachmentType
import com.belvibex.infrastructure.media.MediaService
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.MediaUploadViewBinding
import com.belvibex.messaging.ui.views.picasso.RoundedCornersTransformation
import com.squareup.picasso.Picasso

class MediaUploadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = MediaUploadViewBinding.inflate(LayoutInflater.from(context), this, true)

    var onClearBtnClick: (String) -> Unit = { }

    fun setStatus(uploadStatus: MediaService.UploadStatus) {

        // The listener is rebound on every call, so a tap reports the id of the latest status and
        // not an earlier one.
        binding.closeBtn.setOnClickListener { onClearBtnClick(uploadStatus.id) }

        when (uploadStatus) {
            is MediaService.UploadStatus.Loading -> {
                binding.shimmer.visible(true)
                binding.shimmer.showShimmer(true)
                binding.closeBtn.visible(false)
                binding.retry.visible(false)
            }
            is MediaService.UploadStatus.Success -> {
                binding.shimmer.visible(false)
                binding.shimmer.showShimmer(false)
                binding.closeBtn.visible(true)
                binding.retry.visible(false)

                renderAttachment(uploadStatus)
            }
            is MediaService.UploadStatus.Error -> {
                binding.shimmer.visible(false)
                binding.shimmer.showShimmer(false)
                binding.closeBtn.visible(true)
                binding.retry.visible(true)
                // Hides a preview left from an earlier success; Loading leaves the image's
                // visibility as it was.
                binding.image.visible(false)
            }
        }
    }

    private fun renderAttachment(status: MediaService.UploadStatus.Success) {
        // Only IMAGE and DOCUMENT show anything extra; every other type leaves the view as the
        // status branch set it.
        when (MessageUiData.Attachment.parseAttachmentType(status.mime)) {
            AttachmentType.IMAGE -> renderImagePreview(status.preview)
            AttachmentType.DOCUMENT -> binding.documentContainer.visible(true)
            else -> Unit
        }
    }

    private fun renderImagePreview(preview: MediaService.UploadStatus.Success.Preview) {
        // A Bitmap preview whose bitmap is null sets nothing, so the image view keeps what it
        // already holds.
        when (preview) {
            is MediaService.UploadStatus.Success.Preview.Bitmap -> preview.bitmap?.let { binding.image.setImageBitmap(it) }
            is MediaService.UploadStatus.Success.Preview.Uri -> {
                // Picasso sizes the image to the view and centre-crops it, rounds the corners by 4
                // passed through toPx, and shows the grey colour if loading fails.
                Picasso.get()
                    .load(preview.uri).fit().centerCrop()
                    .error(R.color.ds_color_grey_03)
                    .transform(RoundedCornersTransformation(4.toPx.toFloat(), 0.toFloat()))
                    .into(binding.image)
            }
        }
        binding.image.visible(true)
    }
}
