/*
 * A custom button that shows a label with an optional start icon and can cross-fade that label
 * into a tinted progress spinner. Clicks follow a fixed path: init registers one handler with the
 * superclass, and the overridden setOnClickListener only stores the caller's listener. Each click
 * therefore plays the pulse first, if animate allows, and then calls the stored listener.
 */
package com.auth.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import utils.extensions.pulse
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.miratra.anim
import com.miratra.drawable
import com.miratra.visible
import com.belvibex.verticals.cars.databinding.SecondaryBtnLayoutBinding
import pl.otomoto.R

class SecondaryButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val brandColor = ContextCompat.getColor(context, R.color.brand_color)
    /**
     * Read on every click by the handler registered in init, so swapping it takes effect on the
     * next click without re-registering.
     */
    var mInternalOnClickListener: OnClickListener? = null

    /**
     * Inflating with this view as parent attaches the layout's label and progress children
     * directly to the FrameLayout.
     */
    private val binding = SecondaryBtnLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When false, clicks skip the pulse but still reach the stored listener.
     */
    var animate = true

    init {
        setBackgroundResource(R.drawable.login_social_btn_back)

        isClickable = true
        // SRC_IN keeps the spinner's shape and replaces its colour with the brand colour.
        binding.progress.indeterminateDrawable.setColorFilter(brandColor, PorterDuff.Mode.SRC_IN)
        // Plays the pulse animation, then forwards the click to the listener set from outside
        super.setOnClickListener { view ->
            if (animate) {
                runAnimation()
            }

            mInternalOnClickListener?.onClick(view)
        }
    }

    /**
     * Overridden so outside callers cannot replace the internal handler; passing null just stops
     * clicks being forwarded.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mInternalOnClickListener = l
    }

    private fun runAnimation() {
        pulse()
    }

    /**
     * withBounds true sizes the icon to its intrinsic dimensions; otherwise the drawable's
     * existing bounds are used, so the caller must set them. The icon goes at the start side,
     * which is left or right by layout direction.
     */
    fun setIcon(iconResId: Int, withBounds: Boolean = false) {
        if (withBounds) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                binding.label, drawable(context, iconResId), null, null, null
            )
        } else {
            TextViewCompat.setCompoundDrawablesRelative(
                binding.label, drawable(context, iconResId), null, null, null
            )
        }
    }

    fun setIcon(icon: Drawable, withBounds: Boolean = false) {
        if (withBounds) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                binding.label, icon, null, null, null
            )
        } else {
            TextViewCompat.setCompoundDrawablesRelative(
                binding.label, icon, null, null, null
            )
        }
    }

    fun setTitle(@StringRes textResId: Int) {
        binding.label.text = context.getString(textResId)
    }

    fun setTitle(text: String) {
        binding.label.text = text
    }

    /**
     * Both children fade over 200 ms in opposite directions; hiding only fades the spinner to
     * alpha zero and does not change its visibility.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            binding.progress.visible(true)
            binding.progress.anim {
                alpha(1f)
                setDuration(200)
            }
            binding.label.anim {
                alpha(0f)
                setDuration(200)
            }
        } else {
            binding.progress.anim {
                alpha(0f)
                setDuration(200)
            }
            binding.label.anim {
                alpha(1f)
                setDuration(200)
            }
        }
    }
}
