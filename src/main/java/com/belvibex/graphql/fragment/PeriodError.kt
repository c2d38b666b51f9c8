/*
 * Holds an error's optional message and error code as fragment data.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class PeriodError(
  val message: String?,
  val errorCode: String?,
) : Fragment.Data
