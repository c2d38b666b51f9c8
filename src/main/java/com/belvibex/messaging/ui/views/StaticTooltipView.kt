/*
 * A tooltip with an arrow, a body, an optional title, a message and a leading icon, configured
 * from XML attributes or setters. At construction, `init` reads title, message, background color
 * and text color from the view's attributes, falling back to the accent color and black when a
 * color is absent. The background color tints the arrow and body, and the text color is shared by
 * the title, the message and the icon tint.
 */
package com.belvibex.messaging.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import utils.extensions.readAttrs
import com.miratra.visible
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.ViewStaticTooltipMessageBinding

class StaticTooltipView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding =
    ViewStaticTooltipMessageBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // Assigning through the `title` and `message` properties means a missing title attribute hides
    // the title view, while a missing message leaves the layout's text untouched.
    readAttrs(R.styleable.StaticTooltipView, attrs) {
      title = getString(R.styleable.StaticTooltipView_title)
      message = getString(R.styleable.StaticTooltipView_message)
      setBackgroundColor(
        getColor(
          R.styleable.StaticTooltipView_backgroundColor,
          defaultBackgroundColor
        )
      )
      setTextColor(getColor(R.styleable.StaticTooltipView_textColor, defaultTextColor))
    }
  }


  /**
   * Recomputed from resources on every read; there is no cached field.
   */
  private val defaultBackgroundColor: Int
    get() = ContextCompat.getColor(context, R.color.color_accent)
  private val defaultTextColor: Int
    get() = ContextCompat.getColor(context, R.color.black)

  var message: String?
    get() = binding.staticTooltipMessage.text?.toString()
    set(value) {
      // Null is ignored, so the previous message text stays; the message view is never hidden by
      // this setter.
      if (value != null) binding.staticTooltipMessage.text = value
    }

  var title: String?
    get() = binding.staticTooltipTitle.text?.toString()
    set(value) {
      // Null hides the title view but keeps its old text, so the getter can still return that old
      // text afterwards.
      if (value == null) {
        binding.staticTooltipTitle.visible(false)
      } else {
        binding.staticTooltipTitle.visible(true)
        binding.staticTooltipTitle.text = value
      }
    }

  /**
   * Overrides the frame's own background handling: instead of painting this view, it tints the
   * arrow and body views, keeping their drawable shapes.
   */
  public override fun setBackgroundColor(@ColorInt backgroundColor: Int) {
    binding.staticTooltipArrow.backgroundTintList =
      ColorStateList.valueOf(backgroundColor)
    binding.staticTooltipBody.backgroundTintList = ColorStateList.valueOf(backgroundColor)
  }

  public fun setBackgroundColorRes(@ColorRes backgroundColorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
  }

  /**
   * The icon gets an image tint of the same color so it matches the text.
   */
  public fun setTextColor(@ColorInt textColor: Int) {
    binding.staticTooltipMessage.setTextColor(textColor)
    binding.staticTooltipTitle.setTextColor(textColor)
    ImageViewCompat.setImageTintList(
      binding.staticTooltipLeadingIcon,
      ColorStateList.valueOf(textColor)
    )
  }

  public fun showIcon(show: Boolean) {
    binding.staticTooltipLeadingIcon.visible(show)
  }
}
