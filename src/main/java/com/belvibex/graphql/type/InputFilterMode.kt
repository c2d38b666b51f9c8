/*
 * Maps the GraphQL InputFilterMode enum to Kotlin constants whose rawValue matches the schema
 * strings. safeValueOf turns an unrecognised string into UNKNOWN__ rather than failing.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class InputFilterMode(val rawValue: String) {
    DECIMAL("DECIMAL"),

    NUMERIC("NUMERIC"),

    TEXT("TEXT"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema list and knownValues both leave out UNKNOWN__, because it exists only on the
         * client side.
         */
        val type: EnumType = EnumType("InputFilterMode", listOf("DECIMAL", "NUMERIC", "TEXT"))

        fun knownValues(): Array<InputFilterMode> = arrayOf(
            DECIMAL,
            NUMERIC,
            TEXT,
        )

        /**
         * Scans every constant, UNKNOWN__ included. For example, "TEXT" gives TEXT and "OTHER"
         * gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): InputFilterMode {
            for (value in InputFilterMode.values()) {
                if (value.rawValue == rawValue) {
                    return value
                }
            }
            return UNKNOWN__;
        }
    }
}
