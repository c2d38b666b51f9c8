/*
 * Loan simulation input holding credit and instalments as plain required integers.
 */
package com.belvibex.graphql.type



public data class LoanSimulationInput(
  public val credit: Int,
  public val instalments: Int,
)
