/*
 * Exposes cars and motorcycles as singleton subgroups reached from VehiclesGroup, each with an
 * AllIcons list. The car list is built on first read and stored in a private field, while the
 * motorcycle list is empty.
 */
package com.norravia.nexus.icons.nexusicons.vehicles

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.icons.nexusicons.VehiclesGroup
import com.norravia.nexus.icons.nexusicons.vehicles.cars.Estate
import com.norravia.nexus.icons.nexusicons.vehicles.cars.Hatchback
import com.norravia.nexus.icons.nexusicons.vehicles.cars.Mpv

object CarsGroup

object MotorcyclesGroup

public val VehiclesGroup.Cars: CarsGroup
    get() = CarsGroup

public val VehiclesGroup.Motorcycles: MotorcyclesGroup
    get() = MotorcyclesGroup

/** The car body icons, in alphabetical order, built on first read. */
public val CarsGroup.AllIcons: List<ImageVector>
    get() {
        if (__carsAllIcons != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a
            // null check.
            return __carsAllIcons!!
        }
        // The first read evaluates each of the three car icon properties once to fill the list,
        // and later reads reuse it.
        __carsAllIcons = listOf(
            CarsGroup.Estate,
            CarsGroup.Hatchback,
            CarsGroup.Mpv,
        )
        return __carsAllIcons!!
    }

@Suppress("ObjectPropertyName")
private var __carsAllIcons: List<ImageVector>? = null

/** The motorcycle group has no icons yet. */
public val MotorcyclesGroup.AllIcons: List<ImageVector>
    get() = emptyList()
