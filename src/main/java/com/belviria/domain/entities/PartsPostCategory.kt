/*
 * Models a parts category as an id and a name, with fixed numeric ids for its nine subcategories.
 */
package com.belviria.domain.entities

class PartsPostCategory(
    val id: Int,
    val name: String
) {

    enum class Ids(val value: Int) {
        CAR_PARTS(163),
        MOTORBIKES_PARTS(165),
        TRUCK_PARTS(167),
        AGRICULTURAL_PARTS(179),
        DAMAGE_VEHICLE_PARTS(171),
        CONSTRUCTION_PARTS(181),
        COMMERCIAL_PARTS(169),
        ALL_IN_PARTS(161),
        OTHERS(173)
    }

    companion object {

        /**
         * Lists every Ids value, but not in declaration order (TRUCK_PARTS before
         * MOTORBIKES_PARTS); new entries must be added by hand.
         */
        fun sub(): List<Int> = listOf(
            Ids.CAR_PARTS.value,
            Ids.TRUCK_PARTS.value,
            Ids.MOTORBIKES_PARTS.value,
            Ids.DAMAGE_VEHICLE_PARTS.value,
            Ids.AGRICULTURAL_PARTS.value,
            Ids.ALL_IN_PARTS.value,
            Ids.OTHERS.value,
            Ids.CONSTRUCTION_PARTS.value,
            Ids.COMMERCIAL_PARTS.value
        )
    }
}
