/*
 * Models a heavy machinery category as an id and a name, with fixed numeric ids for its
 * subcategories. The Ids enum maps each subcategory name to its integer id. The companion's sub()
 * flattens those into a plain list of ints for callers that only need the ids.
 */
package com.belviria.domain.entities

class HeavyMachinePostCategory(
    val id: Int,
    val name: String
) {

    /**
     * Ids are sparse and unordered (3, 99, 15, ...), so compare by value, not by ordinal or
     * position.
     */
    enum class Ids(val value: Int) {
        TRACTORS(3),
        COMBINES(99),
        TILLING(15),
        PLOWS(183),
        FERTILIZING(17),
        HARVESTING(19),
        FRONT_LOADERS(185),
        HAY_BALING(21),
        SPRAYING(23),
        CULTIVATING(13),
        FORESTRY(113),
        OTHERS(5),
        ANIMAL_FARMING(7),
        AGRICULTURAL_TRAILERS(175),
        AGRICULTURAL_MACHINERY_ACCESSORIES(187),
        TELESCOPIC_LOADERS_MINI_LOADERS(189),
        MANURE_SPREADERS(191),
        FORAGE(193)
    }

    companion object {

        /**
         * Returns all eighteen Ids values in declaration order; the list is written by hand, so a
         * new enum entry stays out until added here too.
         */
        fun sub(): List<Int> =
            listOf(
                Ids.TRACTORS.value,
                Ids.COMBINES.value,
                Ids.TILLING.value,
                Ids.PLOWS.value,
                Ids.FERTILIZING.value,
                Ids.HARVESTING.value,
                Ids.FRONT_LOADERS.value,
                Ids.HAY_BALING.value,
                Ids.SPRAYING.value,
                Ids.CULTIVATING.value,
                Ids.FORESTRY.value,
                Ids.OTHERS.value,
                Ids.ANIMAL_FARMING.value,
                Ids.AGRICULTURAL_TRAILERS.value,
                Ids.AGRICULTURAL_MACHINERY_ACCESSORIES.value,
                Ids.TELESCOPIC_LOADERS_MINI_LOADERS.value,
                Ids.MANURE_SPREADERS.value,
                Ids.FORAGE.value
            )
    }
}
