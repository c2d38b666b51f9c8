/*
 * Serves the definitions held by ParametersController through ParameterProvider, and so through
 * ParametersProvider too. Each getter reads the controller's field anew on every call instead of
 * keeping its own copy.
 */
package com.belvibex.verticals.cars.parameters

import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.data.parameters.Parameter
import com.belvibex.verticals.base.data.parameters.Range
import com.belvibex.verticals.base.data.parameters.Value
import com.belvibex.verticals.base.data.parameters.ViewParameter

/**
 * Parameter definitions as downloaded from the i2 API and held by ParametersController.
 */
class ParametersRemoteProvider(private val parametersController: ParametersController) : ParameterProvider {
    /**
     * A null controller field comes back as an empty list, so callers never get null; the four
     * getters below follow the same rule.
     */
    override fun parameters(): List<Parameter> = parametersController.params ?: emptyList()
    override fun ranges(): List<Range> = parametersController.ranges ?: emptyList()
    override fun values(): List<Value> = parametersController.values ?: emptyList()
    override fun viewParameters(): List<ViewParameter> = parametersController.viewParameters ?: emptyList()
    override fun viewValues(): List<Value> = parametersController.viewValues ?: emptyList()
}
