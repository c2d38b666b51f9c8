package com.belviria.domain.strategies

import com.belviria.domain.entities.Section

/**
 * Drops the fields a market does not ask for from a form's sections.
 */
interface PostingRemoveFields {
    fun removeFields(sections: List<Section>): List<Section>
}
