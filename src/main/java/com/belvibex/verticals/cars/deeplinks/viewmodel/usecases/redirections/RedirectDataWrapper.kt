/*
 * Carries the id and identification handed to redirections, both defaulting to empty strings.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

data class RedirectDataWrapper(
    val id: String = "",
    val identification: String = ""
)
