@file:JvmName("StringJoinKt")

package com

/**
 * The items joined by the separator, in order; an empty or missing list gives "".
 */
fun join(separator: String, items: Iterable<Any?>?): String = items?.joinToString(separator) ?: ""
