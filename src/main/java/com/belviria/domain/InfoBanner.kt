package com.belviria.domain

import com.belviria.domain.entities.Field

/**
 * The caller's title becomes the label; the type string is info_banner.
 */
class InfoBanner(title: String) : Field(key = Fields.INFO_BANNER, label = title, type = "info_banner", required = false, validationRules = emptyList())
