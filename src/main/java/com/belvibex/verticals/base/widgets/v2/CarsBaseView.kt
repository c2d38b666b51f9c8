/*
 * Gives form widgets a LinearLayout base for CarsBaseWidget where most calls do nothing and the
 * value, error and validation queries return empty or false. It stores the bound ParameterField,
 * the listeners, a list of dependent field names and one forwarded TextWatcher, so subclasses only
 * override what they show. setParameterField passes the field's value through the overridable
 * setValue, which lets a subclass display it.
 */
package com.belvibex.verticals.base.widgets.v2

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase

@StabilityInferred(parameters = 0)
open class CarsBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CarsBaseWidget {

    /**
     * Field names in insertion order without duplicates; touchDependentFields reads them to notify
     * the interface.
     */
    private val dependentFields: ArrayList<String> = arrayListOf()
    var paramField: ParameterField? = null
    var onChangeListener: CarsInputBase.OnChangeListener? = null
    var stateChangedListener: CarsInputBase.OnStateChangedListener? = null
    var clearListener: CarsInputBase.OnClearListener? = null
    private var dependentFieldsInterface: CarsInputBase.DependentFieldsInterface? = null
    /**
     * Only stored here; a subclass must forward its own text events to it, or it never fires.
     */
    var mCallbackWatcher: TextWatcher? = null

    override fun validate(): Boolean {
        return false
    }

    override fun hide() {
        //not needed
    }

    override fun show() {
        //not needed
    }

    override fun isError(): Boolean = false

    override fun getError(): String = ""

    override fun setTitleVisible(visible: Boolean) {
        //not needed
    }

    override fun setValue(value: String) {
        //not needed
    }

    override fun clear() {
        //not needed
    }

    override fun reaplyMarkState() {
        //not needed
    }

    override fun showError(msg: String?) {
        //not needed
    }

    override fun showMessage(message: String?) {
        //not needed
    }

    /**
     * Nothing happens until an interface is set. Each listed name gets one call with the bound
     * field, so paramField must be set first or getParameterField throws.
     */
    override fun touchDependentFields() {
        if (dependentFieldsInterface != null) {
            for (field in dependentFields) {
                dependentFieldsInterface?.touchDependentField(getParameterField(), field)
            }
        }
    }

    override fun isCollapsedInHomepage(): Boolean = false

    override fun setReadOnly(readOnly: Boolean) {
        //not needed
    }

    /**
     * Throws NullPointerException if called before a non-null field is set.
     */
    override fun getParameterField(): ParameterField = paramField!!

    override fun setParameterField(parameterField: ParameterField?) {
        paramField = parameterField
        // A null field, or a field with no value, is shown as an empty string.
        setValue(parameterField?.value ?: "")
    }

    override fun addDependentField(dependentField: String?) {
        // A name already in the list is skipped; a null name passes this check and then throws on
        // the non-null assertion.
        if (!dependentFields.contains(dependentField)) {
            dependentFields.add(dependentField!!)
        }
    }

    /**
     * Returns the stored list itself, so a caller's changes alter what touchDependentFields walks.
     */
    override fun getDependentFields(): ArrayList<String> = dependentFields

    override fun setDependentFieldsInterface(dependentFieldsInterface: CarsInputBase.DependentFieldsInterface?) {
        this.dependentFieldsInterface = dependentFieldsInterface
    }

    override fun getValue(): String = ""

    override fun setDefaultValue() {
        //not needed
    }

    override fun setIsClearable(isClearable: Boolean) {
        //not needed
    }

    override fun onClearBtnClick() {
        //not needed
    }

    fun setOnClearListener(onClearListener: CarsInputBase.OnClearListener) {
        this.clearListener = onClearListener
    }

    override fun setMandatoryVisibilityEnabled(enabled: Boolean) {
        //not needed
    }

    override fun setMandatoryVisibilityEnabledWithoutRefresh(enable: Boolean) {
        //not needed
    }

    override fun setCarsTracker(carsTracker: CarsTracker?) {
        //not needed
    }

    override fun getMainView(): View = this

    override fun setDisableShifting(disableShifting: Boolean) {
        //not needed
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        // Replaces any earlier watcher; only one is held.
        mCallbackWatcher = watcher
    }
}
