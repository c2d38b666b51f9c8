package belvibex.ds.widgets.freetext

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miratra.afterTextChanged
import com.miratra.getColor
import com.miratra.getDrawableFromAttrRes
import com.miratra.getSpannedMandatoryLabel
import com.miratra.inflate
import com.miratra.visible
import com.belvibex.ds.R
import com.views.PrefixSuffixEditText
import belvibex.ds.anim.ExpandWidgetAnimation
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget

/**
 *
 * FreeTextWidget widget is an input widget where user can write something
 * If isRequired has been set up the label is marked as mandatory
 * A tip message can appear at bottom
 * The expected behaviour is:
 * (1) At first as the fields has no focus and no value only is displyed a label which can be styleable
 * (2) If the fields is clicked and it is multilines, the animation starts and
 *      FreeTextWidget expands its input
 *      Depending on the validation strategy the value is validated while typing or when the field loses the focus
 * (3) To clear field and return to (1) it's needed clear it either with the (x) button or calling clear()
 *
 *
 * With value changed listener, it is possible notify the container activity which a value has been changed
 * and its current state
 *
 * With inputType is possible control user keyboard to allow only inputs numbers, chars, or combination of them
 *
 */
@SuppressLint("ViewConstructor")
class FreeTextWidget @JvmOverloads constructor(
    private val widgetId: String,
    private val hint: String = "",
    private val required: Boolean,
    private val valueFormatter: ((String) -> (String))? = null,
    private val validator: Widget.(entry: WidgetEntry) -> Boolean,
    validationStrategy: ValidationStrategy = ValidationStrategy.ON_FOCUS,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Widget {

    /**
     * ON_TYPE validates after each edit. ON_FOCUS validates when the input loses focus.
     */
    enum class ValidationStrategy{ON_TYPE, ON_FOCUS}

    private val hintColor: Int = ContextCompat.getColor(context, R.color.widget_label_color)
    private val minHeight = context.resources.getDimensionPixelSize(R.dimen.widget_min_height)

    /**
     * These are lazy so the lookups run on first use, after init has inflated the layout. Looked
     * up earlier, they would find no views.
     */
    private val valueTv by lazy { findViewById<PrefixSuffixEditText>(R.id.valueTv) }
    private val errorLabel by lazy { findViewById<TextView>(R.id.errorLabel) }
    private val titleTv by lazy { findViewById<TextView>(R.id.titleTv) }
    private val tipLabel by lazy { findViewById<TextView>(R.id.tipLabel) }
    private val clearBtn by lazy { findViewById<ImageButton>(R.id.clearBtn) }

    private var enableTextChangedListener = true
    private var enableFocusChangedListener = true
    private var currentState: Widget.State = Widget.State.PRISTINE

    val state: Widget.State
        get() = currentState

    // Callbacks
    var valueChangedListener: ((
        widget: Widget,
        value: WidgetEntry,
        validationState: Widget.State
    ) -> Unit)? = null
    var onFocusChangedListener: ((widget: Widget, focusGained: Boolean, state: Widget.State) -> Unit)? = null
    var onDoneTextListener: ((widget: Widget, state: Widget.State) -> Unit)? = null
    var onTrackListener: ((widget: Widget, state: Widget.State) -> Unit)? = null

    var hasExpand = false // true only if has been expanded whenever user has clicked

    var isReadOnly = false
        private set

    var suffix = ""
        set(value) {
            field = value
            // An empty suffix leaves the suffix that was already set on the input in place.
            if (value.isNotEmpty()) {
                valueTv.suffix = value
            }
        }

    init {
        inflate(R.layout.free_text_layout, true)
        background = getDrawableFromAttrRes(android.R.attr.selectableItemBackground)
        minimumHeight = minHeight
        setHint()
        valueTv.gravity = Gravity.TOP
        // When click, shows animation to grow view
        setOnClickListener { mightStartAnim() }

        if (validationStrategy == ValidationStrategy.ON_TYPE) {
            valueTv.afterTextChanged {
                if (!enableTextChangedListener) return@afterTextChanged
                onValueChanged()
            }
        }

        valueTv.setOnFocusChangeListener { view, focus ->
            if (validationStrategy == ValidationStrategy.ON_FOCUS && !focus) {
                onValueChanged()
            }
            // Under ON_FOCUS, validation runs before this, so on focus loss the callback gets the
            // updated state.
            if (enableFocusChangedListener) {
                onFocusChangedListener?.invoke(this, focus, currentState)
            }
        }
        valueTv.setOnEditorActionListener(applyDoneActionListener())
        clearBtn.setOnClickListener { // when is clear button clicked
            if (!isReadOnly) {
                // Focus changes caused by clearing do not reach onFocusChangedListener. clear()
                // turns the callback back on when it finishes.
                enableFocusChangedListener = false
                onTrackListener?.invoke(this, Widget.State.PRISTINE)
                clear()
            }
        }
    }

    private fun onValueChanged(){
        // Empty text with no focus goes back to PRISTINE. Empty text while the field still has
        // focus, as when typing under ON_TYPE, is still validated.
        if (text.isEmpty() && !valueTv.hasFocus()) {
            clear()
        } else {
            valueFormatter?.let {
                // The formatter's setText would fire afterTextChanged again under ON_TYPE and
                // recurse, so the text listener stays off until the formatted text is in place.
                enableTextChangedListener = false
                setText(it(text))
                // setText puts the cursor at the start, so it is moved back to the end of the
                // formatted text.
                valueTv.setSelection(valueTv.text?.length ?: 0)
                enableTextChangedListener = true
            }
            validate()
        }
    }
    /**
     * Method which consumes action button an check the state and run the done's callback listener
     */
    private fun applyDoneActionListener(): TextView.OnEditorActionListener {
        return TextView.OnEditorActionListener { view, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                onDoneTextListener?.invoke(this, currentState)
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling for
            // it still runs.
            false
        }
    }

    /**
     * Enable/disable the input
     *
     * @param value true to enable it, false to make it read only
     */
    private fun enable(value: Boolean) {
        isReadOnly = !value
        valueTv.isEnabled = value
        if (!value) visible(
            clearBtn,
            false
        )
    }

    /**
     * Any inputType that carries the multi-line flag counts as multi-line.
     */
    private fun isMultiLine(): Boolean =
        (valueTv.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0

    private fun prepareMultiLineInput() {
        valueTv.minLines = 1
        valueTv.maxLines = 10
        valueTv.setSingleLine(false)
    }

    /**
     * Validate ui
     */
    private fun validate() {
        if (isValid()) {
            setState(Widget.State.VALID)
        } else {
            setState(Widget.State.ERROR)
        }
    }

    /**
     * Manage visual style of container widget
     *
     * @param value part of this widget state
     * Possible values are: PRISTINE, VALID and ERROR
     *
     */
    private fun setState(value: Widget.State) {
        currentState = value
        when (value) {
            Widget.State.PRISTINE -> {
                visible(errorLabel, false)
                visible(clearBtn, false)
                visible(valueTv, false)
            }
            Widget.State.VALID -> {
                visible(errorLabel, false)
                visible(valueTv, true)
                visible(clearBtn, true)
            }
            Widget.State.ERROR -> {
                // With empty text, ERROR only shows the error label and leaves the input and clear
                // button as they were.
                if (text.isNotEmpty()) {
                    visible(valueTv, true)
                    visible(clearBtn, true)
                }
                visible(errorLabel, true)
            }
        }
        // Every state change reaches valueChangedListener, with the current text as both fields of
        // the entry.
        notify(WidgetEntry(text, text), value)
    }

    private fun mightStartAnim() {
        // The field expands once. clear() resets hasExpand, and later clicks only focus the input
        // and show the keyboard.
        if (isMultiLine() && !hasExpand) {
            val animation = ExpandWidgetAnimation(valueTv, 300)
            animation.apply {
                startHeight = valueTv.height
                duration = 400
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation) {
                        visible(valueTv, true)
                    }

                    override fun onAnimationEnd(p0: Animation) {
                        valueTv.clearAnimation()
                        valueTv.setSingleLine(false)
                        hasExpand = true
                        valueTv.requestFocus()
                        val imm =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        imm?.showSoftInput(valueTv, InputMethodManager.SHOW_IMPLICIT)
                    }

                    override fun onAnimationRepeat(p0: Animation?) {}
                })
            }
            valueTv.startAnimation(animation)
        } else {
            showInputText()
        }
    }

    private fun showInputText() {
        visible(valueTv, true)
        valueTv.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(valueTv, InputMethodManager.SHOW_IMPLICIT)
    }
    fun getFocus() {
        showInputText()
    }

    // Notify listener about changes in the widget state
    private fun notify(
        entry: WidgetEntry,
        validationState: Widget.State
    ) {
        valueChangedListener?.invoke(this, entry, validationState)
    }

    // Set the widget's hint
    private fun setHint() {
        if (isRequired()) {
            titleTv.text = getSpannedMandatoryLabel(hint, hintColor)
        } else {
            titleTv.text = hint
        }
    }

    // Set the widget's label text color
    fun setLabelTextColor(labelTextColor: Int) {
        titleTv.setTextColor(labelTextColor)
    }

    // Set the widget's label text size
    fun setLabelTextSize(labelTextSize: Float) {
        titleTv.textSize = labelTextSize
    }

    // Set the widget's value inputType
    fun setInputType(value: Int) {
        // Changing inputType can fire the text watcher, so ON_TYPE validation is held off while it
        // changes.
        enableTextChangedListener = false
        valueTv.inputType = value

        if (isMultiLine()) {
            prepareMultiLineInput()
        }
        enableTextChangedListener = true
    }

    // Set the widget's value text color
    fun setValueTextColor(valueTextColor: Int) {
        valueTv.setTextColor(valueTextColor)
    }

    // Set the widget's value text size
    fun setValueTextSize(valueTextSize: Float) {
        valueTv.textSize = valueTextSize
    }

    private fun manageTipColorText(colorValue: Int) {
        tipLabel.setTextColor(getColor(colorValue))
    }

    override fun clear() {
        // The text listener is off here so that emptying the field under ON_TYPE does not validate
        // again before the state goes back to PRISTINE.
        enableTextChangedListener = false
        valueTv.text?.clear()
        enableTextChangedListener = true
        setState(Widget.State.PRISTINE)
        hasExpand = false
        // This also turns the focus callback back on after the clear button switched it off. So
        // the callback stays silent only while this method runs.
        enableFocusChangedListener = true
    }
    val text: String
        get() = valueTv.text.toString()
    /**
     * The validator runs with this widget as receiver and the current text as both value and
     * label.
     */
    override fun isValid() = validator.invoke(this, WidgetEntry(text, text))
    override fun isRequired() = required
    override val id: String get() = widgetId

    override fun setEnabled(isEnable: Boolean) {
        super.setEnabled(isEnable)
        // A disabled widget is drawn at half opacity and also made read-only.
        alpha = if (isEnable) 1.0f else 0.5f
        enable(isEnable)
    }

    override fun setValue(value: WidgetEntry) {
        setText(value.value)
    }

    private fun setText(value: CharSequence) {
        valueTv.setText(value, TextView.BufferType.EDITABLE)
    }

    // Set the widget in disable state
    override fun setReadOnly() {
        enable(false)
        visible(
            clearBtn,
            false
        )
    }

    override fun showError(errorMessage: String) {
        errorLabel.text = errorMessage
        setState(Widget.State.ERROR)
    }

    private fun manageTipVisibility(
        isVisible: Boolean,
        message: String
    ) {
        tipLabel.text = message
        visible(tipLabel, isVisible)
        // Hiding the tip collapses the input only when it holds no text.
        if (!isVisible && text.isEmpty()) visible(valueTv, false)
    }

    fun hideTip() {
        manageTipVisibility(false, "")
    }

    fun showTip(message: String) {
        manageTipColorText(R.color.grey_550)
        manageTipVisibility(true, message)
    }

    fun showTipWithTextColorBlue(message: String) {
        manageTipColorText(R.color.ds_color_blue_03)
        manageTipVisibility(true, message)
    }

    override fun getView() = this
}
