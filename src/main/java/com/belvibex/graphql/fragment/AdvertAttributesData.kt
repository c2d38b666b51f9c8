/*
 * Holds a GraphQL fragment result as nested immutable data: an ad's creation time and attributes,
 * plus a layout grouping attribute keys with labels.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class AdvertAttributesData(
  val ad: Ad,
  val layout: Layout
) : Fragment.Data {
  data class Ad(
    val createdAt: Any,
    val attributes: List<Attribute?>
  )

  data class Attribute(
    val key: String?,
    val value: String?,
    val valueLabel: String?,
    val valueSuffix: String?
  )

  data class Layout(
    val __typename: String,
    val onAdLayoutOutput: OnAdLayoutOutput?
  )

  data class OnAdLayoutOutput(
    val groups: List<Group?>
  )

  data class Group(
    val key: String,
    val keyLabel: String?,
    val attributes: List<Attribute1?>
  )

  data class Attribute1(
    val key: String,
    val keyLabel: String?
  )
}
