/*
 * Contact details input where only email is required; person and phone default to absent.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class AdvertContactInput(
  public val person: Optional<String?> = Optional.Absent,
  public val email: String,
  public val phone: Optional<String?> = Optional.Absent,
)
