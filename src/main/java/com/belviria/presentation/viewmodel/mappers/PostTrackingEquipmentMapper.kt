package com.belviria.presentation.viewmodel.mappers

import com.belviria.domain.SectionId

/**
 * Knows which form fields are equipment (the features, additional equipment and security
 * sections); those are tracked as equipment switched on or off rather than as filled fields.
 */
class PostTrackingEquipmentMapper {

    private val equipmentIds = mutableSetOf<String>()

    /** Fields of any other section are not equipment. */
    fun addSection(sectionId: Int, fieldIds: List<String>) {
        if (sectionId in EQUIPMENT_SECTIONS) equipmentIds.addAll(fieldIds)
    }

    fun shouldHandleEquipmentTracking(widgetId: String): Boolean = widgetId in equipmentIds

    private companion object {
        val EQUIPMENT_SECTIONS = setOf(
            SectionId.FeaturesSectionId.value,
            SectionId.AdditionalEquipment.value,
            SectionId.Security.value
        )
    }
}
