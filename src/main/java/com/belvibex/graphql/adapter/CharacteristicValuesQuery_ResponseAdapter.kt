/*
 * Reads and writes the JSON response of CharacteristicValuesQuery through nested adapters: Data
 * holds catalog, Catalog holds characteristicValues, and CharacteristicValues chooses its content
 * by __typename. That choice hands the same JSON object to OnCatalogCharacteristicValues, which
 * holds a list of Value entries, or to OnCatalogFetchError. Each fromJson fills local variables in
 * a selectName loop and builds the model once the loop ends. Each toJson writes the same keys back
 * in RESPONSE_NAMES order. Nested adapters are wrapped with obj(), which supplies the surrounding
 * object, while the two type-specific adapters are called bare and write into their parent's
 * object.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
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
import com.belvibex.graphql.CharacteristicValuesQuery

public object CharacteristicValuesQuery_ResponseAdapter {
  public object Data : Adapter<CharacteristicValuesQuery.Data> {
    /**
     * The position of each name is the index selectName returns, so index 0 here means catalog.
     */
    public val RESPONSE_NAMES: List<String> = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacteristicValuesQuery.Data {
      var _catalog: CharacteristicValuesQuery.Catalog? = null

      // The loop ends once selectName stops returning a listed index; if catalog never appears,
      // _catalog stays null, which the nullable model field allows.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null without calling Catalog, and obj()
          // reads the object around Catalog's fields.
          0 -> _catalog = Catalog.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CharacteristicValuesQuery.Data(
        catalog = _catalog
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacteristicValuesQuery.Data
    ) {
      // The key is written even when catalog is null, as a JSON null.
      writer.name("catalog")
      Catalog.obj().nullable().toJson(writer, customScalarAdapters,
          value.catalog)
    }
  }

  public object Catalog : Adapter<CharacteristicValuesQuery.Catalog> {
    public val RESPONSE_NAMES: List<String> = listOf("characteristicValues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacteristicValuesQuery.Catalog {
      var _characteristicValues: CharacteristicValuesQuery.CharacteristicValues? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole characteristicValues object, so
          // CharacteristicValues.fromJson can rewind and read it again for each matching type.
          0 -> _characteristicValues = CharacteristicValues.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CharacteristicValuesQuery.Catalog(
        characteristicValues = _characteristicValues
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacteristicValuesQuery.Catalog
    ) {
      writer.name("characteristicValues")
      CharacteristicValues.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.characteristicValues)
    }
  }

  public object CharacteristicValues : Adapter<CharacteristicValuesQuery.CharacteristicValues> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacteristicValuesQuery.CharacteristicValues {
      // All three start null, and only __typename is checked for presence below.
      var _onCatalogCharacteristicValues: CharacteristicValuesQuery.OnCatalogCharacteristicValues? =
          null
      var _onCatalogFetchError: CharacteristicValuesQuery.OnCatalogFetchError? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Keys outside RESPONSE_NAMES are not kept by this loop; the type-specific adapters read
          // their own fields after a rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename, neither type can be matched, so parsing stops here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // evaluate tests __typename against the single listed name; "CatalogCharacteristicValues"
      // fills this part and leaves onCatalogFetchError null, and a name matching neither leaves
      // both null.
      if (possibleTypes("CatalogCharacteristicValues").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The typename loop has already consumed the object, so rewind returns to its start; this
        // relies on the buffering from obj(true) in Catalog.
        reader.rewind()
        _onCatalogCharacteristicValues = OnCatalogCharacteristicValues.fromJson(reader,
            customScalarAdapters)
      }

      // This check is independent of the one above and does its own rewind, so reordering the two
      // blocks does not change which part is filled.
      if (possibleTypes("CatalogFetchError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onCatalogFetchError = OnCatalogFetchError.fromJson(reader, customScalarAdapters)
      }

      return CharacteristicValuesQuery.CharacteristicValues(
        __typename = __typename,
        onCatalogCharacteristicValues = _onCatalogCharacteristicValues,
        onCatalogFetchError = _onCatalogFetchError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacteristicValuesQuery.CharacteristicValues
    ) {
      // __typename comes first; any present type-specific part then adds its fields to this same
      // object, because those adapters are called without obj().
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onCatalogCharacteristicValues != null) {
        OnCatalogCharacteristicValues.toJson(writer, customScalarAdapters,
            value.onCatalogCharacteristicValues)
      }

      if (value.onCatalogFetchError != null) {
        OnCatalogFetchError.toJson(writer, customScalarAdapters, value.onCatalogFetchError)
      }
    }
  }

  public object OnCatalogCharacteristicValues :
      Adapter<CharacteristicValuesQuery.OnCatalogCharacteristicValues> {
    public val RESPONSE_NAMES: List<String> = listOf("values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacteristicValuesQuery.OnCatalogCharacteristicValues {
      // The list itself must be present, but its individual entries may be null.
      var _values: List<CharacteristicValuesQuery.Value?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers read inside out: each element is an optional Value object, and list()
          // applies that element adapter to every entry.
          0 -> _values = Value.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Throws a NullPointerException if the object had no values key.
      return CharacteristicValuesQuery.OnCatalogCharacteristicValues(
        values = _values!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacteristicValuesQuery.OnCatalogCharacteristicValues
    ) {
      writer.name("values")
      Value.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.values)
    }
  }

  public object Value : Adapter<CharacteristicValuesQuery.Value> {
    /**
     * Both keys are required: a missing one makes the !! below throw.
     */
    public val RESPONSE_NAMES: List<String> = listOf("value", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacteristicValuesQuery.Value {
      var _value: String? = null
      var _label: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CharacteristicValuesQuery.Value(
        value = _value!!,
        label = _label!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacteristicValuesQuery.Value
    ) {
      writer.name("value")
      // Backticks are needed because the parameter is also named value.
      StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  public object OnCatalogFetchError :
      Adapter<CharacteristicValuesQuery.OnCatalogFetchError> {
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacteristicValuesQuery.OnCatalogFetchError {
      // Both fields are nullable, so an absent key or a JSON null gives null without any
      // exception.
      var _errorCode: Int? = null
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CharacteristicValuesQuery.OnCatalogFetchError(
        errorCode = _errorCode,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacteristicValuesQuery.OnCatalogFetchError
    ) {
      // Both keys are written even when their values are null.
      writer.name("errorCode")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
