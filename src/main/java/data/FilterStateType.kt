/*
 * Lists the two state types a filter can have: disabled or open.
 */
package data

enum class FilterStateType {
    DISABLE,
    OPEN
}
