/*
 * Stores an enum in a Bundle by its constant name and restores it by name lookup.
 */
package com.github.alrabex.jetpack.arguments

import android.os.Bundle

internal class EnumAdapter(val clazz: Class<Enum<*>>) : Adapter<Enum<*>> {
    /**
     * A missing key or an unknown name finds no constant and throws.
     */
    override operator fun get(bundle: Bundle, name: String): Enum<*> = clazz.enumConstants.find { it?.name == bundle.getString(name) }
        ?: throw IllegalArgumentException("\"$name\" is not a constant in \"${clazz.name}\"")

    override operator fun set(bundle: Bundle, name: String, value: Enum<*>) = bundle.putString(name, value.name)
}
