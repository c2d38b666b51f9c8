/*
 * Exposes the Apollo ObjectType descriptor named SavedSearchesListResult, built with no
 * interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SavedSearchesListResult {
  companion object {
    val type = ObjectType.Builder("SavedSearchesListResult").build()
  }
}
