package com.norravia.nexus.tokens.designtoken

import com.norravia.nexus.tokens.ValueProviding

/** A described token with no single value (e.g. a shadow). */
interface CoreDesignTokenJunction : DesignTokenDescribing

/** A described token that resolves to one value of type [T]. */
interface DesignTokenDescribingJunction<T> : DesignTokenDescribing, ValueProviding<T>

/** A token with one value per screen size; [valueType] picks the current one. */
interface ResponsiveDesignToken<T> : ValueProviding<T> {
    val small: T
    val medium: T
    val large: T
}
