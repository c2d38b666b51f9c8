/*
 * Exposes the Apollo ObjectType descriptor named SavedSearchesListOutput, built with no
 * interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SavedSearchesListOutput {
  companion object {
    val type = ObjectType.Builder("SavedSearchesListOutput").build()
  }
}
