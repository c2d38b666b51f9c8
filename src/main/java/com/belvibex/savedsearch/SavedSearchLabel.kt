/*
 * Holds one saved search label as three strings: code, label and value.
 */
package com.belvibex.savedsearch

data class SavedSearchLabel(val code: String, val label: String, val value: String)
