/*
 * A LinearLayout that inflates a circular progress bar with a percentage label, then reads its
 * starting progress and an optional background drawable from XML attributes. Setting a value
 * animates the bar toward the target over one second through ProgressBarAnimation and updates the
 * label text.
 */
package nexus.components.circularProgressBar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.norravia.cars.ds.R

import utils.extensions.readAttrs
import utils.inflate

class CircularProgressBarComponent
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var progressBar: ProgressBar
    private lateinit var progressBarText: TextView

    init {
        inflate(R.layout.component_circular_progress_bar, attach = true)

        progressBar = findViewById(R.id.circular_progress_bar)
        progressBarText = findViewById(R.id.circular_progress_bar_text)

        // Runs after both views are found, because the setters it calls use them; progress
        // defaults to 0 when the attribute is absent.
        readAttrs(R.styleable.DSCircularProgressBar, attrs) {
            setProgressValue(getInteger(R.styleable.DSCircularProgressBar_dsProgress, 0))
            getDrawable(R.styleable.DSCircularProgressBar_dsBackgroundColor)?.let {
                setProgressBackground(it)
            }
        }
    }

    fun setProgressBackground(background: Drawable) {
        progressBar.background = background
    }

    fun setProgressValue(progressValue: Int) {
        // Always animates from 0, not from the current progress, so each update replays the fill
        // from empty.
        val anim = ProgressBarAnimation(progressBar, 0f, progressValue.toFloat())
        anim.duration = 1000
        progressBar.startAnimation(anim)
        progressBar.progress = progressValue

        progressBarText.text = "$progressValue%"
    }
}
