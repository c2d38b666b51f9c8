/*
 * Maps the action code strings to enum constants, and turns an unknown code into null.
 */
package com.belvibex.verticals.cars.myaccount.listing.api.responses

enum class Actions(val value: String) {
    Refresh("refresh"),
    ActivateAndPay("activateAndPay"),
    Confirm("confirm"),
    Promote("promote"),
    Edit("edit"),
    Activate("activate"),
    Finish("finish"),
    Remove("remove"),
    Extend("extend"),
    Duplicate("duplicate");

    companion object {
        /**
         * Builds a new value-to-constant map on each call and looks up the exact, case-sensitive
         * string, so "refresh" gives Refresh but "Refresh" gives null.
         */
        fun findType(type: String): Actions? = Actions.values().associate { Pair(it.value, it)}[type]
    }
}
