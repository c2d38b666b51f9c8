package belvibex.ds.widgets

import android.view.View
import belvibex.ds.form.WidgetEntry

/**
 * A form field of the posting form: its id, view, value checks and error display.
 */
interface Widget {
    val id: String

    fun getView(): View

    fun isRequired(): Boolean

    fun isValid(): Boolean

    fun showError(msg: String)

    fun clear()

    fun setValue(entry: WidgetEntry)

    fun setReadOnly()

    fun setEnabled(enabled: Boolean)

    /** Where a field stands: untouched, holding a valid value, or showing an error. */
    enum class State {
        PRISTINE,
        VALID,
        ERROR
    }
}

/** The widget's view, read as a property. */
val Widget.view: View
    get() = getView()
