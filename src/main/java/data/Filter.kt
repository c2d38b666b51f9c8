package data

/**
 * Filter state: contains the info needed to show the filter component.
 * The config's renderAs tells which component is used to render it.
 */
data class Filter(
    val id: String,
    val name: String,
    val groupId: String?,
    val parentId: String?,
    val description: String?,
    val config: DisplayConfig,
    val value: FilterValue? = null,
    val selectedValue: FilterValue? = null
) {
    /**
     * Lists every constructor field by hand; a new field must be added here to appear in this
     * output.
     */
    override fun toString(): String {
        return "Filter(id=$id, name=$name, groupId=$groupId, parentId=$parentId, description=$description, config=$config, value=$value, selectedValue=$selectedValue)"
    }
}
