/*
 * A tappable selection row that inflates a layout with a title, a subtitle, a trailing icon and a
 * counter badge, and reports taps and clears through two callbacks. The Builder assigns the fields
 * in order. A non-empty selectedValue goes through setValue, which copies the value into the
 * subtitle, swaps the icon to a close icon and turns on clearMode. A tap on the icon in that mode
 * calls clear, which restores the chevron, empties the value and subtitle, and then fires
 * onClearListener. The counter badge shows only for non-zero counts, and its background comes from
 * Type.
 */
package nexus.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.norravia.cars.ds.R
import nexus.Widget

class SelectWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Widget {

    override var id: String = ""
        set(value) {
            field = value
        }

    override val value: String
        get() = selectValue

    override fun showError(errorMessage: String) {
        // This widget does not display errors.
    }

    override val view: View
        get() {
            return this
        }

    var onClickListener: ((Widget) -> Unit)? = null
    var onClearListener: ((Widget) -> Unit)? = null
    private var title: String = ""
        set(value) {
            field = value
            // The `= ""` initializer writes the backing field without calling this setter, so
            // lookups like this one only run once init has inflated the layout.
            findViewById<TextView>(R.id.select_title).text = value
        }

    /**
     * This is true only while the icon shows the close drawable, and it decides whether a tap on
     * the icon clears the selection.
     */
    private var clearMode: Boolean = false

    var selectValue: String = ""
    /**
     * The listener is invoked last, so it already sees an empty value and a hidden subtitle. The
     * private selectedValue is left unchanged.
     */
    override fun clear() {
        findViewById<AppCompatImageView>(R.id.select_icon)
            .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_navigation_chevron_right))
        selectValue = ""
        subTitle = ""
        clearMode = false
        onClearListener?.invoke(this)
    }

    var subTitle: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.select_subTitle).text = value
            // An empty subtitle collapses the row to the title alone, which is what happens after
            // clear().
            findViewById<TextView>(R.id.select_subTitle).visibility = if (findViewById<TextView>(R.id.select_subTitle).text.isEmpty()) View.GONE else View.VISIBLE
        }


    var counter: Int = 0
        set(value) {
            field = value
            findViewById<TextView>(R.id.select_counter).text = value.toString()
        }

    var options: List<String> = listOf()

    private var selectedValue: String = ""
        set(value) {
            field = value
            // An empty value leaves the widget in its initial chevron state, because setValue is
            // skipped.
            if (value.isNotEmpty()) {
                setValue(value)
            }
        }

    init {
        View.inflate(context, R.layout.widget_select, this)
        findViewById<AppCompatImageView>(R.id.select_icon).setOnClickListener {
            // The icon has its own listener, so a tap on it is handled here and does not reach the
            // row's onClickListener, even when clearMode is false.
            if (clearMode) clear()
        }
        setOnClickListener {
            onClickListener?.invoke(this)
        }
    }

    object Builder {
        fun build(
            context: Context,
            id: String,
            title: String = "",
            subTitle: String = "",
            options: List<String> = listOf(),
            selectedValue: String = "",
            onClickListener: ((Widget) -> Unit)? = null,
            onClearListener: ((Widget) -> Unit)? = null
        ): SelectWidget {
            val widget = SelectWidget(context)

            widget.id = id
            widget.title = title
            widget.subTitle = subTitle
            widget.options = options
            // This is assigned after subTitle, so a non-empty value replaces the subtitle. For
            // example, subTitle "Any" with selectedValue "Red" ends up showing "Red".
            widget.selectedValue = selectedValue
            widget.onClickListener = onClickListener
            widget.onClearListener = onClearListener
            return widget
        }
    }

    fun setValue(value: String) {
        this.selectValue = value
        this.subTitle = value
        if (value.isNotEmpty()) {
            findViewById<AppCompatImageView>(R.id.select_icon)
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_navigation_close))
            clearMode = true
        } else {
            findViewById<AppCompatImageView>(R.id.select_icon)
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_navigation_chevron_right))
            clearMode = false
        }
    }

    fun showCounter(value: Int, type: Type = Type.NEGATIVE) {
        this.counter = value
        // For example, showCounter(3, POSITIVE) shows "3" on the positive background, while
        // showCounter(0) hides the badge.
        if (counter == 0) {
            hideCounter()
        } else {
            findViewById<TextView>(R.id.select_counter).visibility = VISIBLE
            changeType(type)
        }
    }

    fun hideCounter() {
        this.counter = 0
        findViewById<TextView>(R.id.select_counter).visibility = GONE
    }

    private fun changeType(type: Type) {
        // The enum is turned into its Int and then mapped back through fromValue.
        handlerType(type.value)
    }

    private fun handlerType(value: Int) {

        when (Type.fromValue(value)) {
            Type.NEGATIVE -> this.changeBackgroundColor(R.drawable.ds_tabs_circle_indicator_negative)
            Type.POSITIVE -> this.changeBackgroundColor(R.drawable.ds_tabs_circle_indicator_positive)
            Type.NEUTRAL -> this.changeBackgroundColor(R.drawable.ds_tabs_circle_indicator)
        }
    }

    private fun changeBackgroundColor(@DrawableRes background: Int) {
        findViewById<TextView>(R.id.select_counter).setBackgroundResource(background)
    }

    enum class Type(val value: Int) {
        NEGATIVE(0),
        POSITIVE(1),
        NEUTRAL(2);

        companion object {
            /**
             * Any Int that matches no entry falls back to NEUTRAL.
             */
            fun fromValue(value: Int) = values().find { it.value == value } ?: NEUTRAL
        }
    }
}
