/*
 * One applied saved search filter, given as a required name and value string.
 */
package com.belvibex.graphql.type



public data class SavedSearchesAppliedFilter(
  public val name: String,
  public val value: String,
)
