/*
 * Value that is made only from a search key, which toString also returns.
 */
package com.belvibex.domain.model.search

data class PlainValue(override val searchKey: String) : Value {
    override val key = ""
    override val name = ""

    override fun toString(): String {
        return searchKey
    }
}
