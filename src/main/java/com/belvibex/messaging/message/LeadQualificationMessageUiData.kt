/*
 * Holds a centered message that shows lead qualification options alongside the current
 * qualification, which may be absent.
 */
package com.belvibex.messaging.message

import android.view.Gravity
import com.belvibex.messaging.leadqualification.LeadQualification
import java.util.Date

data class LeadQualificationMessageUiData(
    override val date: Date,
    override val displayDate: String,
    override val gravity: Int = Gravity.CENTER,
    val leadQualification: LeadQualification?,
    val options: List<LeadQualification>
) : MessageUiData("", date, displayDate, gravity)
