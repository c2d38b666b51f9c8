/*
 * Exposes the Apollo ObjectType descriptor named SavedSearchesAppliedFilterLabelOutput, built with
 * no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SavedSearchesAppliedFilterLabelOutput {
  companion object {
    val type = ObjectType.Builder("SavedSearchesAppliedFilterLabelOutput").build()
  }
}
