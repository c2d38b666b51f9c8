/*
 * Holds one saved search as read from a response: two identifiers, a notify flag, a result count,
 * and two lists of label pairs, each with its own nested value type.
 */
package com.belvibex.savedsearch.impl.fragment

import com.apollographql.apollo3.api.Fragment

data class SavedSearchData(
  val id: String,
  val atlasId: String,
  val notify: Boolean,
  val searchResultsCount: Int,
  val labels: List<Label>,
  val atlasLabels: List<AtlasLabel>
) : Fragment.Data {
  data class Label(
    val name: String,
    val nameLabel: String,
    val valueLabel: String
  )

  data class AtlasLabel(
    val atlasNameLabel: String,
    val atlasValueLabel: String
  )
}
