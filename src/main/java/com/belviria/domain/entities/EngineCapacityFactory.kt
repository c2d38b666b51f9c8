package com.belviria.domain.entities

/**
 * Builds the engine capacity field: a select when values exist, free text otherwise.
 */
interface EngineCapacityFactory {
    fun create(): Field
    fun create(hasValues: Boolean): Field
}
