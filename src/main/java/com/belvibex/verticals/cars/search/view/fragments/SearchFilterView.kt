/*
 * Builds the free-text search input for car-part searches from an optional ParameterField. The
 * Builder first collects an optional clear listener and text listener. build() reads them only
 * once, so they must be added before it is called. It then creates a CarPartsInputTextWidget
 * tagged with the query key, prefilled with the field's value, and routes typed text into the
 * field and the text listener.
 */
package com.belvibex.verticals.cars.search.view.fragments

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase
import com.belvibex.verticals.base.widgets.v2.parts.CarPartsBaseView
import com.belvibex.verticals.base.widgets.v2.parts.adapter.CarPartsInputTextWidget
import com.belvibex.verticals.cars.R

class SearchFilterView {

    companion object {
        /**
         * Set as the widget's tag to mark the input as the free-text query parameter.
         */
        const val KEY_PARAM_NAME = "q"
    }

    /**
     * A null parameterField makes the input start empty, and typing then reaches only the text
     * listener.
     */
    data class Builder(val context:Context,val parameterField:ParameterField?) {

        var onClearListener: CarsInputBase.OnClearListener? = null

        var onTextChangedListener:OnTextChangedListener? = null

        fun addOnClearListener(onClearListener: CarsInputBase.OnClearListener):Builder{
            this.onClearListener = onClearListener
            return this
        }

        fun addOnTextChangedListener(onTextChangedListener:OnTextChangedListener):Builder{
            this.onTextChangedListener = onTextChangedListener
            return this
        }

        /**
         * A null field and a null value both give an empty string, so the widget never starts with
         * a null value.
         */
        private fun getParameterValue(): String {
            return parameterField?.value ?: ""
        }



        fun build():CarPartsBaseView{

            val inputTextWidget =  CarPartsInputTextWidget(context)
            inputTextWidget.tag = KEY_PARAM_NAME
            inputTextWidget.title = context.getString(R.string.car_parts_search_legend)
            inputTextWidget.setValue(getParameterValue())

            inputTextWidget.setOpenSearchMode(true)
            inputTextWidget.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Empty text, such as after deleting the last character, is skipped. The field
                    // keeps its previous value and the listener is not called.
                    if (s != null && s.length != 0) {
                        if(parameterField != null){
                            parameterField.setValue(inputTextWidget.value)
                        }
                        // The field, which may be null, is attached to the widget on each
                        // non-empty change rather than at build time.
                        inputTextWidget.paramField = parameterField

                        onTextChangedListener?.onTextChanged(s.toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Only a listener added before build() is applied; adding one afterwards does not
            // reach this widget.
            onClearListener?.let {
                inputTextWidget.setOnClearListener(it)
            }


            inputTextWidget.setDisableShifting(true)

            return inputTextWidget
        }
    }

    interface OnTextChangedListener {
        fun onTextChanged(query: String)
    }

}
