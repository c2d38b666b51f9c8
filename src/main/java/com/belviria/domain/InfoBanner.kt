/*
 * Declares a non-input banner field of type "info_banner", whose caller supplies the title.
 */
package com.belviria.domain

import com.belviria.domain.entities.Field

class InfoBanner(title: String) : Field(id = Fields.INFO_BANNER, title = title, type = "info_banner", isRequired = false, validationRules = emptyList())
