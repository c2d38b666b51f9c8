package com.norravia.nexus.tokens

/** A token that gives its Compose form (a colour, text style or size). */
interface ComposeUIProviding<T> {
    val composeUi: T
}
