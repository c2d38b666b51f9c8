/*
 * An error-state panel that inflates a layout holding a message, a description, an image and a
 * retry button inside a container. XML attributes set the first text and image, and they show the
 * retry container only when action text is given. The setters then change single parts at runtime.
 * Inflation, view binding and attribute reading must run in that order, because the lateinit
 * fields are filled from the inflated children and used while attributes are read.
 */
package nexus

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norravia.cars.ds.R
import posting.widgets.button.ButtonLayout
import utils.extensions.readAttrs
import utils.inflate

class DSErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var messageTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var imageView: ImageView
    private lateinit var retryButtonContainer: ButtonLayout
    private lateinit var retryButton: Button

    init {
        // Must come before bindViews, since every findViewById there searches the children this
        // adds.
        inflate(R.layout.ds_error_view, true)

        bindViews()

        // A missing title or description becomes empty text. A missing image passes a null
        // drawable, which leaves the image empty. The retry container is made visible only for
        // non-null, non-empty action text; otherwise it keeps the visibility set in the layout.
        readAttrs(R.styleable.DSErrorView, attrs) {
            messageTextView.text = getString(R.styleable.DSErrorView_title).orEmpty()
            descriptionTextView.text = getString(R.styleable.DSErrorView_description).orEmpty()
            imageView.setImageDrawable(getDrawable(R.styleable.DSErrorView_image))
            getString(R.styleable.DSErrorView_actionButtonText)?.takeIf { text -> text.isNotEmpty() }
                ?.let { text ->
                    retryButton.text = text
                    retryButtonContainer.visibility = View.VISIBLE
                }
        }

        // Runs after the superclass read its attributes, so this vertical, centred setup overrides
        // any orientation or gravity given in XML.
        prepareAttributes()
    }

    private fun bindViews() {
        retryButtonContainer = findViewById(R.id.button_layout_retry)
        retryButton = findViewById(R.id.retryBtn)
        messageTextView = findViewById(R.id.message)
        descriptionTextView = findViewById(R.id.description)
        imageView = findViewById(R.id.image)
    }

    private fun prepareAttributes() {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setDescription(@StringRes description: Int) {
        descriptionTextView.setText(description)
        invalidate()
        requestLayout()
    }

    fun setImage(@DrawableRes image: Int) {
        imageView.setImageResource(image)
        invalidate()
        requestLayout()
    }

    fun setMessage(@StringRes messageId: Int) {
        messageTextView.setText(messageId)
        invalidate()
        requestLayout()
    }

    /**
     * Replaces any earlier listener; the default does nothing on tap. It does not change the
     * button's visibility.
     */
    fun setRetryListener(onRetry: () -> Unit = {}) {
        retryButton.setOnClickListener { onRetry() }
        invalidate()
        requestLayout()
    }

    fun setRetryText(@StringRes resId: Int) {
        // Looks the container up again by id, which is the same view bound to
        // retryButtonContainer. Setting retry text always reveals it.
        findViewById<ButtonLayout>(R.id.button_layout_retry).visibility = View.VISIBLE
        retryButton.setText(resId)
        invalidate()
        requestLayout()
    }
}
