/*
 * A checkbox row that implements Widget: a tap on the row flips the checkbox, stores the new state
 * in check and passes it to onCheckedChangeListener. value reports that state as the string "true"
 * or "false". Builder creates an instance and sets the title, state, listeners and id in one call.
 */
package nexus.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.norravia.cars.ds.R
import nexus.Widget

class CheckboxWidget: LinearLayout, Widget {

    override var id: String = ""
    override val value: String get() {
        return check.toString()
    }
    var title: String = ""
        set(value) {
            field = value
            val titleView = findViewById<AppCompatTextView>(R.id.check_title)
            titleView.text = value
        }
    /**
     * The setter pushes the value to the CheckBox; in the click handler the box already holds that
     * value, so the write there changes nothing on screen.
     */
    var check: Boolean = false
        set(value) {
            field = value
            val checkboxView = findViewById<CheckBox>(R.id.checkbox)
            checkboxView.isChecked = value
        }
    var onCheckedChangeListener: ((Widget, Boolean) -> Unit)? = null

    var onClearListener: ((Widget) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_checkbox, this)
        setOnClickListener {
            val checkboxView = findViewById<CheckBox>(R.id.checkbox)
            checkboxView.isChecked = !checkboxView.isChecked
            check = checkboxView.isChecked
            onCheckedChangeListener?.invoke(this, checkboxView.isChecked)
        }
    }

    /**
     * Resets the state without calling onCheckedChangeListener, so only onClearListener is told.
     */
    override fun clear() {
        check = false
        onClearListener?.invoke(this)
    }

    override fun showError(errorMessage: String) {
        // no error for this widget :)
    }

    override val view: View get() {
        return this
    }

    // builder
    object Builder {

        /**
         * onClickListener is stored as onCheckedChangeListener, so it receives the widget and the
         * new checked state on each row tap.
         */
        fun build(context: Context,
            id: String,
            title: String = "",
            check: Boolean = false,
            onClickListener: ((Widget, Boolean) -> Unit)? = null,
            onClearListener: ((Widget) -> Unit)? = null): CheckboxWidget {
            return CheckboxWidget(context).apply {
                this.title = title
                this.check = check
                this.onCheckedChangeListener = onClickListener
                this.id = id
                this.onClearListener = onClearListener
            }
        }
    }
}
