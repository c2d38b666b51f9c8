/*
 * One search filter, given as a required name and string value pair.
 */
package com.belvibex.graphql.type



public data class AdvertSearchFilterInput(
  public val name: String,
  public val value: String,
)
