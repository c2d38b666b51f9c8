/*
 * Holds a fragment with a required benefits wrapper and an optional package listing benefit
 * strings; the wrapper's optional list pairs a benefit type with an expiry flag.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class Benefits(
  public val benefits: Benefits1,
  public val `package`: Package?,
) : Fragment.Data {
  public data class Benefits1(
    public val benefitsSubscriptionGet: List<BenefitsSubscriptionGet>?,
  )

  public data class BenefitsSubscriptionGet(
    public val benefit: Benefit?,
    public val validity: Validity?,
  )

  public data class Benefit(
    public val type: String,
  )

  public data class Validity(
    public val isExpired: Boolean?,
  )

  public data class Package(
    public val benefits: List<String>?,
  )
}
