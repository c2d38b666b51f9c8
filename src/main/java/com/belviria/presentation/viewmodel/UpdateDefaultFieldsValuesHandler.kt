/*
 * Copies values from earlier characteristics into the initial values of matching form specs in the
 * history section. Only the ids listed in characteristicsWithDefaultValues are copied, and nothing
 * happens when either list is empty.
 */
package com.belviria.presentation.viewmodel

import com.belviria.domain.Fields
import com.belviria.domain.SectionId
import com.belviria.domain.entities.Characteristic
import com.belviria.presentation.view.form.SectionSpec
import javax.inject.Inject

class UpdateDefaultFieldsValuesHandler @Inject constructor() {

    private val characteristicsWithDefaultValues by lazy {
        listOf(Fields.VENDORS_WARRANTY_VALID_UNTIL_DATE)
    }

    private fun updateSpec(
        targetSpec: String,
        sectionToLook: Int,
        characteristics: List<Characteristic>,
        specs: List<SectionSpec>
    ) {
        // Finds the child spec whose id equals targetSpec inside the first section whose id is
        // sectionToLook, and yields null if either one is missing.
        val spec = specs.firstOrNull {
            it.id == sectionToLook
        }?.children
            ?.firstOrNull {
                it.id == targetSpec
            }
        val value = characteristics.firstOrNull {
            it.id == targetSpec
        }?.value

        // A missing characteristic or a null value leaves the spec's existing initial value
        // unchanged.
        if (value != null) {
            spec?.initialValue = value
        }
    }

    fun updateFromPreviousCharacteristicsValues(
        characteristics: List<Characteristic>,
        specs: List<SectionSpec>
    ) {
        if (specs.isNotEmpty() && characteristics.isNotEmpty()) {
            characteristicsWithDefaultValues.forEach { characteristicId ->
                updateSpec(characteristicId, SectionId.HistorySectionId.value, characteristics, specs)
            }
        }
    }
}
