package com.belvibex.verticals.base.widgets.v2.parts

/**
 * The query parameters of a car parts search, name to value.
 */
open class SearchParameters {
    var parameters: MutableMap<String, String> = LinkedHashMap()
}
