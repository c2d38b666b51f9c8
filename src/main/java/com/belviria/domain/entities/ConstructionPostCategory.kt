/*
 * Pairs an id with a name, and keeps a fixed set of fourteen numeric category ids in the Ids enum,
 * which sub() returns as plain Ints.
 */
package com.belviria.domain.entities

class ConstructionPostCategory(val id: Int, val name: String) {

    /**
     * The id is held in value, not ordinal; for example, WHEEL_EXCAVATORS has ordinal 5 and value
     * 195.
     */
    enum class Ids(val value: Int) {
        MACHINE_ACCESSORIES(33),
        BACKHOE_LOADER(35),
        BULLDOZERS(37),
        CRANES_CRANES_LIFTS(39),
        CRAWLER_EXCAVATORS(43),
        WHEEL_EXCAVATORS(195),
        MINI_EXCAVATORS(197),
        FORKLIFTS(45),
        CHARGERS(51),
        ANOTHER(47),
        GENERATORS(53),
        ROAD_MACHINES(63),
        DUMPERS(97),
        CRUSHERS_AND_SCREENS(41)
    }

    companion object {
        /**
         * Returns every Ids value in declaration order, which is not numeric order: 195 and 197
         * come before 45.
         */
        fun sub(): List<Int> = listOf(
            Ids.MACHINE_ACCESSORIES.value,
            Ids.BACKHOE_LOADER.value,
            Ids.BULLDOZERS.value,
            Ids.CRANES_CRANES_LIFTS.value,
            Ids.CRAWLER_EXCAVATORS.value,
            Ids.WHEEL_EXCAVATORS.value,
            Ids.MINI_EXCAVATORS.value,
            Ids.FORKLIFTS.value,
            Ids.CHARGERS.value,
            Ids.ANOTHER.value,
            Ids.GENERATORS.value,
            Ids.ROAD_MACHINES.value,
            Ids.DUMPERS.value,
            Ids.CRUSHERS_AND_SCREENS.value
        )
    }
}
