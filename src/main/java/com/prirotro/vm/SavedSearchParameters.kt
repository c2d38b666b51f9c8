/*
 * Holds the chosen saved search's id, atlasId and params process-wide.
 */
package com.prirotro.vm

object SavedSearchParameters {
    var id = ""
    var atlasId = ""
    var params: List<Pair<String, String>> = listOf()
}
