/*
 * Four values a lead's qualification can take, one of them marking the survey close button.
 */
package com.belvibex.messaging.leadqualification

enum class LeadQualification {
    USEFUL,
    MAYBE_USEFUL,
    NOT_USEFUL,
    SURVEY_CLOSE_BUTTON
}
