/*
 * An AppCompat Toolbar subclass with the standard view constructors and no added behavior.
 */
package nexus

import android.content.Context
import android.util.AttributeSet

class DSToolbar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : androidx.appcompat.widget.Toolbar(context, attrs, defStyleAttr)
