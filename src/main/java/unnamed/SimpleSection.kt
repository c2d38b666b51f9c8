/*
 * Stacks widgets vertically inside an inflated container and places a one-pixel divider view right
 * after each widget view. It also keeps a map from widget id to widget. Each widget takes two
 * container slots, so public positions are doubled to reach child positions, and indexOf halves
 * them again. Adding, removing and replacing all rely on this widget-then-divider pairing.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.miratra.toPx
import com.miratra.views
import com.miratra.inflate
import com.belvibex.ds.R
import belvibex.ds.Section
import belvibex.ds.widgets.Widget

/**
 * A basic implementation for Section interface, that is used to organize widgets, just vertically
 * stacking it later with only one line divider in between
 */
class SimpleSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
											  defStyleAttr: Int = 0) :
		LinearLayout(context, attrs, defStyleAttr), Section {

	/**
	 * Keyed by widget id; the insertion order of this map is what getWidgets and
	 * removeWidget(index) follow.
	 */
	private val widgets = mutableMapOf<String, Widget>()

	/**
	 * Lazy so the lookup runs after init has inflated the layout that holds this container.
	 */
	private val container: LinearLayout by lazy {
		findViewById<LinearLayout>(R.id.container)
	}

	private val dividerColor: Int

	private var mPaint = Paint()

	init {
		dividerColor = ContextCompat.getColor(context, R.color.section_divider_color)

		// Inflates the section layout into this view, which supplies the container found above.
		inflate(R.layout.simple_section, true)

		setBackgroundColor(Color.WHITE)
		orientation = VERTICAL

		mPaint = Paint()
		mPaint.isAntiAlias = true
		mPaint.color = dividerColor
	}

	/**
	 * Method that add the view to this view in a index specified and adds a divider bellow the view
	 * in the other index
	 */
	private fun addWidgetInternal(widget: Widget, index: Int) {
		widgets[widget.id] = widget

		// The widget view goes at index and its divider at index + 1, which keeps every widget at
		// an even child position.
		container.addView(widget.view, index)
		container.addView(buildDivider(), index + 1)
	}

	private fun buildDivider(): View {
		val divider = View(context)
		// Width wraps content and height is 1 dp converted to whole pixels.
		divider.layoutParams = LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			1.toPx
		)
		divider.setBackgroundColor(dividerColor)

		return divider
	}

	override fun addWidget(widget: Widget) {
		// Appending at childCount puts the new pair after the last divider.
		addWidgetInternal(widget, container.childCount)
	}

	override fun addWidget(widget: Widget, index: Int) {
		// Converts a widget position to a child position: widget position 2 becomes child 4, after
		// two widget/divider pairs.
		addWidgetInternal(widget, if (index == 0) 0 else index * 2)
	}

	@Suppress("UNCHECKED_CAST")
	override fun <T> getWidget(id: String): T? = widgets[id] as T?

	override fun getWidgets() = widgets.values.toList()

	override fun removeWidget(index: Int) {
		// The position is resolved against map insertion order, not container order.
		removeWidget(widgets.values.toList()[index])
	}

	override fun removeWidget(widget: Widget) {
		removeWidget(widget.id)
	}

	override fun removeWidget(widgetId: String) {
		/**
		 * We multiply by 2 because we have a divider bellow each widget in order to manage the index
		 */
		val indexOfWidget = indexOf(widgetId) * 2

		// For an unknown id, indexOf gives -1, which becomes -2 here, so nothing is removed.
		if (indexOfWidget >= 0) {
			widgets.remove(widgetId)

			// The same slot is removed twice: once the widget view is gone, its divider shifts
			// into that slot.
			container.removeViewAt(indexOfWidget)
			container.removeViewAt(indexOfWidget)
		}
	}

	override fun replaceWidget(widgetId: String, widget: Widget) {
		val index = indexOf(widgetId)

		if (index != -1) {
			// The new widget takes the old widget's position, and the old id's map entry is
			// dropped first.
			removeWidget(widgetId)
			addWidget(widget, index)
		}
	}

	override fun isValid(): Boolean {
		var isValid = true
		val mWidgets = ArrayList(widgets.values)

		// Every widget is checked, with no early exit on the first failure.
		mWidgets.forEach {
			if (!it.isValid()) isValid = false
		}

		return isValid
	}

	override fun isWidgetAddedToSection(widgetId: String) = widgets.containsKey(widgetId)

	/**
	 * Only container children that are themselves Widget instances get cleared.
	 */
	override fun clear() = container.views.forEach { if (it is Widget) it.clear() }

	override fun indexOf(id: String): Int {
		var index = -1
		// Only children that are Widget instances match, and the last match wins; a match at child
		// 4 returns 2.
		for (indexChild in container.children.withIndex()) {
			if (indexChild.value is Widget && (indexChild.value as? Widget)?.id == id) {
				index = indexChild.index
			}
		}

		return if (index < 0) index else index / 2
	}

	override fun getView(): ViewGroup = this
}
