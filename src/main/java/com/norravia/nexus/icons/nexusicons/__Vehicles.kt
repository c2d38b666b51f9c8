/*
 * Builds VehiclesGroup.AllIcons by joining the lists of two sub-groups, cars first and then
 * motorcycles. The result is cached in this file's private __AllIcons on the first read.
 */
package com.norravia.nexus.icons.nexusicons

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.vehicles.AllIcons
import com.norravia.nexus.icons.nexusicons.vehicles.Cars
import com.norravia.nexus.icons.nexusicons.vehicles.Motorcycles

public val VehiclesGroup.AllIcons: List<ImageVector>
    get() {
        if (__AllIcons != null) {
            return __AllIcons!!
        }
        // The AllIcons read on each sub-group is the one imported from the vehicles package, not
        // this property. Appending emptyList() adds no elements.
        __AllIcons =
            VehiclesGroup.Cars.AllIcons + VehiclesGroup.Motorcycles.AllIcons + emptyList()
        return __AllIcons!!
    }

@Suppress("ObjectPropertyName")
private var __AllIcons: List<ImageVector>? = null

public val NexusIcons.Vehicles: VehiclesGroup
    get() = VehiclesGroup
