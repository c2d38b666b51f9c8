/*
 * Wraps a single MaterialButton child in a frame that also holds an inflated progress indicator,
 * and turns button clicks into an optional pulse, an optional loading state and a call to the
 * listener given through setOnClickListener. When the button is added, its current text is stored
 * as the title and the progress drawable is tinted with its text color. Showing loading blanks the
 * button text and fades the progress in, and hiding it fades the progress out and puts the stored
 * title back. The button is held in a lateinit field, so setEnabled and showLoading must not run
 * before the MaterialButton child has been added.
 */
package posting.widgets.button

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import com.norravia.cars.ds.R
import com.miratra.anim
import utils.extensions.pulse
import utils.extensions.readAttrs
import com.miratra.visible
import utils.inflate
import utils.toPx

class ButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var button: MaterialButton
    var mInternalOnClickListener: OnClickListener? = null
    var showProgress = false
    var showProgressAtStart = false
    private lateinit var title: CharSequence
    var animate = true

    init {
        inflate(R.layout.olx_button_layout, true)
        readAttrs(R.styleable.ButtonLayout, attrs) {
            showProgress = getBoolean(R.styleable.ButtonLayout_showProgress, false)
            animate = getBoolean(R.styleable.ButtonLayout_animate, true)
            showProgressAtStart = getBoolean(R.styleable.ButtonLayout_showProgressAtStart, false)
        }
        // Raising the progress bar's elevation by 10 dp keeps it drawn above the sibling button,
        // whatever the child order.
        ViewCompat.setElevation(findViewById<ProgressBar>(R.id.progress), 10f.toPx)
    }

    private fun runAnimation() {
        pulse()
    }

    private fun setInternalClickListener(button: View) {
        button.setOnClickListener { v ->
            if (animate) runAnimation()
            // Loading is turned on before the outer listener runs, and nothing here turns it off,
            // so the caller has to call showLoading(false) to bring the title back.
            if (showProgress) showLoading(true)
            mInternalOnClickListener?.onClick(v)
        }
    }

    private fun tintProgressDrawable(color: Int) {
        // SRC_IN keeps the spinner's shape and paints it entirely in the given color, which here
        // is the button's text color.
        findViewById<ProgressBar>(R.id.progress).indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Disabling dims to half alpha and detaches the internal listener. Enabling re-attaches it.
     */
    private fun toggleClickable(enabled: Boolean) {
        // The alpha is set on the whole layout, so the button and the progress are dimmed
        // together.
        alpha = if (enabled) 1.0f else 0.5f
        if (enabled) {
            setInternalClickListener(button)
        } else {
            button.setOnClickListener(null)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // The check counts children already present, so a third child is refused while the first
        // two pass.
        if (childCount > 1) throw IllegalStateException("ButtonLayout can only have one direct child")
        if (child is MaterialButton) {
            button = child
            // The title is taken once, here, so text set on the button later is overwritten by
            // showLoading(false).
            title = button.text

            setInternalClickListener(button)
            tintProgressDrawable(button.currentTextColor)

            // Attributes are read in the constructor, before inflation adds XML children, so the
            // flag is already set when the button arrives.
            if (showProgressAtStart) showLoading(true)

            // The button goes below the progress indicator
            super.addView(child, 0, params)
        } else {
            super.addView(child, index, params)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        toggleClickable(enabled)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The same listener is also kept so that clicks on the inner button, which consume the
        // touch, still reach it.
        super.setOnClickListener(l)
        mInternalOnClickListener = l
    }

    fun showLoading(show: Boolean) {
        if (show) {
            findViewById<ProgressBar>(R.id.progress).visible(true)
            findViewById<ProgressBar>(R.id.progress).anim {
                alpha(1f)
                duration = 200
            }
            button.text = ""
        } else {
            // Hiding only fades the alpha to zero; the progress stays visible in layout terms.
            findViewById<ProgressBar>(R.id.progress).anim {
                alpha(0f)
                duration = 200
            }
            button.text = title
        }
    }
}
