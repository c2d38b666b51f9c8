/*
 * Enumerates the three attachment kinds of the schema, AUDIO, DOCUMENT and IMAGE, with UNKNOWN__
 * taking any other name.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class AttachmentType(val rawValue: String) {
    AUDIO("AUDIO"),

    DOCUMENT("DOCUMENT"),

    IMAGE("IMAGE"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
        "AttachmentType",
        listOf("AUDIO", "DOCUMENT", "IMAGE")
    )

        fun knownValues(): Array<AttachmentType> = arrayOf(
        AUDIO, 
        DOCUMENT, 
        IMAGE
    )

        /**
         * Matches rawValue exactly and case-sensitively, so "image" maps to UNKNOWN__, not IMAGE.
         */
        fun safeValueOf(rawValue: String): AttachmentType = AttachmentType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
