/*
 * Inflates a tab layout with a text label and an icon, and sets the title and icon visibility from
 * XML attributes. Its setters let DSTabs restyle the label when tabs are selected or unselected.
 * Each setter looks up the child view by id on every call.
 */
package nexus

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.norravia.cars.ds.R
import utils.extensions.readAttrs
import com.miratra.visible
import utils.inflate

class DSTabItem @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
  init {
    inflate(R.layout.ds_tabs_tab_view, true)
    readAttrs(R.styleable.DSTabItem, attrs) {
      setTitle(getString(R.styleable.DSTabItem_dsTabItem_title).orEmpty())
      // The icon stays hidden unless the dsChip_showIndicator attribute is true.
      showIcon(getBoolean(R.styleable.DSTabItem_dsChip_showIndicator, false))
    }
  }

  fun setTitle(title: String) {
    findViewById<TextView>(R.id.text1).text = title
  }

  fun setTitle(title: Int) {
    // Treats the argument as a string resource id.
    findViewById<TextView>(R.id.text1).setText(title)
  }

  fun setTextColor(color: Int) {
    findViewById<TextView>(R.id.text1).setTextColor(color)
  }

  fun setTypeface(typeface: Int) {
    // Takes a Typeface style constant such as Typeface.BOLD and applies the default font family in
    // that style.
    findViewById<TextView>(R.id.text1).typeface = Typeface.defaultFromStyle(typeface)
  }

  fun showIcon(show: Boolean) {
    findViewById<ImageView>(R.id.icon).visible(show)
  }
}
