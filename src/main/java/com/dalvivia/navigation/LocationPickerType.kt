package com.dalvivia.navigation

/**
 * All types locations
 */
enum class LocationPickerType(val value: Int) {
    /**
     * Ordered from broadest to narrowest level; value numbers each level starting at 1.
     */
    REGION(1),
    CITY(2),
    DISTRICT(3)
}
