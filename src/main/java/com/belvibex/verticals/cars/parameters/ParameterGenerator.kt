package com.belvibex.verticals.cars.parameters

/**
 * Builds form parameters from the definitions of a ParameterProvider.
 */
interface ParameterGenerator
