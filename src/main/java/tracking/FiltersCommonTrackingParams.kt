/*
 * Common parameters attached to every filter tracking event.
 */
package tracking

data class FiltersCommonTrackingParams(
    val catL1Id: String,
    val touchPointPage: String,
)
