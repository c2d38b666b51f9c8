/*
 * Declares the optional generation select field, which has no validation rules.
 */
package com.belviria.domain

import com.belviria.domain.entities.SelectField

class Generation() : SelectField(id = Fields.GENERATION, title = "Generacja", isRequired = false, validationRules = emptyList())
