/*
 * Holds one selectable search option. Its string form joins key, name and searchKey with colons.
 */
package com.belvibex.domain.model.search

data class SelectValue(
        override val key: String,
        override val name: String,
        override val searchKey: String
) : Value {
    override fun toString(): String = "$key:$name:$searchKey"
}
