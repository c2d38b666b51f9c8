/*
 * Search ordering input; field and sort default to Absent and may also be null.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

data class ConversationsSearchOrderBy(
  val field: Optional<ConversationsSearchOrderByField?> = Optional.Absent,
  val sort: Optional<ConversationsSearchOrderBySortFirstOrLast?> = Optional.Absent
)
