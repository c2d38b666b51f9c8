/*
 * Groups required non-null id and atlasId strings with a required Boolean notify flag.
 */
package com.belvibex.graphql.type

data class SavedSearchesUpdateNotify(
  val id: String,
  val notify: Boolean,
  val atlasId: String,
)
