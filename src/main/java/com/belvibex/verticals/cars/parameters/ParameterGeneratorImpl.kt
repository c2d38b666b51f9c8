/*
 * Implements ParameterGenerator, holding the ParameterProvider its definitions come from.
 */
package com.belvibex.verticals.cars.parameters

class ParameterGeneratorImpl(private val parameterProvider: ParameterProvider) : ParameterGenerator
