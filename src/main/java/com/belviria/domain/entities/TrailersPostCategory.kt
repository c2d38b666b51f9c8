/*
 * Holds a trailer category's id and name, together with the fixed numeric ids of the trailer
 * categories. Ids ties each constant to its numeric value, and sub() copies all 21 of those values
 * into a plain list of Int.
 */
package com.belviria.domain.entities

class TrailersPostCategory(val id: Int, val name: String) {
    /**
     * Values are sparse and not in numeric order, so read value rather than ordinal: CAMPING has
     * ordinal 0 but value 69.
     */
    enum class Ids(val value: Int) {
        CAMPING(69),
        OTHER_TRAILERS(11),
        SEMIS(77),
        CAR_TRAILERS(101),
        CONSTRUCTION_TRAILERS(103),
        FLATBED_TILT_SEMIS(115),
        TEMPERATURE_CONTROLLED_SEMIS(117),
        SEMI_TRAILERS(202),
        TANK_SEMIS(119),
        CAR_CARRIER_SEMIS(121),
        LOW_FLOOR_SEMIS(123),
        CONTAINER_SEMIS(125),
        DUMP_SEMIS(127),
        FLAT_TILT_TRAILERS(129),
        TEMPERATURE_CONTROLLED_TRAILERS(131),
        TANK_TRAILERS(133),
        CAR_CARRIER_TRAILERS(135),
        CATERING_TRAILERS(137),
        CONTAINER_TRAILERS(139),
        TRAILER_ACCESSORIES(201),
        /**
         * TRAILERS appears in sub() alongside the other twenty values.
         */
        TRAILERS(9)
    }

    /**
     * sub() builds a new list on each call, in its own order rather than enum order; a constant
     * added to Ids is not added here automatically.
     */
    companion object {
        /**
         * Subcategory Trailers IDs
         */
        fun sub(): List<Int> = listOf(
            Ids.CAMPING.value,
            Ids.OTHER_TRAILERS.value,
            Ids.SEMIS.value,
            Ids.CAR_TRAILERS.value,
            Ids.CONSTRUCTION_TRAILERS.value,
            Ids.FLATBED_TILT_SEMIS.value,
            Ids.TEMPERATURE_CONTROLLED_SEMIS.value,
            Ids.SEMI_TRAILERS.value,
            Ids.TANK_SEMIS.value,
            Ids.CAR_CARRIER_SEMIS.value,
            Ids.LOW_FLOOR_SEMIS.value,
            Ids.CONTAINER_SEMIS.value,
            Ids.DUMP_SEMIS.value,
            Ids.FLAT_TILT_TRAILERS.value,
            Ids.CAR_CARRIER_TRAILERS.value,
            Ids.TEMPERATURE_CONTROLLED_TRAILERS.value,
            Ids.TANK_TRAILERS.value,
            Ids.CATERING_TRAILERS.value,
            Ids.CONTAINER_TRAILERS.value,
            Ids.TRAILER_ACCESSORIES.value,
            Ids.TRAILERS.value
        )
    }
}
