/*
 * Describes, as Apollo compiled selections, the fields the viewer query asks for: the user's id,
 * display name, type and e-mail, and the inbox's unread-message count.
 */
package com.belvibex.auth.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Counter
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Inbox
import com.belvibex.graphql.type.User
import com.belvibex.graphql.type.UserType
import com.belvibex.graphql.type.Viewer

/**
 * Each private list is the child selection of the field built from it; only __root is public.
 */
public object ViewerQuerySelections {
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "displayName", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "userType", type = UserType.type).build(),
    CompiledField.Builder(name = "email", type = GraphQLString.type).build()
  )

  private val __unreadMessages: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "units", type = GraphQLInt.type).build()
  )

  private val __inbox: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "unreadMessages", type = Counter.type).selections(__unreadMessages).build()
  )

  /**
   * The user field is typed non-null, so a viewer in a response must carry it; inbox may be
   * absent.
   */
  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "user", type = User.type.notNull()).selections(__user).build(),
    CompiledField.Builder(name = "inbox", type = Inbox.type).selections(__inbox).build()
  )

  /**
   * The top level of the query is a nullable viewer that holds user and inbox.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "viewer", type = Viewer.type).selections(__viewer).build()
  )
}
