/*
 * A clickable frame that draws a label and a spinner, and routes every click through its own
 * dispatcher before handing it to the caller's listener. The dispatcher can pulse the view and
 * switch it to the spinner first, controlled by the animate and showProgress flags. Callers
 * register through setOnClickListener, which only stores their listener.
 */
package com.auth.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.miratra.anim
import com.miratra.visible
import utils.extensions.pulse
import com.belvibex.verticals.cars.databinding.PrimaryBtnLayoutBinding
import pl.otomoto.R

class PrimaryButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: PrimaryBtnLayoutBinding

    /**
     * The caller's listener; the listener actually registered on the view is the dispatcher set in
     * init.
     */
    var mInternalOnClickListener: OnClickListener? = null
    /**
     * When true, each click swaps the label for the spinner, and the label comes back only when
     * showProgress(false) is called.
     */
    var showProgress = false
    var animate: Boolean = true

    init {
        binding = PrimaryBtnLayoutBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.drawable.primary_btn_selector)
        // The spinner's drawable is filtered with SRC_IN so it draws in white.
        binding.progress.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        // Registered on super because this class's own setOnClickListener stores the listener
        // instead of registering it.
        super.setOnClickListener { dispatchClick(it) }
    }

    private fun dispatchClick(view: View) {
        if (animate) {
            runAnimation()
        }
        if (showProgress) {
            showProgress(true)
        }
        // Runs after the pulse and the spinner switch, so the spinner is already shown when the
        // caller's code runs.
        mInternalOnClickListener?.onClick(view)
    }

    private fun runAnimation() {
        pulse()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.label.isEnabled = enabled
    }

    fun setTitle(title: String) {
        binding.label.text = title
    }

    /**
     * Leaves the dispatcher in place, so passing null removes only the caller's callback while
     * clicks still pulse.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mInternalOnClickListener = l
    }

    fun setTitle(@StringRes stringId: Int) {
        binding.label.text = resources.getString(stringId)
    }

    /**
     * Cross-fades the spinner and the label over 200 ms, in opposite directions.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            binding.progress.visible(true)
            binding.progress.anim { alpha(1.0f).setDuration(200) }
            binding.label.anim { alpha(0.0f).setDuration(200) }
        } else {
            binding.progress.anim { alpha(0.0f).setDuration(200) }
            binding.label.anim { alpha(1.0f).setDuration(200) }
        }
    }
}
