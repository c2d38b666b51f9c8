/*
 * Finds an enum constant of T by exact, case-sensitive name, and returns null instead of throwing
 * when none matches.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain.model

inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String): T? =
    T::class.java.run { enumConstants?.find { it.name == name } }
