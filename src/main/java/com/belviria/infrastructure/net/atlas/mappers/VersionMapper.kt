package com.belviria.infrastructure.net.atlas.mappers

import com.belviria.domain.SingleValue

/**
 * What the chosen version is sent as in the ad's parameters.
 */
interface VersionMapper {
    fun mapVersionValue(value: SingleValue): String
}
