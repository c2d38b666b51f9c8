package com.daltatix.anticorruption

/**
 * Event names for tracking are built from filter query templates, which may hold brackets or
 * other marks ("filter_enum_damaged[0]_valid"); tracked names keep only lower-case letters,
 * digits and single underscores ("filter_enum_damaged_0_valid").
 */
class SearchTrackingTransformations {
    fun hygieneEvent(eventName: String): String =
        eventName.lowercase()
            .replace(Regex("[^a-z0-9_]+"), "_")
            .replace(Regex("_+"), "_")
            .trim('_')
}
