/*
 * Sealed lead type with exactly two cases, conversation or call, each holding a string id and a
 * qualification.
 */
package com.belvibex.messaging.leadqualification

sealed class Lead(open val qualification: LeadQualification) {
    data class Conversation(
        val id: String,
        override val qualification: LeadQualification
    ) : Lead(qualification)

    data class Call(
        val id: String,
        override val qualification: LeadQualification
    ) : Lead(qualification)
}
