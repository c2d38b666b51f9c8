/*
 * Data holder for a breadcrumb whose levels live in one semicolon-joined string.
 */
package com.selvino.infrastructure.db.entities

data class PartsBreadcrumbEntity(
    val id: Long = 0,
    val part: String = "",
    val count: String = "",
    var levelsAsString: String = ""
) {

    /**
     * Derived from levelsAsString on each access: ["x","y"] is stored as "x;y", and an empty
     * string reads back as no levels.
     */
    var levels: List<String>
        get() {
            val levels: List<String> = if (levelsAsString.isEmpty()) {
                emptyList()
            } else {
                levelsAsString.split(";")
            }
            return levels
        }
        set(levels) {
            levelsAsString = levels.joinToString(";")
        }
}
