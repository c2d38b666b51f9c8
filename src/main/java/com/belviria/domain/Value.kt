/*
 * Defines a mutable typed value and its label/key Entry pair.
 */
package com.belviria.domain

interface Value<T> {
    data class Entry(val label: String, val key: String)

    var value: T
}
