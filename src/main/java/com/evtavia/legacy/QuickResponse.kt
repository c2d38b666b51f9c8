/*
 * Value type that holds the text of one quick response.
 */
package com.evtavia.legacy

data class QuickResponse(val value: String)
