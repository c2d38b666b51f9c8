package com.belviria.domain.entities

import com.belviria.domain.Value

/**
 * Value<*> lets one list hold characteristics whose values differ in type.
 */
data class Characteristic(val id: String, val value: Value<*>)
