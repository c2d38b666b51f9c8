package com.belvibex.domain.model.search

/**
 * One selectable value of a filter; searchKey is what goes into the search query.
 */
interface Value {
    val key: String
    val name: String
    val searchKey: String

    companion object {
        /**
         * Reads a value back from its string form: "key:name:searchKey" (see SelectValue) gives a
         * SelectValue, anything without two colons a PlainValue of that search key.
         */
        fun fromString(value: String): Value {
            val first = value.indexOf(':')
            val last = value.lastIndexOf(':')
            return if (first >= 0 && last > first) {
                SelectValue(value.substring(0, first), value.substring(first + 1, last), value.substring(last + 1))
            } else {
                PlainValue(value)
            }
        }
    }
}
