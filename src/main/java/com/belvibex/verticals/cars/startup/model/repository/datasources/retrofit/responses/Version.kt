/*
 * Holds three optional integer version numbers; it is Serializable, and each field defaults to
 * null when not supplied.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses

import java.io.Serializable

data class Version(
    val startup: Int? = null,
    val categoryTree: Int? = null,
    val parameters: Int? = null
) : Serializable
