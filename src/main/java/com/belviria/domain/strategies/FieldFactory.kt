/*
 * Maps a field id string to a Field for the cars form. Most ids are turned into a Field by calling
 * its constructor directly. VIN, engine power, engine capacity and mileage are built through
 * injected factories instead. Any id without a branch returns null, and callers such as
 * buildCarDetailsSection must handle that by skipping the field. An id is matched by equality
 * against the Fields constants in order, and the first match wins.
 */
package com.belviria.domain.strategies

import com.belviria.domain.Damaged
import com.belviria.domain.Description
import com.belviria.domain.DoorCount
import com.belviria.domain.Fields
import com.belviria.domain.Fuel
import com.belviria.domain.Gearbox
import com.belviria.domain.Imported
import com.belviria.domain.Make
import com.belviria.domain.Model
import com.belviria.domain.NewUsed
import com.belviria.domain.Rhd
import com.belviria.domain.Title
import com.belviria.domain.Version
import com.belviria.domain.Year
import com.belviria.domain.entities.EngineCapacityFactory
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.PostCategory
import com.belviria.domain.factories.EnginePowerFactory
import com.belviria.domain.factories.MileageFactory
import com.belviria.domain.factories.VinFactory
import javax.inject.Inject

class FieldFactory @Inject constructor(
    private val vinFactory: VinFactory,
    private val mileageFactory: MileageFactory,
    private val enginePowerFactory: EnginePowerFactory,
    private val engineCapacityFactory: EngineCapacityFactory
) {

    /**
     * Constructor branches give a new instance on every call. What the factory branches return
     * depends on those factories.
     */
    fun get(id: String): Field? {
        return when {
            Fields.NEW_USED == id -> NewUsed()
            Fields.IMPORTED == id -> Imported()
            Fields.DAMAGED == id -> Damaged()
            // The VIN factory is always given the cars category id, whatever the caller's category
            // is.
            Fields.VIN == id -> vinFactory.create(PostCategory.Ids.CARS.value)
            Fields.YEAR == id -> Year()
            Fields.MAKE == id -> Make()
            Fields.MODEL == id -> Model()
            Fields.FUEL == id -> Fuel()
            Fields.ENGINE_POWER == id -> enginePowerFactory.create()
            Fields.ENGINE_CAPACITY == id -> engineCapacityFactory.create()
            Fields.DOOR_COUNT == id -> DoorCount()
            Fields.GEARBOX == id -> Gearbox()
            Fields.VERSION == id -> Version()
            // The mileage factory is always called with false.
            Fields.MILEAGE == id -> mileageFactory.create(false)
            Fields.DESCRIPTION == id -> Description()
            Fields.TITLE == id -> Title()
            Fields.RHD == id -> Rhd()
            else -> null
        }
    }
}
