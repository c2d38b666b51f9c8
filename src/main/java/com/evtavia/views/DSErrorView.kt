/*
 * A FrameLayout that inflates a generic error layout into itself and lets callers set the image,
 * headline message, description and retry button. Each text setter has one overload for a string
 * resource id and one for a plain String. Each one sets the text and also makes its view VISIBLE,
 * and no method here hides a view again. The retry action is attached separately from the button
 * text, so a caller sets both.
 */
package com.evtavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.belvibex.verticals.cars.databinding.MessagingGenericErrorViewBinding

/**
 * [DSErrorView]
 * @description Can be used to show generic error message
 */
class DSErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views directly as children of this
     * FrameLayout.
     */
    private val binding = MessagingGenericErrorViewBinding.inflate(LayoutInflater.from(context), this)

    fun setImageDrawable(@DrawableRes drawableRes: Int) {
        // The drawable is resolved with this view's context, so that context's theme applies to
        // themed drawables.
        binding.imageViewError.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
    }

    fun setMessage(@StringRes msg: Int) {
        binding.message.setText(msg)
        binding.message.visibility = VISIBLE
    }

    fun setMessage(msg: String) {
        binding.message.text = msg
        binding.message.visibility = VISIBLE
    }

    fun setDescription(@StringRes msg: Int) {
        binding.description.setText(msg)
        binding.description.visibility = VISIBLE
    }

    fun setDescription(msg: String) {
        binding.description.text = msg
        binding.description.visibility = VISIBLE
    }

    fun setRetryButtonText(@StringRes resId: Int) {
        binding.retryBtn.setTitle(resId)
        binding.retryBtn.visibility = VISIBLE
    }

    fun setRetryButtonText(text: String) {
        binding.retryBtn.setTitle(text)
        binding.retryBtn.visibility = VISIBLE
    }

    /**
     * The click handler calls onRetry on each tap. With no argument, the default empty lambda
     * gives the button a handler that does nothing.
     */
    fun setRetryListener(onRetry: () -> Unit = {}) {
        binding.retryBtn.setOnClickListener {
            onRetry()
        }
    }
}
