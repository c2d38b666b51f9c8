/*
 * Pairs a validator key with an optional integer parameter that defaults to null.
 */
package com.belviria.domain.entities

import com.belviria.domain.validators.ValueValidator

data class ValidationRule(val key: ValueValidator.Validators, val value: Int? = null)
