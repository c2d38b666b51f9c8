/*
 * Checkbox field with id Fields.ACRYLIC and a fixed title, setting neither isRequired nor
 * validation rules.
 */
package com.belviria.domain

import com.belviria.domain.entities.CheckboxField

class Akrl: CheckboxField(
    id = Fields.ACRYLIC,
    title = "Akrl(niemetalizowany)"
)
