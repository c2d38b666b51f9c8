/*
 * Stores a chosen location as region id, city id and name.
 */
package data

data class LocationFilterValue(val regionId: String, val cityId: String, val name: String): FilterValue()
