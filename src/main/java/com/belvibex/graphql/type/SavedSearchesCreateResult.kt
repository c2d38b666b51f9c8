/*
 * Exposes the Apollo ObjectType descriptor named SavedSearchesCreateResult, built with no
 * interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SavedSearchesCreateResult {
  companion object {
    val type = ObjectType.Builder("SavedSearchesCreateResult").build()
  }
}
