/*
 * Maps the BaseSellerInfoData fragment to and from JSON. The top adapter reads the six listed
 * fields in any order. It hands the nested address object and each badge object to the Address and
 * FeaturesBadge adapters through obj(), which opens and closes those nested JSON objects. Writing
 * goes the other way, emitting every field name in a fixed order with JSON null for absent values.
 * Only id is required; every other field may be null.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object BaseSellerInfoDataImpl_ResponseAdapter {
  public object BaseSellerInfoData : Adapter<com.belvibex.graphql.fragment.BaseSellerInfoData> {
    /**
     * Positions in this list are the branch numbers in fromJson's when, so reordering or inserting
     * a name means renumbering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "phones", "encryptedPhones", "address", "featuresBadges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.BaseSellerInfoData {
      var _id: String? = null
      var _name: String? = null
      var _phones: List<String>? = null
      var _encryptedPhones: List<String>? = null
      var _address: com.belvibex.graphql.fragment.BaseSellerInfoData.Address? = null
      var _featuresBadges: List<com.belvibex.graphql.fragment.BaseSellerInfoData.FeaturesBadge>? = null
      // Reads name by name until selectName returns anything other than an index from 0 to 5. The
      // caller must already have opened the object, as obj() does for nested objects.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets the whole list be JSON null, but the elements use the plain String
          // adapter, so each must be a non-null string.
          2 -> _phones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _encryptedPhones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          // Here the list may be null, but no badge inside it may be; FeaturesBadge below parses
          // every badge object.
          5 -> _featuresBadges = FeaturesBadge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is forced with !!, so a response without id throws, while any other missing field
      // simply stays null.
      return com.belvibex.graphql.fragment.BaseSellerInfoData(
        id = _id!!,
        name = _name,
        phones = _phones,
        encryptedPhones = _encryptedPhones,
        address = _address,
        featuresBadges = _featuresBadges
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.BaseSellerInfoData,
    ) {
      // Every name is written even when its value is null, in the same order as RESPONSE_NAMES, so
      // the output always holds all six keys.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("phones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("encryptedPhones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.encryptedPhones)
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("featuresBadges")
      FeaturesBadge.obj().list().nullable().toJson(writer, customScalarAdapters, value.featuresBadges)
    }
  }

  /**
   * Reads a nested address whose two string fields may both be null; an empty object yields an
   * Address with both fields null.
   */
  public object Address : Adapter<com.belvibex.graphql.fragment.BaseSellerInfoData.Address> {
    public val RESPONSE_NAMES: List<String> = listOf("address", "postalCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.BaseSellerInfoData.Address {
      var _address: String? = null
      var _postalCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.BaseSellerInfoData.Address(
        address = _address,
        postalCode = _postalCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.BaseSellerInfoData.Address,
    ) {
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    }
  }

  /**
   * Follows the same pattern as Address, for one badge with an optional label and code; it is only
   * reached through the list in BaseSellerInfoData.
   */
  public object FeaturesBadge : Adapter<com.belvibex.graphql.fragment.BaseSellerInfoData.FeaturesBadge> {
    public val RESPONSE_NAMES: List<String> = listOf("label", "code")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.BaseSellerInfoData.FeaturesBadge {
      var _label: String? = null
      var _code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.BaseSellerInfoData.FeaturesBadge(
        label = _label,
        code = _code
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.BaseSellerInfoData.FeaturesBadge,
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
