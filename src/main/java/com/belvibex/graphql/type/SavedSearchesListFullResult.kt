/*
 * Exposes the Apollo ObjectType descriptor named SavedSearchesListFullResult, built with no
 * interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SavedSearchesListFullResult {
  companion object {
    val type = ObjectType.Builder("SavedSearchesListFullResult").build()
  }
}
