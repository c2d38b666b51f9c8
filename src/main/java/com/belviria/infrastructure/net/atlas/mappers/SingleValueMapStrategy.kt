package com.belviria.infrastructure.net.atlas.mappers

import com.miratra.onlyNumbers
import com.belviria.domain.Fields
import com.belviria.domain.SingleValue

/**
 * Strategy to map a single selectable input with possible values [SingleValue].
 */
class SingleValueMapStrategy(private val versionMapper: VersionMapper,
                             private val noParamFields: Set<String>
) : ValueMapperStrategy<SingleValue, String> {


    /**
     * Add the version label of [value] to the parameters [convertedValues]
     */
    private fun extractVersionLabel(convertedValues: MutableMap<String, String>, value: SingleValue): Map<String, String> {
        // This writes into the map it is given and returns that same map.
        convertedValues["data[param_${Fields.VERSION_LABEL}]"] = value.value.label
        return convertedValues
    }

    /**
     * Map/extract the version value [value] and convert to the result [id]
     */
    private fun mapVersion(id: String, value: SingleValue): Map<String, String> {
        // A key matching CAN_NOT_SEE_MY_VERSION in any letter case sends only that flag as "true",
        // with no version id or label.
        val hasNoVersion = value.value.key.equals(Fields.CAN_NOT_SEE_MY_VERSION, ignoreCase = true)
        return when {
            hasNoVersion -> {
                mapOf("data[param_${Fields.CAN_NOT_SEE_MY_VERSION}]" to hasNoVersion.toString())
            }
            else -> extractVersionLabel(mutableMapOf("data[param_$id]" to versionMapper.mapVersionValue(value),
                    "data[param_${Fields.CAN_NOT_SEE_MY_VERSION}]" to "false"), value)
        }
    }

    /**
     * Map to be sent to the back-end the current selectable value [value] from the [id]
     */
    override fun map(id: String, value: SingleValue): Map<String, String> {
        return when {
            // Price and currency both nest under data[param_price], the amount at index 1 and the
            // currency under its own field id.
            id == Fields.PRICE -> {
                mapOf("data[param_price][1]" to value.value.key.onlyNumbers())
            }
            id == Fields.CURRENCY -> {
                mapOf("data[param_price][$id]" to value.value.key)
            }
            id == Fields.VERSION -> {
                mapVersion(id, value)
            }
            else -> {
                // Ids listed in noParamFields are sent without the "param_" prefix, e.g. data[id]
                // rather than data[param_id].
                val key = if(noParamFields.contains(id)) "data[$id]" else "data[param_$id]"
                mapOf(key to value.value.key)
            }
        }
    }

}
