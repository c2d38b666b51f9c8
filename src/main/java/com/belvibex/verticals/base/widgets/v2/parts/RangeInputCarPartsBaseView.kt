/*
 * A titled range input with a min and a max text field for car-parts filters. The init block
 * inflates the layout, binds the views and gives each field a watcher that toggles its own clear
 * icon and forwards every text event to mCallbackWatcher and onChangeListener. getValue joins the
 * fields into a "from;to" string, reordering numeric bounds, while setValue splits such a string
 * back into the fields and stores it on paramField. show and hide only toggle the view's
 * visibility.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import pl.otomoto.R

open class RangeInputCarPartsBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarPartsBaseView(context, attrs, defStyleAttr) {

    private lateinit var tvRangeTitle: TextView
    lateinit var etRangeMin: EditText
    private lateinit var ivClearMin: ImageView
    lateinit var etRangeMax: EditText
    private lateinit var ivClearMax: ImageView

    init {
        // Inflation must come first, because every lateinit view below is looked up in this
        // layout.
        View.inflate(context, R.layout.widget_range_input_text, this)
        tvRangeTitle = findViewById(R.id.tv_range_title)
        etRangeMin = findViewById(R.id.et_range_min)
        ivClearMin = findViewById(R.id.iv_range_min_clear)
        etRangeMax = findViewById(R.id.et_range_max)
        ivClearMax = findViewById(R.id.iv_range_max_clear)

        etRangeMin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The icon shows only while the field has text, and this runs for programmatic
                // edits too, so setValue and the clear icon also reach the forwarded listeners.
                if (s.isEmpty()) {
                    ivClearMin.visibility = View.GONE
                } else {
                    ivClearMin.visibility = View.VISIBLE
                }
                mCallbackWatcher?.afterTextChanged(s)
                onChangeListener?.onChange()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                mCallbackWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mCallbackWatcher?.onTextChanged(s, start, before, count)
            }
        })
        // Same handling for max; both fields feed the one mCallbackWatcher, so it receives events
        // from either field.
        etRangeMax.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    ivClearMax.visibility = View.GONE
                } else {
                    ivClearMax.visibility = View.VISIBLE
                }
                mCallbackWatcher?.afterTextChanged(s)
                onChangeListener?.onChange()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                mCallbackWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mCallbackWatcher?.onTextChanged(s, start, before, count)
            }
        })

        // setText("") fires the min watcher first, so onChangeListener is called before
        // clearListener.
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

    // Swaps the bounds when both parse as integers and "from" is greater than "to".
    private fun switchValueWhenAppropriate(from: String, to: String): HashMap<String, String> {
        val switchMap = HashMap<String, String>()
        switchMap["from"] = from
        switchMap["to"] = to

        val fromValue = try { from.toInt() } catch (e: NumberFormatException) { Int.MIN_VALUE }
        val toValue = try { to.toInt() } catch (e: NumberFormatException) { Int.MAX_VALUE }

        if (fromValue > toValue) {
            switchMap["to"] = from
            switchMap["from"] = to
        }
        return switchMap
    }

    fun getTitle(): String {
        return tvRangeTitle.text.toString()
    }

    fun setTitle(title: String) {
        tvRangeTitle.text = title
    }

    // Value format is "from;to"; the ";to" part is omitted when "to" is empty.
    override fun getValue(): String {
        // Examples: min "200" and max "" give "200"; min "" and max "300" give ";300"; min "500"
        // and max "100" give "100;500".
        val switchedValue =
            switchValueWhenAppropriate(etRangeMin.text.toString(), etRangeMax.text.toString())
        var interval = ""
        interval =
            if (switchedValue["from"].toString().isNotEmpty()) switchedValue["from"].toString() else ""
        interval =
            if (switchedValue["to"].toString().isNotEmpty()) "$interval;${switchedValue["to"]}" else interval
        return interval
    }

    /**
     * A value without ';' sets only the min field and clears the max field.
     */
    override fun setValue(value: String) {
        // split always returns at least one element, so the min field is always set; parts after
        // the second are ignored.
        if (value.split(";").isNotEmpty()) {
            etRangeMin.setText(value.split(";")[0])
        }
        if (value.split(";").size > 1) {
            etRangeMax.setText(value.split(";")[1])
        } else {
            etRangeMax.setText("")
        }
        // The raw input is stored, not the reordered form getValue would return, and nothing is
        // stored when paramField is null.
        paramField?.value = value
    }

    override fun show() {
        this.visibility = View.VISIBLE
    }

    override fun hide() {
        this.visibility = View.GONE
    }
}
