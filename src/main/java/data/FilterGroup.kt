/*
 * Bundles a named group of filters with an optional display config.
 */
package data

data class FilterGroup(
    val id: String,
    val name: String,
    val description: String? = null,
    val config: DisplayConfig?,
    val filters: List<Filter>
)
