/*
 * Extends CarsBaseView with a map of parameter fields that callers fill by key.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import android.content.Context
import android.util.AttributeSet

import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.widgets.v2.CarsBaseView

open class CarPartsBaseView(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarsBaseView(context, attrs, defStyleAttr) {

    val parameters: HashMap<String, ParameterField> = HashMap()

    /**
     * Reusing a key replaces the earlier field.
     */
    fun setParameter(key: String, parameter: ParameterField) {
        parameters[key] = parameter
    }

}
