/*
 * Exposes the Apollo ObjectType descriptor named SavedSearchesListFullOutput, built with no
 * interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SavedSearchesListFullOutput {
  companion object {
    val type = ObjectType.Builder("SavedSearchesListFullOutput").build()
  }
}
