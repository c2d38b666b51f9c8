/*
 * Reads the contact reasons as [ContactReason!]!, a non-null list of non-null leaf values with no
 * sub-selections. An empty list is still valid.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.ContactReason

public object GetContactReasonsQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "advertGetContactReasons",
      type = ContactReason.type.notNull().list().notNull()
    ).build()
  )
}
