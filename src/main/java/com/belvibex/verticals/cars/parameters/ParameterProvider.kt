package com.belvibex.verticals.cars.parameters

/**
 * The newer callers' name for [ParametersProvider]; one implementation serves both.
 */
interface ParameterProvider : ParametersProvider
