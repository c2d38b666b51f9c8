/*
 * Links an id to a ConditionType and that condition's string value.
 */
package data

data class FilterCondition(
    val id: String,
    val type: ConditionType,
    val value: String
) {
    override fun toString(): String {
        return "FilterCondition(id=$id, type=$type, value=$value)"
    }
}
