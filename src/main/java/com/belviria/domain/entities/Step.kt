/*
 * One step: a list of sections, with a title that may be omitted.
 */
package com.belviria.domain.entities

data class Step(val title: String = "", val sections: List<Section>)
