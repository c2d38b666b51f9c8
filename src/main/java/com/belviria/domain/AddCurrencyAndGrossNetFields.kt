package com.belviria.domain

import com.belviria.domain.entities.Section
import com.belviria.domain.utils.addField

/**
 * Adds the currency and gross/net fields to the price section; subclasses may build it otherwise.
 */
open class AddCurrencyAndGrossNetFields {

    fun run(sections: List<Section>): List<Section> =
        sections.map { if (it.id.value == SectionId.PriceSectionId.value) buildPriceSection(it) else it }

    open fun buildPriceSection(section: Section): Section =
        section.copy(fields = section.fields.toMutableList().addField(Currency(), 1).addField(GrossNet(), 2))
}
