/*
 * A pill-style button whose inflated layout shows a text label, an optional leading icon and a
 * progress indicator tinted with the brand color. Clicks are taken on the inflated root, not on
 * this frame: each tap first runs the pulse animation when `animate` is true and then forwards to
 * the listener stored by `setOnClickListener`. `showProgress` cross-fades between the label and
 * the progress indicator, and the title and icon can be set from resources or direct values.
 */
package com.belvibex.messaging.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.miratra.anim
import com.miratra.drawable
import com.miratra.visible
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.ButtonSecondaryBinding

public class SecondaryButton @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

  /**
   * Attached to this frame at construction, so the root, label and progress views exist before
   * `init` runs.
   */
  private val binding = ButtonSecondaryBinding.inflate(LayoutInflater.from(context), this, true)

  var animate = true

  var mInternalOnClickListener: OnClickListener? = null

  init {
    binding.root.setBackgroundResource(R.drawable.login_social_btn_back)
    binding.root.isClickable = true

    // `brandColor` is a computed getter, so reading it here before its declaration still resolves
    // the color from the context.
    binding.progress.indeterminateDrawable.setColorFilter(brandColor, PorterDuff.Mode.SRC_IN)

    // Callers never reach the root's listener directly; the overridden `setOnClickListener` only
    // swaps the forwarded target, so the animation keeps running whatever listener is set.
    binding.root.setOnClickListener { button ->
      if (animate) runAnimation()
      mInternalOnClickListener?.onClick(button)
    }
  }

  private val brandColor: Int
    get() = ContextCompat.getColor(context, R.color.brand_color)

  private fun runAnimation() = runPulseAnimation(binding.root)


  /**
   * With `withBounds` the drawable is sized to its intrinsic dimensions; otherwise its existing
   * bounds are used, so a drawable whose bounds were never set may not appear.
   */
  public fun setIcon(iconResId: Int, withBounds: Boolean = false){
    if(withBounds) {
      TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
        binding.label, drawable(context, iconResId), null, null, null)
    }else{
      TextViewCompat.setCompoundDrawablesRelative(binding.label, drawable(context, iconResId), null, null, null)
    }
  }

  public fun setTitle(textResId: Int) {
    binding.label.text = context.getString(textResId)
  }

  /**
   * Both directions animate alpha over 200 ms; hiding only fades the indicator to zero alpha and
   * does not change its visibility.
   */
  public fun showProgress(show: Boolean) {
    if (show) {
      binding.progress.visible(true)
      binding.progress.anim {
        alpha(1F)
        setDuration(200)
      }
      binding.label.anim {
        alpha(0f)
        setDuration(200)
      }
    } else {
      binding.progress.anim {
        alpha(0F)
        setDuration(200)
      }
      binding.label.anim {
        alpha(1f)
        setDuration(200)
      }
    }
  }

  public fun setIcon(icon: Drawable, withBounds: Boolean = false) {
    if (withBounds) {
      TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.label, icon, null, null, null)
    } else {
      TextViewCompat.setCompoundDrawablesRelative(binding.label, icon, null, null, null)
    }
  }

  public fun setTitle(text: String) {
    binding.label.text = text
  }

  /**
   * Stores the listener for the root's click handler instead of registering it on this frame;
   * passing null leaves only the animation on tap.
   */
  override fun setOnClickListener(l: OnClickListener?) {
    mInternalOnClickListener = l
  }
}
