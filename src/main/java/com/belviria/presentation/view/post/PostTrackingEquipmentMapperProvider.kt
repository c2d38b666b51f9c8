/*
 * A function object that builds a new PostTrackingEquipmentMapper on each invocation, so no two
 * calls share an instance.
 */
package com.belviria.presentation.view.post

import com.belviria.presentation.viewmodel.mappers.PostTrackingEquipmentMapper

internal object PostTrackingEquipmentMapperProvider : () -> PostTrackingEquipmentMapper {

    override fun invoke(): PostTrackingEquipmentMapper {
        return PostTrackingEquipmentMapper()
    }
}
