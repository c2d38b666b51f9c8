/*
 * Provides a form widget with a title and two text fields for the lower and upper end of a range,
 * plus a clear icon for each field. Text watchers show each clear icon only while its field has
 * text, and they report the combined value to onTextChanged on every change. The clear icons and
 * clear() empty the fields and then call onClearListener. Builder sets the id, the title and an
 * initial "min;max" value before it attaches the listeners. The value getter reads both fields and
 * puts them in numeric order.
 */
package nexus.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.norravia.cars.ds.R

import nexus.Widget

import utils.hideKeyboard

/**
 * Widget for entering a range as a minimum and a maximum value.
 * Instances are created through [Builder].
 */
class RangeWidget @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), Widget {
    private var title: String = ""
    private var selectedValue: String = ""
    /**
     * Set only by setValueMin and setValueMax; the value getter reads the EditTexts instead of
     * these fields.
     */
    private var valueMin: String = ""
    private var valueMax: String = ""
    override var id: String = ""


    init {
        inflate(context, R.layout.widget_range, this)
        // Each watcher first toggles its own field's clear icon and then reports the whole
        // combined value, not only the edited field.
        findViewById<EditText>(R.id.range_min).addTextChangedListener(doOnValueChange {
            findViewById<AppCompatImageView>(R.id.range_min_clear).visibility = if (findViewById<EditText>(R.id.range_min).text.isEmpty()) View.GONE else View.VISIBLE
        })
        findViewById<EditText>(R.id.range_max).addTextChangedListener(doOnValueChange {
            findViewById<AppCompatImageView>(R.id.range_max_clear).visibility = if (findViewById<EditText>(R.id.range_max).text.isEmpty()) View.GONE else View.VISIBLE
        })
        // A clear icon empties only its own field, but the listener still receives the whole
        // widget.
        findViewById<AppCompatImageView>(R.id.range_min_clear).setOnClickListener {
            clearMin()
            hideKeyboard()
            onClearListener?.invoke(this)
        }
        findViewById<AppCompatImageView>(R.id.range_max_clear).setOnClickListener {
            clearMax()
            hideKeyboard()
            onClearListener?.invoke(this)
        }
    }

    private fun clearMax() {
        findViewById<EditText>(R.id.range_max).setText("")
        setValueMax("")
        findViewById<AppCompatImageView>(R.id.range_max_clear).visibility = View.GONE
    }

    private fun clearMin() {
        findViewById<EditText>(R.id.range_min).setText("")
        setValueMin("")
        findViewById<AppCompatImageView>(R.id.range_min_clear).visibility = View.GONE
    }


    /**
     * The watcher reacts in onTextChanged, so it also fires for programmatic setText calls,
     * including the ones in clearMin, clearMax and setValue.
     */
    private fun doOnValueChange(onValueChange: (() -> Unit)?): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onValueChange?.invoke()
                onTextChanged?.invoke(this@RangeWidget, value)
            }

        }
    }

    private fun setSelectedValue(value: String) {
        selectedValue = value
        setValue(selectedValue)
    }

    private fun setTitle(value: String) {
        title = value
        val titleView = findViewById<TextView>(R.id.range_title)
        titleView.text = value
    }

    // The value has the form "min;max".
    private fun setValue(value: String) {
        // split always returns at least one element, so the minimum is always set; "5;10" gives
        // min 5 and max 10.
        if (value.split(";").isNotEmpty()) {
            setValueMin(value.split(";")[0])
        }
        // For input without ";", such as "5", the maximum keeps its previous text.
        if (value.split(";").size > 1) {
            setValueMax(value.split(";")[1])
        }
    }

    private fun setValueMax(valueMaxValue: String) {
        valueMax = valueMaxValue
        findViewById<EditText>(R.id.range_max).setText(valueMax)
        findViewById<AppCompatImageView>(R.id.range_max_clear).visibility = if (findViewById<EditText>(R.id.range_max).text.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setValueMin(valueMinValue: String) {
        valueMin = valueMinValue
        findViewById<EditText>(R.id.range_min).setText(valueMin)
        findViewById<AppCompatImageView>(R.id.range_min_clear).visibility = if (findViewById<EditText>(R.id.range_min).text.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Swaps the two strings when both parse and from is greater than to; "500" and "100" give from
     * "100" and to "500". Both keys are always present in the map.
     */
    private fun switchValueWhenAppropriate(fromValue: String, toValue: String): HashMap<String, String> {
        val valuesMap = HashMap<String, String>()
        valuesMap["from"] = fromValue
        valuesMap["to"] = toValue
        val from: Int = try {
            fromValue.toInt()
        } catch (e: NumberFormatException) {
            // Unparsable or empty text falls back to the extreme bound for its side, so it never
            // causes a swap.
            Integer.MIN_VALUE
        }
        val to: Int = try {
            toValue.toInt()
        } catch (e: NumberFormatException) {
            Integer.MAX_VALUE
        }
        if (from > to) {
            valuesMap["to"] = fromValue
            valuesMap["from"] = toValue
        }
        return valuesMap
    }

    override fun clear() {
        clearMin()
        clearMax()
        onClearListener?.invoke(this)
    }

    /**
     * The result is the ordered pair joined by ";". Min "" with max "100" gives ";100", min "50"
     * with max "" gives "50", and two empty fields give "".
     */
    override val value: String get() {
        val minStr = findViewById<EditText>(R.id.range_min).text.toString()
        val maxStr = findViewById<EditText>(R.id.range_max).text.toString()

        val switchedValues = switchValueWhenAppropriate(minStr, maxStr)
        val minValueString: String =
                if (switchedValues["from"].toString().isNotEmpty()) {
                    switchedValues["from"].toString()
                } else {
                    ""
                }
        return if (switchedValues["to"].toString().isNotEmpty())
            "$minValueString;${switchedValues["to"].toString()}"
        else
            minValueString

    }

    override val view: View get() {
        return this
    }

    /**
     * Receives this widget and its current value string after any change to either field's text.
     */
    var onTextChanged: ((Widget, String) -> Unit)? = null
    /**
     * Called by clear() and by either clear icon, after the fields have been emptied.
     */
    var onClearListener: ((Widget) -> Unit)? = null

    override fun showError(errorMessage: String) {
        // Errors are not displayed by this widget.
    }

    object Builder {

        fun build(
                context: Context,
                id: String,
                title: String = "",
                selectedValue: String = "",
                onTextChanged: ((Widget, String) -> Unit)? = null,
                onClearListener: ((Widget) -> Unit)? = null
        ): RangeWidget {

            // The listeners are assigned after setSelectedValue, so the setText calls for the
            // initial value find onTextChanged still null.
            return RangeWidget(context).apply {
                this.id = id
                setTitle(title)
                setSelectedValue(selectedValue)
                this.onTextChanged = onTextChanged
                this.onClearListener = onClearListener
            }
        }

    }
}
