/*
 * Converts the JSON response of PendingPaymentsQuery into its nested data classes and back, with
 * one adapter object per level. Data holds a nullable viewer, Viewer holds a nullable payment, and
 * Payment holds the required getUnpaid. Below that, each entry holds an optional ATM reference, an
 * optional advert and a product list. Each fromJson collects fields by their index in
 * RESPONSE_NAMES, looping until selectName returns a value the when does not list, so matched
 * fields may come in any order. Each toJson writes names in a fixed order and leaves the braces to
 * the obj() wrapper its caller uses.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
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
import com.belvibex.graphql.PendingPaymentsQuery

/** Reads PendingPaymentsQuery's response level by level, from Data down to each entry's product. */
object PendingPaymentsQuery_ResponseAdapter {
  object Data : Adapter<PendingPaymentsQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * must keep the same numbering.
     */
    val RESPONSE_NAMES: List<String> = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PendingPaymentsQuery.Data {
      var _viewer: PendingPaymentsQuery.Viewer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null viewer into null, and obj() opens and closes the nested
          // object around Viewer's own fromJson.
          0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the viewer name never appears, _viewer stays null and Data is still built, so a missing
      // viewer and a null viewer give the same result.
      return PendingPaymentsQuery.Data(viewer = _viewer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PendingPaymentsQuery.Data) {
      // The name is written even when viewer is null, and the nullable wrapper then writes a JSON
      // null.
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  object Viewer : Adapter<PendingPaymentsQuery.Viewer> {
    val RESPONSE_NAMES: List<String> = listOf("payment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PendingPaymentsQuery.Viewer {
      var _payment: PendingPaymentsQuery.Payment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _payment = Payment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with Data, a missing payment and a null payment both end as null here.
      return PendingPaymentsQuery.Viewer(payment = _payment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PendingPaymentsQuery.Viewer) {
      writer.name("payment")
      Payment.obj().nullable().toJson(writer, customScalarAdapters, value.payment)
    }
  }

  object Payment : Adapter<PendingPaymentsQuery.Payment> {
    val RESPONSE_NAMES: List<String> = listOf("getUnpaid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PendingPaymentsQuery.Payment {
      var _getUnpaid: PendingPaymentsQuery.GetUnpaid? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered, so GetUnpaid can rewind to read the UnpaidList fields after __typename.
          0 -> _getUnpaid = GetUnpaid.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // getUnpaid is required: if its name never appears, _getUnpaid!! throws a
      // NullPointerException instead of building Payment.
      return PendingPaymentsQuery.Payment(getUnpaid = _getUnpaid!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PendingPaymentsQuery.Payment) {
      writer.name("getUnpaid")
      GetUnpaid.obj(true).toJson(writer, customScalarAdapters, value.getUnpaid)
    }
  }

  object GetUnpaid : Adapter<PendingPaymentsQuery.GetUnpaid> {
    /**
     * Only __typename is matched in this first pass, and OnUnpaidList picks up the remaining
     * fields of the object after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PendingPaymentsQuery.GetUnpaid {
      var __typename: String? = null
      var _onUnpaidList: PendingPaymentsQuery.OnUnpaidList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException before the type test, which compares against this
      // typename.
      check(__typename != null) { "__typename was not found" }
      // Only an UnpaidList carries the entries; an UnpaidError leaves them null.
      if (possibleTypes("UnpaidList").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Example: for {"__typename":"UnpaidList","total":2,"entries":[...]}, the first pass keeps
        // only __typename, and after the rewind OnUnpaidList reads total=2 and the entries from
        // the same object.
        reader.rewind()
        _onUnpaidList = OnUnpaidList.fromJson(reader, customScalarAdapters)
      }
      // For any typename other than UnpaidList, onUnpaidList stays null and only __typename is
      // kept.
      return PendingPaymentsQuery.GetUnpaid(__typename = __typename, onUnpaidList = _onUnpaidList)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PendingPaymentsQuery.GetUnpaid) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnUnpaidList.toJson is called without obj(), so total and entries go into the same object
      // as __typename, which mirrors how fromJson reads them.
      if (value.onUnpaidList != null) {
        OnUnpaidList.toJson(writer, customScalarAdapters, value.onUnpaidList)
      }
    }
  }

  object OnUnpaidList : Adapter<PendingPaymentsQuery.OnUnpaidList> {
    /**
     * total and entries map to indices 0 and 1 in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("total", "entries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PendingPaymentsQuery.OnUnpaidList {
      var _total: Int? = null
      var _entries: List<PendingPaymentsQuery.Entry>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A total that is JSON null or absent ends as null either way.
          0 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Neither the list nor its items have a nullable() wrapper, so every entry must be a
          // JSON object.
          1 -> _entries = Entry.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no entries name fails here with a NullPointerException from entries!!.
      return PendingPaymentsQuery.OnUnpaidList(total = _total, entries = _entries!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PendingPaymentsQuery.OnUnpaidList) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("entries")
      Entry.obj().list().toJson(writer, customScalarAdapters, value.entries)
    }
  }

  object Entry : Adapter<PendingPaymentsQuery.Entry> {
    val RESPONSE_NAMES: List<String> = listOf("sessionId", "createdAt", "atmReference", "advert", "products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PendingPaymentsQuery.Entry {
      var _sessionId: Int? = null
      var _createdAt: String? = null
      var _atmReference: PendingPaymentsQuery.AtmReference? = null
      var _advert: PendingPaymentsQuery.Advert? = null
      var _products: List<PendingPaymentsQuery.Product>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // sessionId uses the non-null IntAdapter; createdAt, atmReference and advert accept
          // null, but products does not.
          0 -> _sessionId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _atmReference = AtmReference.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _advert = Advert.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _products = Product.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // sessionId and products are required and throw through !! when missing, while the other
      // three fields may end as null.
      return PendingPaymentsQuery.Entry(
        sessionId = _sessionId!!,
        createdAt = _createdAt,
        atmReference = _atmReference,
        advert = _advert,
        products = _products!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PendingPaymentsQuery.Entry) {
      writer.name("sessionId")
      IntAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("atmReference")
      AtmReference.obj().nullable().toJson(writer, customScalarAdapters, value.atmReference)
      writer.name("advert")
      Advert.obj().nullable().toJson(writer, customScalarAdapters, value.advert)
      writer.name("products")
      Product.obj().list().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object AtmReference : Adapter<PendingPaymentsQuery.AtmReference> {
    /**
     * Index 4, amount, is the only field that is not a string, and the other indices double as
     * slots in texts.
     */
    val RESPONSE_NAMES: List<String> = listOf("provider", "service", "atmEntity", "atmReference", "amount", "currencyCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PendingPaymentsQuery.AtmReference {
      // texts is indexed by the selectName result, so texts[0] holds provider and texts[5] holds
      // currencyCode.
      val texts = arrayOfNulls<String>(6)
      var _amount: Double? = null
      while (true) {
        when (val index = reader.selectName(RESPONSE_NAMES)) {
          // Example: the name currencyCode gives index 5, so its string lands in texts[5] and
          // becomes currencyCode below.
          0, 1, 2, 3, 5 -> texts[index] = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // amount is the one required field here: a missing amount throws from _amount!!, while
      // missing strings stay null.
      return PendingPaymentsQuery.AtmReference(
        provider = texts[0],
        service = texts[1],
        atmEntity = texts[2],
        atmReference = texts[3],
        amount = _amount!!,
        currencyCode = texts[5]
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PendingPaymentsQuery.AtmReference) {
      // These four values follow the order of the first four RESPONSE_NAMES, so index 0 writes
      // provider and index 3 writes atmReference; reordering either list breaks that pairing.
      listOf(value.provider, value.service, value.atmEntity, value.atmReference).forEachIndexed { index, text ->
        writer.name(RESPONSE_NAMES[index])
        NullableStringAdapter.toJson(writer, customScalarAdapters, text)
      }
      // amount and currencyCode are written outside the loop because amount needs DoubleAdapter.
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    }
  }

  object Advert : Adapter<PendingPaymentsQuery.Advert> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PendingPaymentsQuery.Advert {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id throws from _id!!.
      return PendingPaymentsQuery.Advert(id = _id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PendingPaymentsQuery.Advert) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Product : Adapter<PendingPaymentsQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PendingPaymentsQuery.Product {
      var _id: Int? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id, an Int, and title are required, and each throws through !! when missing.
      return PendingPaymentsQuery.Product(id = _id!!, title = _title!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PendingPaymentsQuery.Product) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
