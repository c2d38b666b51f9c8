/*
 * Holds the status strings that ResponseStatus matches, with two accepted spellings per outcome.
 */
@file:JvmName("ResponseStatusKt")

package com.belvibex.verticals.base.data.net.responses

const val STATUS_SUCCESS = "success"
const val STATUS_SUCCESS_2 = "ok"
const val STATUS_ERROR = "error"
const val STATUS_ERROR2 = "nok"
