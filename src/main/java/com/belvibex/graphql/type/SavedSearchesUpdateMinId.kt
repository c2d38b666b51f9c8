/*
 * Groups three required non-null strings, id, minId and atlasId, with value equality.
 */
package com.belvibex.graphql.type

data class SavedSearchesUpdateMinId(
  val id: String,
  val minId: String,
  val atlasId: String,
)
