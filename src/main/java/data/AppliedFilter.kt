/*
 * Pairs an id and an optional group id with the FilterValue chosen for it.
 */
package data

data class AppliedFilter(
    val id: String,
    val groupId: String?,
    val value: FilterValue
) {
    override fun toString(): String {
        return "AppliedFilter(id=$id, groupId=$groupId, value=$value)"
    }
}
