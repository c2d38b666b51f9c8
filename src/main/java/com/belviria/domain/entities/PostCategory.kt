/*
 * Models a post category as an id and a name, with fixed ids and the group of ids that count as
 * parts.
 */
package com.belviria.domain.entities

class PostCategory(
    val id: Int,
    val name: String
) {

    enum class Ids(val value: Int) {
        CARS(29),
        MOTORBIKES(65),
        PARTS(163),
        MOTORBIKES_PARTS(165),
        DELIVERY_VEHICLE_PARTS(169),
        TRUCK_PARTS(167),
        AGRICULTURAL_PARTS(179),
        CONSTRUCTION_PARTS(181),
        VEHICLE_PARTS(171),
        OTHER_PARTS(173),
        AGRO(1),
        TRAILERS(9),
        CONSTRUCTION(31),
        TRUCKS(57),
        COMMERCIAL(73)
    }

    /**
     * PARTS_SUBCATEGORIES holds eight ids from 163 to 181; 161 is absent, so isParts(161) is
     * false.
     */
    enum class SubCategoriesIds(val values: List<Int>) {
        PARTS_SUBCATEGORIES(
            listOf(
                Ids.PARTS.value,
                Ids.MOTORBIKES_PARTS.value,
                Ids.DELIVERY_VEHICLE_PARTS.value,
                Ids.TRUCK_PARTS.value,
                Ids.AGRICULTURAL_PARTS.value,
                Ids.CONSTRUCTION_PARTS.value,
                Ids.VEHICLE_PARTS.value,
                Ids.OTHER_PARTS.value
            )
        )
    }

    companion object {

        /**
         * Compares strings, so "65" matches but "065" or " 65" do not.
         */
        fun isMotorbikes(id: String): Boolean =
            id == Ids.MOTORBIKES.value.toString()

        /**
         * For example, isParts(167) is true because TRUCK_PARTS is listed, and isParts(29) is
         * false.
         */
        fun isParts(id: Int): Boolean =
            SubCategoriesIds.PARTS_SUBCATEGORIES.values.contains(id)
    }
}
