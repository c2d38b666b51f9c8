/*
 * Exposes the Apollo ObjectType descriptor named SavedSearchesResult, built with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SavedSearchesResult {
  companion object {
    val type = ObjectType.Builder("SavedSearchesResult").build()
  }
}
