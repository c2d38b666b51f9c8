/*
 * A LinearLayout that inflates the separator layout into itself at construction and adds no
 * behaviour of its own.
 */
package nexus.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.norravia.cars.ds.R

class ViewSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_separator, this)
    }
}
