/*
 * A form field that lets the user pick a date in a DateDialogFragment shown on the given
 * FragmentManager and displays it with the supplied formatter or a fallback pattern. A tap opens
 * the dialog unless the widget is read-only. A picked date goes through onValueSelected, which
 * stores it, updates the label, moves the state to VALID and then calls the value listener. Every
 * state change goes through setState, which sets child visibility and reports the date to the
 * registered callbacks. The clear button resets the date and returns the widget to PRISTINE.
 */
package belvibex.ds.widgets.date

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.miratra.getDrawableFromAttrRes
import com.miratra.getSpannedMandatoryLabel
import com.miratra.inflate
import com.miratra.visible
import com.belvibex.ds.R
import com.views.PrefixSuffixTextView

import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DateWidget
@JvmOverloads
constructor(
    private val widgetId: String,
    private val hint: String,
    private val required: Boolean,
    private val fm: FragmentManager,
    private val dateFormatter: ((Calendar) -> String)?,
    private val validator: (Calendar) -> Boolean = { true },
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context,
    attrs,
    defStyleAttr
), belvibex.ds.widgets.Widget {

    private var dateWidgetRule: DateWidgetRule? = null
    var onValueSelectedListener: ((Widget, Calendar?) -> Unit)? = null
    var onTrackListener: ((Widget, Widget.State) -> Unit)? = null
    private var readOnly: Boolean = false

    private val hintColor = ContextCompat.getColor(context, R.color.widget_value_color)
    private val minHeight = context.resources.getDimensionPixelSize(R.dimen.widget_min_height)

    // These views are looked up lazily because they exist only after init inflates the layout, and
    // init then reaches titleTv through setHint.
    private val titleTv: TextView by lazy { findViewById<TextView>(R.id.titleTv) }
    private val valueTv: PrefixSuffixTextView by lazy { findViewById<PrefixSuffixTextView>(R.id.valueTv) }
    private val clearBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.clearBtn) }
    private val errorLabel: TextView by lazy { findViewById<TextView>(R.id.errorLabel) }

    // notify calls each of these with the widget, the current selectedDate and the new state.
    private val mListeners: MutableList<(Widget, Calendar, Widget.State) -> Unit> = mutableListOf()

    private val sdf =
        SimpleDateFormat(
            "yyyy-MMM-d",
            Locale.getDefault()
        )

    private var enable = true

    // This starts as the current moment, so isValid and notify have a Calendar to work with even
    // before any pick.
    private var selectedDate: Calendar = Calendar.getInstance(TimeZone.getDefault())

    private fun notify(
        value: Calendar,
        state: Widget.State
    ) {
        mListeners.forEach { callback ->
            callback(this, value, state)
        }
    }

    private fun onValueSelected(date: Calendar) {
        selectedDate = date
        showDateLabel(date)
        setState(Widget.State.VALID)
        onValueSelectedListener?.invoke(this, date)
    }

    private fun openDialog() {
        val maxDate = dateWidgetRule?.maxDate
        val minDate = dateWidgetRule?.minDate

        // The tracking listener hears VALID before onValueSelected runs. The rule bounds are
        // passed on as given, or as null when no rule is set.
        DateDialogFragment(
            selectedDate,
            { date ->
                onTrackListener?.invoke(this, Widget.State.VALID)
                onValueSelected(date)
            },
            minDate,
            maxDate
        ).show(fm, "date_picker_select_dialog")
    }

    private fun setHint(hint: CharSequence) {
        titleTv.text = if (isRequired()) {
            getSpannedMandatoryLabel(hint.toString(), hintColor)
        } else {
            hint
        }
    }

    private fun setState(state: Widget.State) {
        when (state) {
            Widget.State.PRISTINE -> {
                titleTv visible true
                valueTv visible false
                clearBtn visible false
                errorLabel visible false
            }
            Widget.State.VALID -> {
                valueTv visible true
                titleTv visible true
                clearBtn visible true
                errorLabel visible false
            }
            // ERROR only reveals the error label and leaves the value and clear button as they
            // were.
            Widget.State.ERROR -> {
                errorLabel visible true
            }
            else -> {}
        }
        // This runs for every state, including those caught by else, and always reports
        // selectedDate. After clear, that is the freshly reset current time.
        notify(selectedDate, state)
    }

    private fun showDateLabel(cal: Calendar) {
        // A null formatter falls back to sdf, which uses the default locale's month abbreviation.
        if (dateFormatter != null) {
            valueTv.text = dateFormatter(cal)
        } else {
            valueTv.text = sdf.format(cal.time)
        }
    }

    override fun clear() {
        // The reset comes first so that the PRISTINE notification carries the new value. The value
        // listener then receives null rather than a Calendar.
        selectedDate =
            Calendar.getInstance(TimeZone.getDefault())
        onClearClickListener(this)
        setState(Widget.State.PRISTINE)
        setHint(hint)
        onValueSelectedListener?.invoke(this, null)
    }

    // With the default validator this is true even when nothing has been picked.
    override fun isValid(): Boolean = validator(selectedDate)

    fun setDate(cal: Calendar) {
        onValueSelected(cal)
    }

    var onClearClickListener: (Widget) -> Unit = {}
    var onClickListener: (Widget) -> Unit = {}

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.alpha = if (enabled) 1.0f else 0.5f
        // Enabling the widget again also clears a read-only flag set earlier by setReadOnly.
        this.readOnly = !enabled
    }

    override fun showError(msg: String) {
        errorLabel.text = msg
        setState(Widget.State.ERROR)
    }

    var values: List<WidgetEntry> = emptyList()

    override val id: String get() = widgetId

    override fun getView(): View = this

    override fun isRequired(): Boolean = required

    override fun setReadOnly() {
        this.readOnly = true
    }

    override fun setValue(entry: WidgetEntry) {
    }

    fun setWidgetRule(value: DateWidgetRule?) {
        this.dateWidgetRule = value
    }

    init {
        inflate(
            R.layout.select_view_layout,
            true
        )
        background = getDrawableFromAttrRes(android.R.attr.selectableItemBackground)
        minimumHeight = minHeight
        setHint(hint)
        // enable is true here, so the widget starts at full opacity and editable.
        setEnabled(enable)
        clearBtn.setOnClickListener {
            if (!readOnly) {
                clear()
            }
        }
        // onClickListener fires on every tap, and only the dialog is blocked in read-only mode.
        setOnClickListener {
            onClickListener(this)
            if (!readOnly) {
                openDialog()
            }
        }
    }
}
