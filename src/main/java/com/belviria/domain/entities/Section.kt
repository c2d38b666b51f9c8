/*
 * Bundles an identified, titled list of fields with one SectionType value.
 */
package com.belviria.domain.entities

import com.belviria.domain.SectionId

data class Section(
    val id: SectionId,
    val title: String,
    val type: SectionType,
    val fields: List<Field>,
    val code: String = ""
)
