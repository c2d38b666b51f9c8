/*
 * Enumerates the filter screens, each paired with a fixed string value.
 */
package data

enum class FilterScreen(val value: String) {
    LISTING("listing"),
    HOME("home"),
    HOME_EXPERIMENT("home:cars-52402@b")
}
