/*
 * Converts the JSON response of HistoryQuery to and from its Kotlin model, with one adapter object
 * per level of nesting, from the top-level viewer down through payment and history to the
 * individual entries. Each fromJson collects fields into local variables in a loop and builds the
 * model once the loop ends. Each toJson writes the same fields in the same order. Outer adapters
 * call inner ones through obj(), nullable() and list() wrappers, so a change to an inner shape
 * affects every level above it.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.belvibex.graphql.HistoryQuery

object HistoryQuery_ResponseAdapter {
  object Data : Adapter<HistoryQuery.Data> {
    /**
     * Field names this adapter reads. selectName returns a position in this list, so the when
     * branches below depend on its order.
     */
    val RESPONSE_NAMES: List<String> = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HistoryQuery.Data {
      var _viewer: HistoryQuery.Viewer? = null

      // Reads fields in whatever order the JSON gives them. Any result from selectName other than
      // a listed index ends the loop, so an absent field keeps its null start value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper lets a JSON null viewer come through as null instead of failing.
          0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HistoryQuery.Data(
        viewer = _viewer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HistoryQuery.Data,
    ) {
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  object Entry : Adapter<HistoryQuery.Entry> {
    val RESPONSE_NAMES: List<String> = listOf("transactionId", "date", "amount", "currencyCode", "source")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HistoryQuery.Entry {
      var _transactionId: String? = null
      // date and amount are read as untyped values with no custom scalar conversion applied.
      var _date: Any? = null
      var _amount: Any? = null
      var _currencyCode: String? = null
      var _source: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transactionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _amount = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // amount is required: if the field never appeared, the !! below throws a
      // NullPointerException. The other four fields may stay null.
      return HistoryQuery.Entry(
        transactionId = _transactionId,
        date = _date,
        amount = _amount!!,
        currencyCode = _currencyCode,
        source = _source
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HistoryQuery.Entry,
    ) {
      writer.name("transactionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("amount")
      AnyAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
      writer.name("source")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
    }
  }

  object GetHistory : Adapter<HistoryQuery.GetHistory> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HistoryQuery.GetHistory {
      // Filled only when the object's type matches the HistoryList fragment.
      var _onHistoryList: HistoryQuery.OnHistoryList? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException, because the fragment decision below
      // depends on it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Tests the type name against the fragment's possible types. For example, __typename
      // "HistoryList" passes and fills onHistoryList, while any other name leaves it null.
      if (possibleTypes("HistoryList").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The first pass went through the object only to find __typename. The reader therefore
        // goes back to the start of the same object so OnHistoryList can read its fields from
        // there. This works only because Payment requests a buffered object with obj(true).
        reader.rewind()
        _onHistoryList = OnHistoryList.fromJson(reader, customScalarAdapters)
      }

      return HistoryQuery.GetHistory(
        __typename = __typename,
        onHistoryList = _onHistoryList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HistoryQuery.GetHistory,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same JSON object after __typename, not under a nested
      // key.
      if (value.onHistoryList != null) {
        OnHistoryList.toJson(writer, customScalarAdapters, value.onHistoryList)
      }
    }
  }

  object OnHistoryList : Adapter<HistoryQuery.OnHistoryList> {
    val RESPONSE_NAMES: List<String> = listOf("total", "entries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HistoryQuery.OnHistoryList {
      var _total: Int? = null
      var _entries: List<HistoryQuery.Entry>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _entries = Entry.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // entries must be present or the !! throws, while total may be null.
      return HistoryQuery.OnHistoryList(
        total = _total,
        entries = _entries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HistoryQuery.OnHistoryList,
    ) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("entries")
      // Each entry is written as an object inside a JSON array.
      Entry.obj().list().toJson(writer, customScalarAdapters, value.entries)
    }
  }

  object Payment : Adapter<HistoryQuery.Payment> {
    val RESPONSE_NAMES: List<String> = listOf("getHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HistoryQuery.Payment {
      var _getHistory: HistoryQuery.GetHistory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the getHistory object so that GetHistory can rewind the
          // reader over it.
          0 -> _getHistory = GetHistory.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // getHistory is required, so a missing field throws at the !!.
      return HistoryQuery.Payment(
        getHistory = _getHistory!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HistoryQuery.Payment,
    ) {
      writer.name("getHistory")
      GetHistory.obj(true).toJson(writer, customScalarAdapters, value.getHistory)
    }
  }

  object Viewer : Adapter<HistoryQuery.Viewer> {
    val RESPONSE_NAMES: List<String> = listOf("payment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HistoryQuery.Viewer {
      var _payment: HistoryQuery.Payment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // payment may be null in the JSON and stays null in the model.
          0 -> _payment = Payment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HistoryQuery.Viewer(
        payment = _payment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HistoryQuery.Viewer,
    ) {
      writer.name("payment")
      Payment.obj().nullable().toJson(writer, customScalarAdapters, value.payment)
    }
  }
}
