/*
 * A form field view that shows a title, the labels of the chosen entries, a clear button and an
 * error label, and picks entries through a SelectDialogFragment fed by either a static list or a
 * LiveData source. A click, when not read-only, calls onClickListener and opens the dialog, whose
 * result goes to onValuesSelected to update the text and state. Every state change goes through
 * setState, which calls notify to report the current selection and whether a user action caused
 * it, then resets that flag. Assigning a list drops the LiveData source, and assigning LiveData
 * empties the list, so one source is in use at a time.
 */
package belvibex.ds.widgets.select

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.miratra.getDrawableFromAttrRes
import com.miratra.getSpannedMandatoryLabel
import com.miratra.inflate
import com.miratra.visible
import com.belvibex.ds.R
import com.views.PrefixSuffixTextView
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget

class SelectWidget @JvmOverloads constructor(
        private val widgetId: String,
        private val required: Boolean,
        private val hint: String = "",
        private val title: String = "",
        private val fm: FragmentManager,
        private val validator: (Widget, List<WidgetEntry>) -> Boolean = { _, _ -> true },
        private val isMultiSelect: Boolean = false,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), Widget {

    private val hintColor = ContextCompat.getColor(context, R.color.widget_label_color)

    private val minHeight = context.resources.getDimensionPixelSize(R.dimen.widget_min_height)

    // Looked up on first use, so these views are reached only after init has inflated the layout.
    private val clearBtn by lazy { findViewById<ImageButton>(R.id.clearBtn) }

    private val errorLabel by lazy { findViewById<TextView>(R.id.errorLabel) }

    private val valueTv by lazy { findViewById<PrefixSuffixTextView>(R.id.valueTv) }

    private val titleTv by lazy { findViewById<TextView>(R.id.titleTv) }

    // Read once in init, where isEnabled = enabled runs the setEnabled override and so sets alpha
    // and readOnly.
    private var enabled = true

    var liveData: LiveData<List<WidgetEntry>>? = null
        private set

    var onTrackListener: ((Widget, Widget.State) -> Unit)? = null

    var onValueSelectedListener: (
        (widget: Widget, values: List<WidgetEntry>, state: Widget.State, fromUserIntegration: Boolean) -> Unit
    )? = null

    var onClickListener: (widget: Widget) -> Unit = {}

    var onClearClickListener: (widget: Widget) -> Unit = {}

    var showClearButton = true

    var showTitle = true

    // Clearing liveData here means a later openDialog feeds the dialog from this list.
    var values: List<WidgetEntry> = listOf()
        set(value) {
            field = value
            liveData = null
        }

    var selectedValues: List<WidgetEntry> = listOf()
        private set

    override val id: String get() = widgetId

    override fun getView(): View = this

    var suffix: String = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) valueTv.suffix = value
        }

    // Set by openDialog and by the clear button, passed as fromUserIntegration by notify, then
    // reset there, so programmatic changes report false.
    private var hasUserIntegration = false

    var readOnly = false
        private set

    override fun isRequired(): Boolean = required

    private fun onViewClick(v: View?) {
        if (!readOnly) {
            onClickListener(this)
            openDialog()
        }
    }

    private fun onClearButtonClick(v: View?) {
        if (!readOnly) {
            hasUserIntegration = true
            clear()
        }
    }

    // Appends each label plus ", " and strips the last separator: labels "A" and "B" give "A, B, "
    // and then "A, B"; an empty list gives "".
    private fun buildDisplayLabel(entries: List<WidgetEntry>): String {
        var displayLabel = ""
        entries.forEach { displayLabel += "${it.label}, " }
        return displayLabel.removeSuffix(", ")
    }

    private fun notify(value: List<WidgetEntry>, state: Widget.State) {
        onValueSelectedListener?.invoke(this, value, state, hasUserIntegration)
        hasUserIntegration = false
    }

    // In single-select mode an empty list is not cleared; it moves to VALID with empty text.
    private fun onValuesSelected(values: List<WidgetEntry>) {
        selectedValues = values
        when {
            isMultiSelect && values.isEmpty() -> clear()
            else -> {
                valueTv.text = buildDisplayLabel(values)
                setState(Widget.State.VALID)
            }
        }
    }

    private fun openDialog() {
        hasUserIntegration = true
        // Returns without a dialog when there is neither a non-empty list nor a LiveData source.
        if (liveData == null && values.isEmpty()) return
        val titleColor = ContextCompat.getColor(context, R.color.dialog_title_color)
        val selectedColor = ContextCompat.getColor(context, R.color.brand_color)
        val dividerColor = ContextCompat.getColor(context, R.color.dialog_divider_color)
        val dialog = SelectDialogFragment(hint, title, isMultiSelect = isMultiSelect, selectedValues = selectedValues,
            titleColor = titleColor, selectedColor = selectedColor)
        // The static list takes precedence over LiveData when both could apply.
        if (values.isNotEmpty()) {
            dialog.setValues(values)
        } else {
            dialog.setLiveData(liveData)
        }
        dialog.setOnValueSelectedListener { _, values -> onValuesSelected(values); onTrackListener?.invoke(this, Widget.State.VALID) }
        dialog.show(fm, "select_field_dialog")
    }

    // ERROR only reveals the error label and leaves the other views as they were; every branch
    // still reaches notify.
    private fun setState(state: Widget.State) {
        when (state) {
            Widget.State.PRISTINE -> {
                valueTv.visible(false)
                titleTv.visible(true)
                clearBtn.visible(false)
                errorLabel.visible(false)
            }
            Widget.State.VALID -> {
                valueTv.visible(true)
                titleTv.visible(showTitle)
                // While read-only, the clear button's visibility is left unchanged.
                if (!readOnly) clearBtn.visible(showClearButton)
                errorLabel.visible(false)
            }
            Widget.State.ERROR -> {
                errorLabel.visible(true)
            }
            else -> {}
        }
        notify(selectedValues, state)
    }

    // Order matters: the selection is emptied before PRISTINE, so notify reports an empty list,
    // and the title text returns to the hint.
    override fun clear() {
        selectedValues = emptyList()
        setHint(hint)
        onClearClickListener(this)
        setState(Widget.State.PRISTINE)
    }

    override fun isValid(): Boolean = validator(this, selectedValues)

    // Disabling also makes the widget read-only, which blocks both the dialog and the clear
    // button, and fades it to half opacity.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
        readOnly = !enabled
    }

    fun setHint(hint: CharSequence) {
        // Required fields get the span built by getSpannedMandatoryLabel, coloured with hintColor;
        // others show the hint as given.
        titleTv.text = if (isRequired()) getSpannedMandatoryLabel(hint.toString(), hintColor) else hint
    }

    // Unlike setEnabled(false), this keeps full opacity and the enabled flag.
    override fun setReadOnly() {
        readOnly = true
        clearBtn.visible(false)
    }

    fun setSelectedValue(entry: WidgetEntry) {
        setSelectedValue(listOf(entry))
    }

    fun setText(value: String) {
        titleTv.text = value
    }

    override fun setValue(entry: WidgetEntry) {
        setSelectedValue(entry)
    }

    override fun showError(msg: String) {
        errorLabel.text = msg
        setState(Widget.State.ERROR)
    }

    // Selection from code: hasUserIntegration is normally false here, so listeners receive
    // fromUserIntegration false.
    fun setSelectedValue(entries: List<WidgetEntry>) {
        onValuesSelected(entries)
    }


    fun setValues(value: LiveData<List<WidgetEntry>>) {
        // Assigning values runs its setter, which nulls liveData, so liveData has to be set
        // afterwards.
        values = emptyList()
        liveData = value
    }

    @JvmName("setValuesList")
    fun setValues(value: List<WidgetEntry>) {
        values = value
    }

    // The layout is inflated first because setHint and the click wiring touch the lazily found
    // views; the flag is reset last so setup counts as no user action.
    init {
        inflate(R.layout.select_view_layout, true)
        background = getDrawableFromAttrRes(android.R.attr.selectableItemBackground)
        minimumHeight = minHeight
        setHint(hint)
        isEnabled = enabled
        setOnClickListener(::onViewClick)
        clearBtn.setOnClickListener(::onClearButtonClick)
        hasUserIntegration = false
    }
}
