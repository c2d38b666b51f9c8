/*
 * A primary button view that inflates its own layout, tints the progress spinner white, and
 * handles clicks on the inflated root so it can pulse and, if enabled, fade the label out for the
 * spinner before calling the caller's listener. The enabled state is passed down to the label and
 * container.
 */
package com.belvibex.messaging.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.miratra.anim
import com.miratra.visible
import com.belvibex.messaging.ui.databinding.ButtonPrimaryBinding

class ButtonPrimary @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ButtonPrimaryBinding =
        ButtonPrimaryBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by setOnClickListener; the root's click handler calls it last, after the optional pulse
     * and progress steps.
     */
    var mInternalOnClickListener: OnClickListener? = null
    var animate = true
    var showProgress = false

    init {
        binding.progress.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        binding.root.setOnClickListener {
            if (animate) {
                runAnimation()
            }
            // With showProgress true, each click fades the spinner in over the label; only
            // showProgress(false) fades the label back.
            if(showProgress) {
                showProgress(true)
            }
            mInternalOnClickListener?.onClick(it)
        }
    }

    private fun runAnimation() {
        runPulseAnimation(this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.label.isEnabled = enabled
        binding.container.isEnabled = enabled
    }

    // Clicks are handled by the root view, which forwards them to this listener
    override fun setOnClickListener(l: OnClickListener?) {
        mInternalOnClickListener = l
    }


    fun setTitle(@StringRes resId: Int) {
        binding.label.text = resources.getString(resId)
    }

    fun setTitle(title: String) {
        binding.label.text = title
    }

    fun showProgress(show:Boolean) {
        if(show){
            binding.progress.visible(true)
            binding.progress.anim { alpha(1f); setDuration(200) }
            binding.label.anim { alpha(0f); setDuration(200) }
        }else{
            // Hiding only fades alpha to 0; the spinner's visibility is left as it was.
            binding.progress.anim { alpha(0f); setDuration(200) }
            binding.label.anim { alpha(1f); setDuration(200) }
        }
    }
}
