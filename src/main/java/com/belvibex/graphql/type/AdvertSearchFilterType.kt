/*
 * Lists the eighteen filter kinds of the schema's AdvertSearchFilterType enum, keeping each raw
 * string beside its constant so response strings map back to it.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class AdvertSearchFilterType(val rawValue: String) {
    CHECKBOX("CHECKBOX"),

    INPUT("INPUT"),

    LOCATION("LOCATION"),

    RADIO("RADIO"),

    RANGE("RANGE"),

    SELECT("SELECT"),

    SWITCH("SWITCH"),

    CHIPS("CHIPS"),

    TOGGLE("TOGGLE"),

    FILES("FILES"),

    TEXTAREA("TEXTAREA"),

    DATE("DATE"),

    PRICE("PRICE"),

    PHONE("PHONE"),

    BRANDPROGRAM("BRANDPROGRAM"),

    GROUPEXPAND("GROUPEXPAND"),

    GROUPCOLLAPSE("GROUPCOLLAPSE"),

    SELECTTREE("SELECTTREE"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
          /**
           * Schema descriptor whose name list must stay in step with the constants; it leaves out
           * UNKNOWN__, which exists only on the client side.
           */
          val type: EnumType = EnumType(
        "AdvertSearchFilterType",
        listOf("CHECKBOX", "INPUT", "LOCATION", "RADIO",
            "RANGE", "SELECT", "SWITCH", "CHIPS", "TOGGLE", "FILES", "TEXTAREA",
            "DATE", "PRICE", "PHONE", "BRANDPROGRAM", "GROUPEXPAND", "GROUPCOLLAPSE", "SELECTTREE")
    )

        /**
         * Returns a new array of the eighteen schema-backed constants in declaration order,
         * UNKNOWN__ excluded.
         */
        fun knownValues(): Array<AdvertSearchFilterType> = arrayOf(
        CHECKBOX, 
        INPUT, 
        LOCATION, 
        RADIO, 
        RANGE, 
        SELECT, 
        SWITCH, 
        CHIPS, 
        TOGGLE, 
        FILES, 
        TEXTAREA, 
        DATE, 
        PRICE, 
        PHONE, 
        BRANDPROGRAM, 
        GROUPEXPAND, 
        GROUPCOLLAPSE, 
        SELECTTREE
    )

        /**
         * Linear match on rawValue; an unlisted name such as "SLIDER" yields UNKNOWN__ rather than
         * an exception.
         */
        fun safeValueOf(rawValue: String): AdvertSearchFilterType = AdvertSearchFilterType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
