/*
 * Maps each build flavour, by constant name, to the category ids for which vehicle history may be
 * shown.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain.model

enum class FlavourCategories(flavour: String) {
    OTOMOTO("otomoto") {
        override fun fetchFlavourCategories() =
            listOf(
                "29",
                "65",
                "73"
            )
    },
    AUTOVIT("autovit") {
        override fun fetchFlavourCategories() =
            listOf(
                "29",
                "65",
                "81"
            )
    },
    STANDVIRTUAL("standvirtual") {
        override fun fetchFlavourCategories() =
            listOf(
                "29"
            )
    };

    /**
     * Each constant overrides this with its own fixed list. Ids are compared as strings, so "29"
     * matches only that exact text.
     */
    abstract fun fetchFlavourCategories(): List<String>
}
