/*
 * Builds a new collapsible contact section on each call, with location, phone number, email and
 * name fields in that order; it needs no dependencies, so its injectable constructor is empty.
 */
package com.belviria.domain.strategies

import com.belviria.domain.Email
import com.belviria.domain.Location
import com.belviria.domain.Name
import com.belviria.domain.PhoneNumber
import com.belviria.domain.SectionId
import com.belviria.domain.entities.Section
import com.belviria.domain.entities.SectionType
import javax.inject.Inject

class ContactSectionFactory @Inject constructor() {
    fun create(): Section {
        return Section(
            SectionId.ContactSectionId,
            "Łączność",
            SectionType.COLLAPSIBLE,
            listOf(
                Location(),
                PhoneNumber(),
                Email(),
                Name()
            )
        )
    }
}
