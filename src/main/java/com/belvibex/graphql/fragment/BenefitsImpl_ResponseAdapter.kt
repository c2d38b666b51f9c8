/*
 * Maps the Benefits fragment to and from JSON through a tree of adapters. Benefits reads its two
 * fields and delegates to Benefits1 and Package. Benefits1 reads a list whose elements
 * BenefitsSubscriptionGet handles one by one, passing its two objects to Benefit and Validity. The
 * obj() wrapper opens and closes each nested object, so each fromJson here only loops over names
 * inside an object already begun. Writing follows the same tree and emits every key, including
 * those whose value is null.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object BenefitsImpl_ResponseAdapter {
  public object Benefits : Adapter<com.belvibex.graphql.fragment.Benefits> {
    /**
     * The index of each name is the branch number used in fromJson. The backquoted package below
     * is the same key, escaped because package is a Kotlin keyword.
     */
    public val RESPONSE_NAMES: List<String> = listOf("benefits", "package")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Benefits {
      var _benefits: com.belvibex.graphql.fragment.Benefits.Benefits1? = null
      var _package: com.belvibex.graphql.fragment.Benefits.Package? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // benefits is not wrapped in nullable(), so it must arrive as a JSON object, while
          // package may be null.
          0 -> _benefits = Benefits1.obj().fromJson(reader, customScalarAdapters)
          1 -> _package = Package.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response lacking benefits leaves the variable null and the !! throws; a missing package
      // simply gives null.
      return com.belvibex.graphql.fragment.Benefits(
        benefits = _benefits!!,
        `package` = _package
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Benefits,
    ) {
      writer.name("benefits")
      // Writing mirrors reading: the required wrapper is written directly, and the optional
      // package goes through nullable(), which writes JSON null when it is absent.
      Benefits1.obj().toJson(writer, customScalarAdapters, value.benefits)
      writer.name("package")
      Package.obj().nullable().toJson(writer, customScalarAdapters, value.`package`)
    }
  }

  public object Benefits1 : Adapter<com.belvibex.graphql.fragment.Benefits.Benefits1> {
    public val RESPONSE_NAMES: List<String> = listOf("benefitsSubscriptionGet")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Benefits.Benefits1 {
      var _benefitsSubscriptionGet: List<com.belvibex.graphql.fragment.Benefits.BenefitsSubscriptionGet>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only the outer list is made nullable, so the list may be null or empty, but each
          // element in it must be an object.
          0 -> _benefitsSubscriptionGet = BenefitsSubscriptionGet.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Benefits.Benefits1(
        benefitsSubscriptionGet = _benefitsSubscriptionGet
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Benefits.Benefits1,
    ) {
      writer.name("benefitsSubscriptionGet")
      BenefitsSubscriptionGet.obj().list().nullable().toJson(writer, customScalarAdapters, value.benefitsSubscriptionGet)
    }
  }

  /**
   * Parses one subscription entry. Both of its parts may be null, and an entry with neither key
   * yields an object with two nulls.
   */
  public object BenefitsSubscriptionGet : Adapter<com.belvibex.graphql.fragment.Benefits.BenefitsSubscriptionGet> {
    public val RESPONSE_NAMES: List<String> = listOf("benefit", "validity")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Benefits.BenefitsSubscriptionGet {
      var _benefit: com.belvibex.graphql.fragment.Benefits.Benefit? = null
      var _validity: com.belvibex.graphql.fragment.Benefits.Validity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null benefit or validity leaves the field null without calling the nested adapter; a
          // repeated key overwrites the earlier value.
          0 -> _benefit = Benefit.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _validity = Validity.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Benefits.BenefitsSubscriptionGet(
        benefit = _benefit,
        validity = _validity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Benefits.BenefitsSubscriptionGet,
    ) {
      writer.name("benefit")
      Benefit.obj().nullable().toJson(writer, customScalarAdapters, value.benefit)
      writer.name("validity")
      Validity.obj().nullable().toJson(writer, customScalarAdapters, value.validity)
    }
  }

  /**
   * type is the only required field in this tree below the top level: a Benefit object without it
   * throws at the !! in fromJson.
   */
  public object Benefit : Adapter<com.belvibex.graphql.fragment.Benefits.Benefit> {
    public val RESPONSE_NAMES: List<String> = listOf("type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Benefits.Benefit {
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Benefits.Benefit(
        type = _type!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Benefits.Benefit,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  public object Validity : Adapter<com.belvibex.graphql.fragment.Benefits.Validity> {
    public val RESPONSE_NAMES: List<String> = listOf("isExpired")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Benefits.Validity {
      var _isExpired: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isExpired keeps three states: true, false, or null when the key is JSON null or
          // absent.
          0 -> _isExpired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Benefits.Validity(
        isExpired = _isExpired
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Benefits.Validity,
    ) {
      writer.name("isExpired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExpired)
    }
  }

  public object Package : Adapter<com.belvibex.graphql.fragment.Benefits.Package> {
    public val RESPONSE_NAMES: List<String> = listOf("benefits")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Benefits.Package {
      var _benefits: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The package's benefits are plain strings; the list may be null, but its elements may
          // not.
          0 -> _benefits = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Benefits.Package(
        benefits = _benefits
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Benefits.Package,
    ) {
      // Writes null for an absent list, so reading this output back gives the same Package.
      writer.name("benefits")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.benefits)
    }
  }
}
