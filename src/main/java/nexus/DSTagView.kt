/*
 * Shows bold, all-caps, vertically centered text on a rounded background drawable tinted from XML
 * attributes. When the tag is enabled, which is the default, the background fill is set to
 * shapeColor, and it falls back to a blue. When it is disabled, a grey SRC_ATOP filter is laid
 * over the background. Text color comes from android:textColor and falls back to white.
 */
package nexus

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.norravia.cars.ds.R
import utils.extensions.drawableStart
import utils.extensions.readAttrs

class DSTagView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

  init {
    gravity = Gravity.CENTER_VERTICAL
    setTypeface(null, Typeface.BOLD)
    isAllCaps = true

    val white = ContextCompat.getColor(context, android.R.color.white)
    // Tints the start drawable white if one is present at this point.
    drawableStart?.colorFilter = PorterDuffColorFilter(white, PorterDuff.Mode.SRC_ATOP)
    // Replaces any XML background. The fill calls below and in setShapeColor act only while it is
    // a GradientDrawable.
    background = ContextCompat.getDrawable(context, R.drawable.ds_tag_rounded)

    readAttrs(R.styleable.DSTag, attrs) {
      if (getBoolean(R.styleable.DSTag_enabled, true)) {
        val color = ContextCompat.getColor(context, getResourceId(R.styleable.DSTag_shapeColor, R.color.ds_color_blue_03))
        (background as? GradientDrawable)?.setColor(color)
      } else {
        val colorCancel = ContextCompat.getColor(context, R.color.ds_color_grey_03)
        // This SRC_ATOP filter paints grey over the whole shape, so a fill color set later does
        // not show through.
        background.colorFilter = PorterDuffColorFilter(colorCancel, PorterDuff.Mode.SRC_ATOP)
      }
    }

    readAttrs(R.styleable.TextAppearance, attrs) {
      val color = getColor(R.styleable.TextAppearance_android_textColor, white)
      setTextColor(color)
    }
  }

  /**
   * Takes a color resource id, not a color int, and resolves it against the view's context.
   */
  fun setShapeColor(@ColorRes color: Int) {
    val mColor = ContextCompat.getColor(context, color)
    (background as? GradientDrawable)?.setColor(mColor)
  }
}
