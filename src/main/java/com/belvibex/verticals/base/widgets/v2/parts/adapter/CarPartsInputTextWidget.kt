/*
 * A labelled single-field text input for the parts filters, built on CarPartsBaseView.
 * Construction inflates the layout and wires the focus, click and clear handlers. It also relays
 * every text change to the base class's optional watcher, after toggling the clear icon. Tapping
 * the widget or focusing the field calls setEditMode(true), which shows and focuses the field and
 * opens the keyboard, so the context must be an Activity. Value, placeholder and title read and
 * write the inner views directly, while setInputType, setOpenSearchMode and validateValue restyle
 * them when called.
 */
package com.belvibex.verticals.base.widgets.v2.parts.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belvibex.verticals.base.widgets.v2.parts.CarPartsBaseView
import com.views.ViewUtils

import pl.otomoto.R

class CarPartsInputTextWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarPartsBaseView(context, attrs, defStyleAttr) {

    private var tvTitle: TextView
    private var etValue: EditText
    private var clear: ImageView
    private var searchIcon : ImageView
    private var tvErrorText : TextView

    private var isOpenSearch: Boolean = false


    init {
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children and must run after this line.
        View.inflate(context, R.layout.widget_input_text, this)
        searchIcon = findViewById(R.id.iv_search)
        tvTitle = findViewById(R.id.tv_title)
        etValue = findViewById(R.id.et_text_value)

        // Forces the default typeface and a single visible line, whatever the layout sets.
        etValue.typeface = Typeface.DEFAULT
        etValue.maxLines = 1
        // Only gaining focus acts; losing focus leaves the field visible.
        etValue.onFocusChangeListener = View.OnFocusChangeListener { _, focus ->
            onEditTextFocusChange(focus)
        }

        tvErrorText =  findViewById(R.id.tv_error_helper_text)
        clear = findViewById(R.id.iv_clear_text)
        clear.setOnClickListener {
            onClearBtnClick()
        }

        // A tap anywhere on the widget, not only on the field, enters edit mode.
        setOnClickListener {
            setEditMode(true)
        }

        etValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The clear icon shows only while the text is non-empty; after onClearBtnClick
                // empties the field, this branch hides it.
                if (s.isEmpty()) {
                    clear.visibility = View.GONE
                } else {
                    clear.visibility = View.VISIBLE
                }
                // Each callback forwards to the base class's watcher, if one is set, after the
                // widget's own handling.
                mCallbackWatcher?.afterTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                mCallbackWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mCallbackWatcher?.onTextChanged(s, start, before, count)
            }
        })
    }

    private fun onEditTextFocusChange(focus: Boolean) {
        if (focus) {
            setEditMode(true)
        }
    }

    private fun setEditMode(editMode: Boolean) {
        if (editMode) {
            etValue.visibility = View.VISIBLE
            etValue.requestFocus()
            // The context is cast to Activity to open the keyboard, so a widget built with any
            // other context throws here on its first edit.
            ViewUtils.showKeyboard(context as Activity)
        } else {
            etValue.visibility = View.GONE
        }
    }

    /**
     * Kept only in the field's hint; no separate copy exists.
     */
    var placeholder: String
        get() = etValue.hint.toString()
        set(placeholder) {
            etValue.hint = placeholder
        }

    /**
     * Stored as the title view's hint, not its text; setOpenSearchMode writes the text instead.
     */
    var title: String
        get() = tvTitle.hint.toString()
        set(title) {
            tvTitle.hint = title
        }

    override fun getValue(): String = etValue.text.toString()
    override fun setValue(value: String) {
            etValue.setText(value)
            // Empty text is still written but does not enter edit mode, so the keyboard opens only
            // for a non-empty value.
            if (value.isNotEmpty()) {
                setEditMode(true)
            }
        }

    override fun hide() {
        visibility = View.GONE
    }


    override fun onClearBtnClick() {
        // Setting empty text fires the watcher above first, which hides the clear icon and
        // forwards the change, and only then is the clear listener told.
        etValue.setText("")
        clearListener?.onClear()
    }

    fun setInputType(inputType: InputTextType) {
        // Each option maps to an Android InputType class plus variation or flag bits; InputMethod
        // has no branch and falls to else, giving plain text.
        when (inputType) {
            InputTextType.NORMAL -> etValue.inputType = InputType.TYPE_CLASS_TEXT
            InputTextType.PASSWORD -> etValue.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            InputTextType.PHONE -> etValue.inputType = InputType.TYPE_CLASS_PHONE
            InputTextType.NORMAL_MULTILINE -> etValue.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            InputTextType.DATE -> etValue.inputType =
                InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            InputTextType.DIGIT -> etValue.inputType = InputType.TYPE_CLASS_NUMBER
            InputTextType.EMAIL -> etValue.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            InputTextType.FLOAT -> etValue.inputType =
                InputType.TYPE_CLASS_NUMBER or (InputType.TYPE_NUMBER_FLAG_DECIMAL)
            InputTextType.CAPS_SENTENCES -> etValue.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            InputTextType.MULTILINE_CAPS_SENTENCES -> etValue.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                else -> etValue.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    fun setOpenSearchMode(isOpenSearchMode: Boolean) {
        this.isOpenSearch = isOpenSearchMode

        // Enabling shows the search icon and replaces the title text with a search label;
        // disabling only hides the icon and leaves the title text as it was.
        if(isOpenSearchMode) {
            searchIcon.visibility = View.VISIBLE
            tvTitle.text = context.getString(R.string.search_with_dots)
        }
                else{
                    searchIcon.visibility = View.GONE
                }
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    fun validateValue(isValid : Boolean){
        // A true argument shows the helper text and paints it and the title in the error color;
        // false hides the helper and returns both to black.
        if(isValid){
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.ds_color_error))
            tvErrorText.visibility = View.VISIBLE
            tvErrorText.setTextColor(ContextCompat.getColor(context, R.color.ds_color_error))

        }
        else{
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.ds_color_black))
            tvErrorText.visibility = View.GONE
            tvErrorText.setTextColor(ContextCompat.getColor(context, R.color.ds_color_black))
        }
    }


    enum class InputTextType {
        PHONE, NORMAL, NORMAL_MULTILINE, DIGIT, DATE, EMAIL, InputMethod, FLOAT, PASSWORD, CAPS_SENTENCES, MULTILINE_CAPS_SENTENCES
    }


}
