/*
 * Rendering settings for a Filter: component type, input mode, suffix and multiplicity.
 */
package data

data class DisplayConfig(
    val hasMultiple: Boolean?,
    val suffix: String?,
    val renderAs: FilterType,
    val inputMode: InputMode
)
