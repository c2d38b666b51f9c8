/*
 * Exposes the Apollo ObjectType descriptor named SavedSearchesAppliedFilterOutput, built with no
 * interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SavedSearchesAppliedFilterOutput {
  companion object {
    val type = ObjectType.Builder("SavedSearchesAppliedFilterOutput").build()
  }
}
