/*
 * Holds a truck category's id and name, together with the fixed numeric ids of the truck
 * categories. Ids ties each of its 20 constants to a numeric value, and sub() returns those values
 * as a list of Int.
 */
package com.belviria.domain.entities

class TrucksPostCategory(val id: Int, val name: String) {
    /**
     * Values are sparse and unordered: CONTAINER is 147, while its neighbours are 89 and 107.
     */
    enum class Ids(val value: Int) {
        CEMENT_MIXERS(59),
        BUSES(67),
        OTHERS(75),
        PULLING_HEADS(81),
        TEMPERATURE_CONTROLLED(85),
        CRANE_TRUCKS(87),
        LOAD_TRUCKS(89),
        CONTAINER(147),
        SOFT_SHELL(107),
        CEMENT_INJECTORS(109),
        TANKS(111),
        CAR_CARRIER(141),
        BUILT_IN(143),
        GARBAGE_TRUCKS(91),
        DROPSIDE(153),
        SPECIAL(155),
        SET(157),
        HOOK(159),
        TRUCK_ACCESSORIES(199),
        ALL_TRUCKS(57);
    }

    /**
     * sub() lists all twenty Ids values in declaration order, ALL_TRUCKS included; a new constant
     * must be added here by hand.
     */
    companion object {
        /**
         * Subcategory Truck IDs
         */
        fun sub(): List<Int> = listOf(
            Ids.CEMENT_MIXERS.value,
            Ids.BUSES.value,
            Ids.OTHERS.value,
            Ids.PULLING_HEADS.value,
            Ids.TEMPERATURE_CONTROLLED.value,
            Ids.CRANE_TRUCKS.value,
            Ids.LOAD_TRUCKS.value,
            Ids.CONTAINER.value,
            Ids.SOFT_SHELL.value,
            Ids.CEMENT_INJECTORS.value,
            Ids.TANKS.value,
            Ids.CAR_CARRIER.value,
            Ids.BUILT_IN.value,
            Ids.GARBAGE_TRUCKS.value,
            Ids.DROPSIDE.value,
            Ids.SPECIAL.value,
            Ids.SET.value,
            Ids.HOOK.value,
            Ids.TRUCK_ACCESSORIES.value,
            Ids.ALL_TRUCKS.value
        )
    }
}
