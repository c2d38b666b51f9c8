/*
 * Exposes the Apollo ObjectType descriptor named SavedSearchesTotalCountOutput, built with no
 * interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SavedSearchesTotalCountOutput {
  companion object {
    val type = ObjectType.Builder("SavedSearchesTotalCountOutput").build()
  }
}
