/*
 * Keeps form values in a map keyed by string id and tells every registered listener about each set
 * or removal, passing null as the value when one is removed.
 */
package com.belviria.presentation

import com.belviria.domain.Value
import javax.inject.Inject

class ValuesHolder @Inject constructor() {

    private val valuesMap: MutableMap<String, Value<*>> = mutableMapOf()
    /**
     * Read-only view of the same map, so callers see later changes without being able to edit it.
     */
    val values: Map<String, Value<*>> = valuesMap
    private val changedListeners: MutableList<(id: String, value: Value<*>?) -> Unit> = mutableListOf()

    fun addValueChangedListener(listener: (id: String, value: Value<*>?) -> Unit) {
        changedListeners.add(listener)
    }

    /**
     * Empties the map without calling any listener.
     */
    fun clear() {
        valuesMap.clear()
    }

    fun getValue(id: String): Value<*> {
        // Throws a NullPointerException when the id has no value; use mightGetValue when absence
        // is expected.
        return valuesMap[id]!!
    }

    inline fun <reified T> getValueAs(id: String): T {
        return getValue(id) as T
    }

    inline fun <reified T> getValueAsOptional(id: String): T? {
        return mightGetValue(id) as T?
    }

    fun hasValue(id: String): Boolean {
        return valuesMap.containsKey(id)
    }

    fun hasValues(vararg ids: String): Boolean {
        return ids.all(this::hasValue)
    }

    fun mightGetValue(id: String): Value<*>? {
        return valuesMap[id]
    }

    fun removeValue(id: String) {
        valuesMap.remove(id)
        // Listeners are called even if the id had no value.
        changedListeners.forEach { it(id, null) }
    }

    fun setValue(id: String, value: Value<*>) {
        valuesMap[id] = value
        changedListeners.forEach { it(id, value) }
    }
}
