/*
 * Describes, as a tree of compiled field selections, what a wallet query reads: from the viewer
 * down to the wallet's balance, its credits with their expiry, and a page of movements. Each
 * private list holds the fields picked on one object type, and a parent field attaches a child
 * list through selections(). The lists are declared leaf-first because an object's properties
 * initialize in textual order, so a child list must exist before the parent's initializer reads
 * it. Only __root is public, and it heads the tree.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLFloat
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Viewer
import com.belvibex.graphql.type.Wallet
import com.belvibex.graphql.type.WalletCredit
import com.belvibex.graphql.type.WalletCreditExpireDate
import com.belvibex.graphql.type.WalletMovement
import com.belvibex.graphql.type.WalletMovements

public object WalletMovementsQuerySelections {
  /**
   * Read under each credit's expireDate; both of its fields are required.
   */
  private val __expireDate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isExpired",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timeStamp",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __credits: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "expireDate",
      type = WalletCreditExpireDate.type
    ).selections(__expireDate).build()
  )

  /**
   * Fields of each movement: the two ids may be null, and the rest are required.
   */
  private val __movements: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sessionId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "adId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * The movements list may itself be null, but no item in it may be.
   */
  private val __movementsGet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "page",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "totalPages",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "totalMovements",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "movements",
      type = WalletMovement.type.notNull().list()
    ).selections(__movements).build()
  )

  /**
   * Unlike movements, credits is a required list of required items, while movementsGet may be null
   * as a whole.
   */
  private val __wallet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "balance",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "credits",
      type = WalletCredit.type.notNull().list().notNull()
    ).selections(__credits).build(),
    CompiledField.Builder(
      name = "movementsGet",
      type = WalletMovements.type
    ).selections(__movementsGet).build()
  )

  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallet",
      type = Wallet.type.notNull()
    ).selections(__wallet).build()
  )

  /**
   * viewer may be null, yet a viewer that is present must carry a wallet.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer",
      type = Viewer.type
    ).selections(__viewer).build()
  )
}
