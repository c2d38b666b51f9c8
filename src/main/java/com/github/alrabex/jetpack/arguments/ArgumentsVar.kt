/*
 * Property delegate for stored arguments. It forwards reads and writes to ArgumentsVarDelegate and
 * turns a missing value into an error.
 */
package com.github.alrabex.jetpack.arguments

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ArgumentsVar<T, V>(
    private val clazz: Class<V>,
    private val adapter: Adapter<V>?,
    private val source: Any,
    private val name: String?,
    private val defaultValue: V?
) : ReadWriteProperty<T, V> {

    /**
     * An explicit adapter wins. Otherwise one is built from clazz.
     */
    private val delegate = ArgumentsVarDelegate(adapter ?: createTypeAdapterFor(clazz), source, name, defaultValue)

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        val value = delegate.getValue(thisRef, property)
        // A null read throws IllegalArgumentException naming the custom key, or the property name
        // when none was given.
        return requireNotNull(value) { "Key ${name ?: property.name} is missed" }
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        delegate.setValue(thisRef, property, value)
    }
}
