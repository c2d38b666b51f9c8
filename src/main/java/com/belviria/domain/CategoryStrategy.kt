package com.belviria.domain

import com.belviria.domain.entities.Section

/**
 * Builds one category's posting form step on the caller's thread.
 */
interface CategoryStrategy {
    fun run(step: Int): List<Section>
}
