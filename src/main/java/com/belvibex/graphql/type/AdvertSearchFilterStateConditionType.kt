/*
 * Maps the four filter-state condition names of the GraphQL schema to Kotlin constants, with
 * UNKNOWN__ standing in for any name not listed.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class AdvertSearchFilterStateConditionType(val rawValue: String) {
    EMPTY("EMPTY"),

    HAS_MANY("HAS_MANY"),

    IS("IS"),

    NOT_EMPTY("NOT_EMPTY"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
        "AdvertSearchFilterStateConditionType",
        listOf("EMPTY", "HAS_MANY", "IS", "NOT_EMPTY")
    )

        fun knownValues(): Array<AdvertSearchFilterStateConditionType> = arrayOf(
        EMPTY, 
        HAS_MANY, 
        IS, 
        NOT_EMPTY
    )

        /**
         * Scans every constant, UNKNOWN__ included, by rawValue; an unlisted name such as
         * "CONTAINS" falls back to UNKNOWN__ instead of throwing as valueOf would.
         */
        fun safeValueOf(rawValue: String): AdvertSearchFilterStateConditionType = AdvertSearchFilterStateConditionType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
