/*
 * Input pair of type and value strings, both required and non-null.
 */
package com.belvibex.graphql.type

data class CharacteristicsFilterInput(
  val type: String,
  val value: String
)
