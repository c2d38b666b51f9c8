/*
 * Event a lead-qualification survey row raises when its button is clicked, carrying the clicked
 * qualification.
 */
package com.belvibex.messaging.ui.conversation.rv

import com.belvibex.messaging.leadqualification.LeadQualification

sealed class LeadQualificationSurveyEvent {
    data class SurveyButtonClicked(
        val leadQualification: LeadQualification
    ) : LeadQualificationSurveyEvent()
}
