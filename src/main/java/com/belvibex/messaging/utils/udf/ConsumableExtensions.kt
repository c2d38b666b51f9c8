/*
 * Wraps any value, null included, in a Consumable through its constructor.
 */
package com.belvibex.messaging.utils.udf

fun <T> T.consumable(): Consumable<T> = Consumable(this)
