/*
 * Wraps a single required string value for use inside ParameterInput.
 */
package com.belvibex.graphql.type



public data class ParameterValueInput(
  public val value: String,
)
