package com.belviria.infrastructure.net.atlas.mapper

import com.belviria.domain.SingleValue
import com.belviria.infrastructure.net.atlas.mappers.VersionMapper

/**
 * The version is sent as the key of the chosen entry.
 */
class OtoVersionMapper : VersionMapper {
    override fun mapVersionValue(value: SingleValue): String = value.value.key
}
