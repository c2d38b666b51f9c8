package com.belvibex.domain

/**
 * Small key/value store: plain entries and, under separate keys, secured (encrypted) entries.
 */
interface KeyValueStorage {
    fun clear()

    operator fun get(key: String): String?

    fun getBoolean(key: String): Boolean

    fun getSecured(key: String): String?

    fun put(key: String, value: String)

    fun put(key: String, value: Boolean)

    fun putSecured(key: String, value: String)

    fun remove(key: String)

    fun removeSecured(key: String)
}
