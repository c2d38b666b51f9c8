/*
 * Gives each sort the string passed to the ranking calls. RECENT passes null.
 */
package com.belvibex.verticals.cars.myaccount.ranking.repository

enum class Sort(val sort: String?) {
    RECENT(null),
    PRICE("price");

    fun value() = sort
}
