/*
 * Combines a minimum and a maximum text field into one range input whose value is a single
 * "min;max" string. Each field's text watcher shows or hides that field's clear icon and writes
 * the combined value to paramField. It then passes the event on to mCallbackWatcher and calls
 * onChangeListener. getValue swaps the two bounds when both are numbers and the minimum is larger,
 * so the stored value is ordered even when the fields are not. setValue splits an incoming string
 * back into the two fields.
 */
package com.belvibex.verticals.base.widgets.v2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import pl.otomoto.R

open class RangeInputTextWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    CarsBaseView(context, attrs, defStyleAttr) {

    private var tvRangeTitle: TextView
    var etRangeMin: EditText
    private var ivClearMin: ImageView
    var etRangeMax: EditText
    private var ivClearMax: ImageView

    /**
     * The layout is inflated first because the five non-null view fields below are taken from its
     * children.
     */
    init {
        View.inflate(context, R.layout.widget_range_input_text, this)

        tvRangeTitle = findViewById(R.id.tv_range_title)
        etRangeMin = findViewById(R.id.et_range_min)
        ivClearMin = findViewById(R.id.iv_range_min_clear)
        etRangeMax = findViewById(R.id.et_range_max)
        ivClearMax = findViewById(R.id.iv_range_max_clear)

        etRangeMin.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The clear icon is shown exactly when the field holds text. Clearing through the
                // icon also ends up here, because setText("") triggers this watcher.
                if(s.length==0) {
                    ivClearMin.visibility = View.GONE
                }
                else ivClearMin.visibility = View.VISIBLE
                // This pushes the combined, reordered value from getValue rather than only this
                // field's text, so paramField receives both bounds.
                paramField?.setValue(getValue())
                mCallbackWatcher?.afterTextChanged(s)
                onChangeListener?.onChange()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                mCallbackWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mCallbackWatcher?.onTextChanged(s, start, before, count)
            }
        })

        // This mirrors the minimum watcher. The same mCallbackWatcher and onChangeListener receive
        // events from both fields.
        etRangeMax.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if(s.length==0) {
                    ivClearMax.visibility = View.GONE
                }
                else ivClearMax.visibility = View.VISIBLE
                paramField?.setValue(getValue())
                mCallbackWatcher?.afterTextChanged(s)
                onChangeListener?.onChange()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                mCallbackWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mCallbackWatcher?.onTextChanged(s, start, before, count)
            }
        })

        // Emptying the text runs the watcher above, which hides the icon and pushes the new value
        // before clearListener is called.
        ivClearMin.setOnClickListener {
            etRangeMin.setText("")
            ivClearMin.visibility = View.GONE
            clearListener?.onClear()
        }

        ivClearMax.setOnClickListener {
            etRangeMax.setText("")
            ivClearMax.visibility = View.GONE
            clearListener?.onClear()
        }
    }

    // Swaps the bounds when the entered minimum is greater than the maximum
    private fun switchValueWhenAppropriate(from: String, to: String): HashMap<String, String> {
        val ranges: HashMap<String, String> = HashMap()
        ranges.put("from", from)
        ranges.put("to", to)
        // Input that does not parse, including an empty field, keeps these defaults. Neither
        // default can satisfy from > to, so the bounds are swapped only when both parse. For
        // example, "500" and "100" give from "100" and to "500", while "500" and "" stay as given.
        var intFrom: Int = Int.MIN_VALUE
        var intTo: Int = Int.MAX_VALUE
        try {
            intFrom = from.toInt()
        }
        catch (nfe: NumberFormatException) {}
        try {
            intTo = to.toInt()
        }
        catch (nfe: NumberFormatException) {}
        if(intFrom > intTo) {
            ranges.put("to", from)
            ranges.put("from", to)
        }
        return ranges
    }

    fun setTitle(title: String) {
        tvRangeTitle.text = title
    }

    fun getTitle(): String {
        return tvRangeTitle.text.toString()
    }

    override fun setValue(value: String) {
        // Text before the first ';' goes to the minimum field and text after it to the maximum
        // field. "100;500" fills both fields, while "100" fills only the minimum and leaves the
        // maximum untouched.
        if(!value.split(";").isNullOrEmpty()) {
            etRangeMin.setText(value.split(";")[0])
        }
        if(value.split(";").size>1) {
            etRangeMax.setText(value.split(";")[1])
        }
        // Each setText above has already run a watcher that wrote the reordered value to
        // paramField. This final call replaces it with the raw input string.
        paramField?.setValue(value)
    }

    override fun getValue(): String {
        val ranges = switchValueWhenAppropriate(etRangeMin.text.toString(), etRangeMax.text.toString())
        var value: String = ""

        // An empty minimum with a maximum of 200 gives ";200". A minimum of 100 on its own gives
        // "100", and two empty fields give the empty string.
        if(ranges["from"].toString().length > 0)
            value += ranges["from"].toString()
        if(ranges["to"].toString().length > 0)
            value += ";" + ranges["to"]

        return value
    }

    override fun hide() {
        this.visibility = View.GONE
    }

    override fun show() {
        this.visibility = View.VISIBLE
    }
}
