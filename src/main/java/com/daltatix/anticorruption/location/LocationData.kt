package com.daltatix.anticorruption.location

/**
 * A location kept by [LocationLegacyService] for a category: its legacy search keys and values.
 */
data class LocationData(val values: Map<String, String>)
