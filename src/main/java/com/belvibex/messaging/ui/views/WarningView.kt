/*
 * A horizontal warning banner with an optional icon and a message, given 16 units of padding and a
 * fixed background color. Attributes are read once at construction: an absent icon hides the icon
 * view, and an absent message becomes empty text.
 */
package com.belvibex.messaging.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import utils.extensions.readAttrs
import com.miratra.pad
import com.miratra.toPx
import com.miratra.visible
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.WarningLayoutBinding

public class WarningView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val binding = WarningLayoutBinding.inflate(LayoutInflater.from(context), this)

  init {
    orientation = HORIZONTAL
    pad(16.toPx)
    setBackgroundResource(R.color.ds_warning_view_background)
    readAttrs(this, R.styleable.DSWarningView, attrs) {
      // A null drawable here hides the icon view through `setIcon(Drawable?)`.
      setIcon(getDrawable(R.styleable.DSWarningView_ds_icon))
      setMessage(getString(R.styleable.DSWarningView_ds_message) ?: "")
    }
  }

  /**
   * Visibility follows the argument: null hides the icon and clears its image.
   */
  public fun setIcon(drawable: Drawable?) {
    binding.icon.visible(drawable != null)
    binding.icon.setImageDrawable(drawable)
  }

  public fun setMessage(@StringRes messageRes: Int) {
    binding.message.visible(true)
    binding.message.setText(messageRes)
  }

  /**
   * Unlike the drawable overload, this always shows the icon.
   */
  public fun setIcon(@DrawableRes iconRes: Int) {
    binding.icon.visible(true)
    binding.icon.setImageResource(iconRes)
  }

  /**
   * The message view is shown even for empty text.
   */
  public fun setMessage(m: String) {
    binding.message.visible(true)
    binding.message.text = m
  }
}
