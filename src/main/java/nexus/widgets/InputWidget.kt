/*
 * A text field row that implements Widget, with an optional title, a hint, a search icon in the
 * field and a clear button. A TextWatcher on the field shows the clear button only while the field
 * has text and forwards every change to onTextChanged. The clear button calls clear, which empties
 * the field and then notifies onClearListener. value reads straight from the EditText, so it
 * reflects what the user typed, and Builder sets id, title, value and placeholder before it
 * assigns the listeners.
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

class InputWidget: LinearLayout, Widget {

    override var id: String = ""
    override var value: String = ""
        get() {
            val inputValue = findViewById<EditText>(R.id.input_value).text.toString()
            // Reading the value stores the current text without calling setText, so the text watcher
            // does not run.
            field = inputValue
            return field
        }
        set(value) {
            // Writing through setText fires the text watcher, which updates the clear button and
            // calls onTextChanged if one is set.
            field = value
            findViewById<EditText>(R.id.input_value).setText(value)
        }

    private var title: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.input_title).apply {
                text = value
                // An empty title hides the label with GONE, so the Builder's default "" leaves no
                // space for a title.
                visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
            }
        }

    private var placeholder: String = ""
        set(value) {
            field = value
            findViewById<EditText>(R.id.input_value).hint = value
        }

    var onTextChanged: ((Widget, String) -> Unit)? = null
    var onClearListener: ((Widget) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_input, this)

        // The icon goes in the left slot and the zeros leave top, right and bottom empty; the
        // padding of 16 is in pixels.
        findViewById<EditText>(R.id.input_value).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_and_edition_search, 0, 0, 0)
        findViewById<EditText>(R.id.input_value).compoundDrawablePadding = 16

        findViewById<EditText>(R.id.input_value).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // For example, typing "a" into an empty field makes the clear button visible, and
                // deleting it back to "" hides the button again.
                findViewById<AppCompatImageView>(R.id.input_clear).visibility = if (findViewById<EditText>(R.id.input_value).text.isEmpty()) View.GONE else View.VISIBLE
                if (onTextChanged != null) {
                    onTextChanged?.invoke(this@InputWidget, s.toString())
                }

            }

        })
        findViewById<AppCompatImageView>(R.id.input_clear).setOnClickListener {
            clear()
        }
    }

    override fun clear() {
        // setText("") runs the text watcher, so onTextChanged receives an empty string before
        // onClearListener runs.
        findViewById<EditText>(R.id.input_value).setText("")
        value = ""
        findViewById<AppCompatImageView>(R.id.input_clear).visibility = View.GONE
        onClearListener?.invoke(this)
    }

    override fun showError(errorMessage: String) {
        // no error for this widget :)
    }

    override val view: View get() {
        return this
    }

    object Builder {

        fun build(context: Context,
                  id: String,
                  title: String = "",
                  value: String = "",
                  placeholder: String = "",
                  onTextChanged: ((Widget, String?) -> Unit)? = null,
                  onClearListener: ((Widget) -> Unit)? = null
        ): InputWidget {
            return InputWidget(context).apply {
                this.id = id
                this.title = title
                // value is set before onTextChanged is assigned, so filling in the initial text
                // does not notify the caller, though the watcher still shows the clear button when
                // value is not empty.
                this.value = value
                this.placeholder = placeholder
                this.onTextChanged = onTextChanged
                this.onClearListener = onClearListener
            }
        }
    }
}
