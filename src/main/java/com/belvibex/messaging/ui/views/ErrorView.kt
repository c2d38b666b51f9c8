package com.belvibex.messaging.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.belvibex.messaging.ui.databinding.DsErrorViewBinding

/**
 * A custom view that displays an error UI, including a message, description,
 * error image, and a retry button. It can be configured with text or string resources.
 *
 * @constructor Creates an [ErrorView] with a given [Context] and optional [AttributeSet].
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot = true adds the layout as this view's child during construction,
     * so every setter can use the binding straight away.
     */
    private val binding =
        DsErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sets the description of the error using a string resource id.
     * @param msg The string resource id of the description text.
     */
    public fun setDescription(@StringRes msg: Int) {
        // Each setter also makes its view visible, and nothing in this class hides it afterwards,
        // so a description once set stays shown.
        binding.description.setText(msg)
        binding.description.visibility = View.VISIBLE
    }

    /**
     * Sets the error image using a drawable resource id.
     * @param drawableRes The drawable resource id of the image to be displayed.
     */
    public fun setImageDrawable(@DrawableRes drawableRes: Int) {
        // The drawable is resolved through this view's context, so its theme attributes follow
        // that context's theme.
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        binding.imageViewError.setImageDrawable(drawable)
    }

    /**
     * Sets the error message using a string resource id.
     * @param msg The string resource id of the error message.
     */
    public fun setMessage(@StringRes msg: Int) {
        binding.message.setText(msg)
        binding.message.visibility = View.VISIBLE
    }

    /**
     * Sets the text for the retry button using a string resource id.
     * @param resId String resource id for the retry button text.
     */
    public fun setRetryButtonText(@StringRes resId: Int) {
        // The retry button becomes visible only once its text is set here. No method in this class
        // hides it again.
        binding.retryBtn.setTitle(resId)
        binding.retryBtn.visibility = View.VISIBLE
    }

    /**
     * Sets the click listener for the retry button. Invokes the provided lambda when clicked.
     * @param onRetry Callback to be invoked when retry button is clicked.
     */
    public fun setRetryListener(onRetry: () -> Unit = { }) {
        // The default no-op lambda replaces any earlier listener, and the button stays clickable.
        // Setting a listener does not show the button; only setRetryButtonText does.
        binding.retryBtn.setOnClickListener { onRetry() }
    }

    /**
     * Sets the description of the error using a direct string.
     * @param msg The description text as a string.
     */
    public fun setDescription(msg: String) {
        binding.description.setText(msg)
        binding.description.visibility = View.VISIBLE
    }

    /**
     * Sets the error message using a direct string.
     * @param msg The error message as a string.
     */
    public fun setMessage(msg: String) {
        binding.message.setText(msg)
        binding.message.visibility = View.VISIBLE
    }

    /**
     * Sets the text for the retry button using a direct string.
     * @param text String text for the retry button.
     */
    public fun setRetryButtonText(text: String) {
        binding.retryBtn.setTitle(text)
        binding.retryBtn.visibility = View.VISIBLE
    }
}
