/*
 * Converts the JSON of the AdvertAttributesData fragment to and from its Kotlin model, with one
 * adapter object for each nested type. Reading starts in the AdvertAttributesData adapter, which
 * passes the "ad" object to Ad (and through it to Attribute) and the "layout" object to Layout.
 * Layout reads only __typename first. For AdLayoutOutput it then rewinds and lets OnAdLayoutOutput
 * read "groups", and each group passes its entries to Attribute1. Writing walks the same tree in
 * the same field order. The nested adapters are called through obj(), which opens and closes the
 * JSON object around each of their fromJson and toJson calls.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

@Suppress(
  "UNCHECKED_CAST",
  "DEPRECATION",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "CAST_NEVER_SUCCEEDS",
  "UNUSED_VARIABLE",
)
public object AdvertAttributesDataImpl_ResponseAdapter {
  public object Attribute1 : Adapter<com.belvibex.graphql.fragment.AdvertAttributesData.Attribute1> {
    /**
     * selectName returns an index into this list, and that index picks the when branch below.
     * Reordering the names without reordering the branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("key", "keyLabel")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.belvibex.graphql.fragment.AdvertAttributesData.Attribute1 {
      // Both start as null so that a field missing from the response can be detected after the
      // loop.
      var key: String? = null
      var keyLabel: String? = null
      // Fields are read in whatever order the JSON gives them. Any result other than a listed
      // index falls to else and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> keyLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // key is non-null in the model, so a response without "key" throws here on !!. A missing
      // keyLabel simply stays null.
      return com.belvibex.graphql.fragment.AdvertAttributesData.Attribute1(
        key = key!!,
        keyLabel = keyLabel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertAttributesData.Attribute1,
    ) {
      // Every field is written, and a null keyLabel becomes JSON null, in the same order as
      // RESPONSE_NAMES.
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("keyLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.keyLabel)
    }
  }

  public object Attribute : Adapter<com.belvibex.graphql.fragment.AdvertAttributesData.Attribute> {
    /**
     * Unlike Attribute1, every field here is nullable, so fromJson accepts an object containing
     * any subset of these four names.
     */
    public val RESPONSE_NAMES: List<String> = listOf("key", "value", "valueLabel", "valueSuffix")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.belvibex.graphql.fragment.AdvertAttributesData.Attribute {
      var key: String? = null
      var value: String? = null
      var valueLabel: String? = null
      var valueSuffix: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> valueLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> valueSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a missing field and an explicit JSON null both end up as null.
      return com.belvibex.graphql.fragment.AdvertAttributesData.Attribute(
        key = key,
        value = value,
        valueLabel = valueLabel,
        valueSuffix = valueSuffix
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertAttributesData.Attribute,
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      // value.value is the "value" field, because the parameter named value is the whole
      // Attribute.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("valueLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.valueLabel)
      writer.name("valueSuffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.valueSuffix)
    }
  }

  public object Ad : Adapter<com.belvibex.graphql.fragment.AdvertAttributesData.Ad> {
    public val RESPONSE_NAMES: List<String> = listOf("createdAt", "attributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertAttributesData.Ad {
      // createdAt is read with AnyAdapter, so it keeps whatever JSON value was sent without
      // converting it to a date type.
      var createdAt: Any? = null
      var attributes: List<com.belvibex.graphql.fragment.AdvertAttributesData.Attribute?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain is read from the inside out: obj() reads each element object,
          // nullable() allows an element to be null, and list() reads the array. For example,
          // [{"key":"a"}, null] gives a two-element list whose second entry is null.
          1 -> attributes =
              Attribute.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so an absent "createdAt" or "attributes" throws on !!.
      return com.belvibex.graphql.fragment.AdvertAttributesData.Ad(
        createdAt = createdAt!!,
        attributes = attributes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertAttributesData.Ad,
    ) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("attributes")
      // This uses the same chain as fromJson, so the written array has the shape fromJson expects.
      Attribute.obj().nullable().list().toJson(writer, customScalarAdapters, value.attributes)
    }
  }

  public object Group : Adapter<com.belvibex.graphql.fragment.AdvertAttributesData.Group> {
    /**
     * A group's entries use Attribute1, which requires key, not Attribute, where every field is
     * optional.
     */
    public val RESPONSE_NAMES: List<String> = listOf("key", "keyLabel", "attributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertAttributesData.Group {
      var key: String? = null
      var keyLabel: String? = null
      var attributes: List<com.belvibex.graphql.fragment.AdvertAttributesData.Attribute1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> keyLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> attributes =
              Attribute1.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // key and attributes are required, while keyLabel may be missing.
      return com.belvibex.graphql.fragment.AdvertAttributesData.Group(
        key = key!!,
        keyLabel = keyLabel,
        attributes = attributes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertAttributesData.Group,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("keyLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.keyLabel)
      writer.name("attributes")
      Attribute1.obj().nullable().list().toJson(writer, customScalarAdapters, value.attributes)
    }
  }

  public object OnAdLayoutOutput : Adapter<com.belvibex.graphql.fragment.AdvertAttributesData.OnAdLayoutOutput> {
    public val RESPONSE_NAMES: List<String> = listOf("groups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertAttributesData.OnAdLayoutOutput {
      var groups: List<com.belvibex.graphql.fragment.AdvertAttributesData.Group?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each group may be null, but the list itself is required by groups!! below.
          0 -> groups =
              Group.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This throws when the type matched but the object had no "groups" field.
      return com.belvibex.graphql.fragment.AdvertAttributesData.OnAdLayoutOutput(
        groups = groups!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertAttributesData.OnAdLayoutOutput,
    ) {
      writer.name("groups")
      Group.obj().nullable().list().toJson(writer, customScalarAdapters, value.groups)
    }
  }

  public object Layout : Adapter<com.belvibex.graphql.fragment.AdvertAttributesData.Layout> {
    /**
     * Only __typename is matched on the first pass. Fields such as "groups" are passed over until
     * the rewind below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertAttributesData.Layout {
      var __typename: String? = null
      // This stays null unless the type check below succeeds.
      var onAdLayoutOutput: com.belvibex.graphql.fragment.AdvertAttributesData.OnAdLayoutOutput? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Choosing the fragment depends on __typename, so a missing one fails with this message
      // instead of producing a model.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // The fragment fields are read again from the start of the object
      if (possibleTypes("AdLayoutOutput").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // rewind depends on the parent reading "layout" through obj(true), the buffered form. With
        // __typename "AdLayoutOutput" a second pass reads "groups". Any other typename leaves
        // onAdLayoutOutput null.
        reader.rewind()
        onAdLayoutOutput = OnAdLayoutOutput.fromJson(reader, customScalarAdapters)
      }

      return com.belvibex.graphql.fragment.AdvertAttributesData.Layout(
        __typename = __typename,
        onAdLayoutOutput = onAdLayoutOutput
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertAttributesData.Layout,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight into the same JSON object after __typename,
      // with no enclosing name, just as fromJson read them from that object. When onAdLayoutOutput
      // is null, only __typename is written.
      value.onAdLayoutOutput?.let { OnAdLayoutOutput.toJson(writer, customScalarAdapters, it) }}
  }

  public object AdvertAttributesData : Adapter<com.belvibex.graphql.fragment.AdvertAttributesData> {
    public val RESPONSE_NAMES: List<String> = listOf("ad", "layout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertAttributesData {
      var ad: com.belvibex.graphql.fragment.AdvertAttributesData.Ad? = null
      var layout: com.belvibex.graphql.fragment.AdvertAttributesData.Layout? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Ad is read with plain obj(), while layout uses obj(true) because Layout rewinds within
          // its object and needs the buffered reader.
          0 -> ad = Ad.obj().fromJson(reader, customScalarAdapters)
          1 -> layout = Layout.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both ad and layout are required, so a response missing either one throws on !!.
      return com.belvibex.graphql.fragment.AdvertAttributesData(
        ad = ad!!,
        layout = layout!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertAttributesData,
    ) {
      writer.name("ad")
      Ad.obj().toJson(writer, customScalarAdapters, value.ad)
      writer.name("layout")
      // This uses the same obj(true) wrapper as fromJson, so Layout writes __typename and any
      // fragment fields into a single "layout" object.
      Layout.obj(true).toJson(writer, customScalarAdapters, value.layout)
    }
  }
}
