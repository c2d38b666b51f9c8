/*
 * Converts the JSON response of the wallet-movements query into WalletMovementsQuery model objects
 * and back. Each nested object has its own adapter. Parsing starts at Data and goes down from
 * viewer to wallet, then into credits (each with an expireDate) and into movementsGet and its
 * movements. The obj(), list() and nullable() wrappers pick the child adapter for each level of
 * nesting. Every fromJson gathers fields into local nullable variables while the reader yields
 * known names, then builds the model and asserts required fields with !!. Every toJson writes the
 * same names in a fixed order.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.WalletMovementsQuery

object WalletMovementsQuery_ResponseAdapter {
  object Data : Adapter<WalletMovementsQuery.Data> {
    /**
     * selectName returns the index of a name in this list, so each when branch below must use the
     * same index as its name here; adding a field means adding both a name and a branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletMovementsQuery.Data {
      var viewer: WalletMovementsQuery.Viewer? = null
      // The loop fills whichever known field comes next, in any order, and stops at the first
      // result that matches no branch, through else -> break.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // viewer may be JSON null or absent; either way Data is built with viewer = null.
          0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletMovementsQuery.Data(
        viewer = viewer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletMovementsQuery.Data
    ) {
      // Only name/value pairs are written here; the enclosing object braces come from the caller,
      // as obj() supplies them for the nested adapters.
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  object Viewer : Adapter<WalletMovementsQuery.Viewer> {
    val RESPONSE_NAMES: List<String> = listOf("wallet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletMovementsQuery.Viewer {
      var wallet: WalletMovementsQuery.Wallet? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // wallet has no nullable() wrapper, and if the key never appears the !! below throws
          // NullPointerException instead of building a Viewer.
          0 -> wallet = Wallet.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletMovementsQuery.Viewer(
        wallet = wallet!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletMovementsQuery.Viewer
    ) {
      writer.name("wallet")
      Wallet.obj().toJson(writer, customScalarAdapters, value.wallet)
    }
  }

  object Wallet : Adapter<WalletMovementsQuery.Wallet> {
    val RESPONSE_NAMES: List<String> = listOf("balance", "credits", "movementsGet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletMovementsQuery.Wallet {
      // balance and credits are asserted with !! below, while movementsGet stays null when it is
      // absent or null.
      var balance: Double? = null
      var credits: List<WalletMovementsQuery.Credit>? = null
      var movementsGet: WalletMovementsQuery.MovementsGet? = null
      while(true) {
        // Key order does not matter: for {"credits":[],"balance":2.0} selectName gives 1, then 0,
        // and both locals are filled before the loop ends.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> balance = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and passes each element through Credit's adapter; an empty
          // array yields an empty list, which passes the !! check.
          1 -> credits = Credit.obj().list().fromJson(reader, customScalarAdapters)
          2 -> movementsGet = MovementsGet.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return WalletMovementsQuery.Wallet(
        balance = balance!!,
        credits = credits!!,
        movementsGet = movementsGet
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletMovementsQuery.Wallet
    ) {
      writer.name("balance")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.balance)
      writer.name("credits")
      // Fields are written back in the RESPONSE_NAMES order, whatever order they were read in.
      Credit.obj().list().toJson(writer, customScalarAdapters, value.credits)
      writer.name("movementsGet")
      MovementsGet.obj().nullable().toJson(writer, customScalarAdapters, value.movementsGet)
    }
  }

  object Credit : Adapter<WalletMovementsQuery.Credit> {
    val RESPONSE_NAMES: List<String> = listOf("amount", "expireDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletMovementsQuery.Credit {
      var amount: Double? = null
      var expireDate: WalletMovementsQuery.ExpireDate? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both Credit fields are optional, so a Credit object with neither key still parses, to
          // amount = null and expireDate = null.
          0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> expireDate = ExpireDate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return WalletMovementsQuery.Credit(
        amount = amount,
        expireDate = expireDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletMovementsQuery.Credit
    ) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("expireDate")
      ExpireDate.obj().nullable().toJson(writer, customScalarAdapters, value.expireDate)
    }
  }

  object ExpireDate : Adapter<WalletMovementsQuery.ExpireDate> {
    val RESPONSE_NAMES: List<String> = listOf("isExpired", "timeStamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletMovementsQuery.ExpireDate {
      var isExpired: Boolean? = null
      var timeStamp: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isExpired and timeStamp are both asserted with !! below; timeStamp is kept as the raw
          // string, with no date parsing here.
          0 -> isExpired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> timeStamp = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletMovementsQuery.ExpireDate(
        isExpired = isExpired!!,
        timeStamp = timeStamp!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletMovementsQuery.ExpireDate
    ) {
      writer.name("isExpired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isExpired)
      writer.name("timeStamp")
      StringAdapter.toJson(writer, customScalarAdapters, value.timeStamp)
    }
  }

  object MovementsGet : Adapter<WalletMovementsQuery.MovementsGet> {
    val RESPONSE_NAMES: List<String> = listOf("page", "totalPages", "totalMovements",
        "movements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletMovementsQuery.MovementsGet {
      // All paging counters are nullable ints, so a response without paging info leaves them null
      // rather than failing.
      var page: Int? = null
      var totalPages: Int? = null
      var totalMovements: Int? = null
      var movements: List<WalletMovementsQuery.Movement>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> page = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalPages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> totalMovements = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The movements list as a whole may be null, but when it is present each element goes
          // through Movement, whose required fields are checked.
          3 -> movements = Movement.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return WalletMovementsQuery.MovementsGet(
        page = page,
        totalPages = totalPages,
        totalMovements = totalMovements,
        movements = movements
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletMovementsQuery.MovementsGet
    ) {
      writer.name("page")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.page)
      writer.name("totalPages")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPages)
      writer.name("totalMovements")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalMovements)
      writer.name("movements")
      Movement.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.movements)
    }
  }

  object Movement : Adapter<WalletMovementsQuery.Movement> {
    val RESPONSE_NAMES: List<String> = listOf("sessionId", "adId", "timestamp", "title",
        "amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletMovementsQuery.Movement {
      // sessionId and adId may be missing, but timestamp, title and amount are asserted below, so
      // a single movement without a title makes the !! throw and stops parsing of the whole
      // response, since no adapter here catches it.
      var sessionId: String? = null
      var adId: String? = null
      var timestamp: Int? = null
      var title: String? = null
      var amount: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // timestamp is read as an Int, unlike ExpireDate.timeStamp, which is kept as a String.
          2 -> timestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletMovementsQuery.Movement(
        sessionId = sessionId,
        adId = adId,
        timestamp = timestamp!!,
        title = title!!,
        amount = amount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletMovementsQuery.Movement
    ) {
      // The nullable adapters write JSON null for a missing sessionId or adId, so the key is
      // always present in the output.
      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("adId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adId)
      writer.name("timestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
