/*
 * Shows a titled single-line text field that stays hidden until the widget is tapped or given a
 * value, and hides again when it loses focus while empty. Text events from the EditText show or
 * hide a clear button and are passed on to the watcher set through addTextChangedListener.
 * Clearing empties the text, which runs that same watcher path, and then calls the clear listener.
 * Validation state changes the title and helper colours, and open-search mode shows a search icon
 * and a fixed title.
 */
package com.belvibex.verticals.base.widgets.v2

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.views.ViewUtils
import pl.otomoto.R

@StabilityInferred(parameters = 0)
class InputTextWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarsBaseView(context, attrs, defStyleAttr) {
    private var tvTitle: TextView
    private var searchIcon: ImageView
    private var clear: ImageView
    private var etValue: EditText
    private var tvErrorText: TextView
    /**
     * Set by setOpenSearchMode and read only there.
     */
    private var isOpenSearch: Boolean = false

    enum class InputTextType {
        PHONE,
        NORMAL,
        NORMAL_MULTILINE,
        DIGIT,
        DATE,
        EMAIL,
        InputMethod,
        FLOAT,
        PASSWORD,
        CAPS_SENTENCES,
        MULTILINE_CAPS_SENTENCES
    }

    init {
        inflate(context, R.layout.widget_input_text, this)
        searchIcon = findViewById(R.id.iv_search)
        tvTitle = findViewById(R.id.tv_title)
        etValue = findViewById(R.id.et_text_value)
        etValue.setTypeface(Typeface.DEFAULT)
        // setInputType changes only the input type, so this one-line limit stays in place even for
        // the multiline types.
        etValue.maxLines = 1
        etValue.setOnFocusChangeListener { _, hasFocus -> onEditTextFocusChange(hasFocus) }
        tvErrorText = findViewById(R.id.tv_error_helper_text)
        clear = findViewById(R.id.iv_clear_text)

        clear.setOnClickListener { onClearBtnClick() }
        // A tap anywhere on the widget shows the field and opens the keyboard.
        setOnClickListener { setEditMode(true) }
        etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                mCallbackWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mCallbackWatcher?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable) {
                // Runs on every change, including setText from clearing or setValue, so the clear
                // button always tracks whether the text is empty.
                if (s.isEmpty()) {
                    clear.visibility = GONE
                } else {
                    clear.visibility = VISIBLE
                }
                mCallbackWatcher?.afterTextChanged(s)
            }
        })
    }

    private fun onEditTextFocusChange(isFocused: Boolean) {
        // Only an empty field collapses; a field that has text stays visible after focus moves
        // away.
        if (!isFocused && etValue.text.isEmpty()) {
            setEditMode(false)
        }
    }

    override fun onClearBtnClick() {
        // The text change hides the clear button and notifies the forwarded watcher before the
        // clear listener runs.
        etValue.setText("")
        clearListener?.onClear()
    }

    override fun hide() {
        this.visibility = GONE
    }

    override fun show() {
        this.visibility = VISIBLE
    }

    fun validateValue(isValid: Boolean) {
        // Shows the helper text in the error colour when invalid; when valid it hides it and sets
        // the title back to black.
        if (!isValid) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.ds_color_error))
            tvErrorText.visibility = VISIBLE
            tvErrorText.setTextColor(ContextCompat.getColor(context, R.color.ds_color_error))
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.ds_color_black))
            tvErrorText.visibility = GONE
            tvErrorText.setTextColor(ContextCompat.getColor(context, R.color.ds_color_black))
        }
    }

    fun setInputType(inputType: InputTextType) {
        // Each case replaces the whole input type rather than adding flags, so the last call wins.
        // NORMAL and InputMethod fall to plain text.
        when (inputType) {
            InputTextType.PHONE -> etValue.inputType = InputType.TYPE_CLASS_PHONE
            InputTextType.DIGIT -> etValue.inputType = InputType.TYPE_CLASS_NUMBER
            InputTextType.DATE -> etValue.inputType =
                InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            InputTextType.EMAIL -> etValue.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            InputTextType.FLOAT -> etValue.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            InputTextType.PASSWORD -> etValue.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            InputTextType.CAPS_SENTENCES -> etValue.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            InputTextType.MULTILINE_CAPS_SENTENCES -> etValue.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            InputTextType.NORMAL_MULTILINE -> etValue.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            else -> etValue.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    var title: String
        get() = tvTitle.hint.toString()
        set(value) {
            tvTitle.hint = value
        }
    var placeholder: String
        get() = etValue.hint.toString()
        set(value) {
            etValue.hint = value
        }

    override fun getValue(): String {
        return etValue.text.toString()
    }

    override fun setValue(value: String) {
        etValue.setText(value)
        // An empty value does not hide the field. Because the base setParameterField calls this,
        // binding a field that has a value also opens the keyboard.
        if (value.isNotEmpty()) {
            setEditMode(true)
        }
    }

    private fun setEditMode(isEditMode: Boolean) {
        if (isEditMode) {
            etValue.visibility = VISIBLE
            etValue.requestFocus()
            // The context must be an Activity or this cast throws.
            ViewUtils.showKeyboard(context as Activity)
        } else {
            etValue.visibility = GONE
        }
    }

    fun setOpenSearchMode(isOpenSearchMode: Boolean) {
        isOpenSearch = isOpenSearchMode
        if (isOpenSearch) {
            searchIcon.visibility = VISIBLE
            // Writes the title's text, while the title property uses its hint. Turning the mode
            // off only hides the icon and leaves this text in place.
            tvTitle.text = context.getString(R.string.search_with_dots)
        } else {
            searchIcon.visibility = GONE
        }
    }
}
