package com.norravia.nexus.tokens

/** A token that gives its resolved value for the current theme and screen size. */
interface ValueProviding<T> {
    val valueType: T
}
