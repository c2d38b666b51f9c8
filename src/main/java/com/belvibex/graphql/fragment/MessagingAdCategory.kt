/*
 * Fragment data holding an optional category whose id is always present, while name and parentId
 * may be null.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Ad messaging and category information
 */
public data class MessagingAdCategory(
  val category: Category?,
) : Fragment.Data {
  public data class Category(
    val id: Int,
    val name: String?,
    val parentId: Int?,
  )
}
