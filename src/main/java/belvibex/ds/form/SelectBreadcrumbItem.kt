/*
 * Holds a select breadcrumb as its list of level names plus part and count strings.
 */
package belvibex.ds.form

data class SelectBreadcrumbItem(
    val levels: List<String> = listOf(),
    val part: String = "",
    val count: String = ""
)
