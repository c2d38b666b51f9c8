/*
 * Wraps an inflated layout holding a SwitchCompat and a label in a FrameLayout, and forwards the
 * switch's checked changes to a replaceable listener lambda. init inflates the layout first, then
 * binds the switch and sets the label from the XML attribute. Enabled state is pushed down to the
 * inner switch, and click listeners are dropped.
 */
package nexus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.norravia.cars.ds.R
import utils.extensions.readAttrs
import utils.inflate

class DSSwitch @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  // The lambda is read each time a change fires, so assigning a new one later takes effect without
  // rebinding. The default does nothing.
  var listener: (Boolean) -> Unit = { }

  // Called from init and onFinishInflate, so a switch built in code or inflated from XML forwards
  // checked changes to listener.
  private fun handlerListener() {
    findViewById<SwitchCompat>(R.id.ds_switch).setOnCheckedChangeListener { _, isChecked ->
      listener(isChecked)
    }
  }

  override fun setOnClickListener(l: View.OnClickListener?) {
    // Click listeners are ignored
  }

  override fun setEnabled(enabled: Boolean) {
    // FrameLayout's own enabled flag does not disable its children, so the inner switch is set
    // directly.
    val switchView = findViewById<SwitchCompat>(R.id.ds_switch)
    switchView.isEnabled = enabled
    super.setEnabled(enabled)
  }

  init {
    // This must run before handlerListener and title, because both look up views by id in the
    // inflated layout.
    inflate(R.layout.ds_switch_layout, true)
    handlerListener()
    readAttrs(R.styleable.DSSwitch, attrs) {
      // A missing label attribute gives empty text.
      title(getString(R.styleable.DSSwitch_label).orEmpty())
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    handlerListener()
  }

  fun title(title: Int) {
    findViewById<TextView>(R.id.ds_switch_label).run {
      text = context.getString(title)
    }
  }

  fun title(title: String) {
    findViewById<TextView>(R.id.ds_switch_label).run {
      text = title
    }
  }
}
