package nexus

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Information banner of the design system: a title line and a close button. The close button shows
 * only once a close listener is set.
 */
class DSBanner @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val titleView = TextView(context)
  private val closeButton = ImageButton(context)

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
    closeButton.visibility = GONE
    addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
  }

  fun title(text: String) {
    titleView.text = text
  }

  fun title(@StringRes textRes: Int) {
    titleView.setText(textRes)
  }

  fun setListenerClose(onClose: () -> Unit) {
    closeButton.visibility = VISIBLE
    closeButton.setOnClickListener { onClose() }
  }
}
