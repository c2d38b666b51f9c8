/*
 * Immutable value of four text fields, with a shared all-empty instance and a static factory that
 * Java callers can use.
 */
package com.belvibex.verticals.cars.stats.common.entities

data class Summary(val description: String, val info: String = "", val amount: String, val variation: String = "") {

    companion object {

        @JvmStatic
        val EMPTY = create("", "", "", "")

        @JvmStatic
        fun create(description: String, info: String, amount: String, variation: String): Summary {
            return Summary(description, info, amount, variation)
        }
    }

}
