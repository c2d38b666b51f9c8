package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Only __typename is known of this fragment: no document, selection or caller in the tree names
 * another of its fields.
 */
public data class AdvertAsCard(
  public val __typename: String,
) : Fragment.Data
