/*
 * Converts JSON for the MessagingAdCategory fragment to and from its data classes. The outer
 * adapter reads or writes a single "category" key and hands its nested object to the Category
 * adapter. That adapter is wrapped with obj(), so it runs inside its own JSON object, and with
 * nullable(), so a JSON null becomes a null category. Both toJson methods write only field names
 * and values, so the surrounding object must already be open.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MessagingAdCategoryImpl_ResponseAdapter {
  object MessagingAdCategory : Adapter<com.belvibex.graphql.fragment.MessagingAdCategory> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.MessagingAdCategory {
      var _category: com.belvibex.graphql.fragment.MessagingAdCategory.Category? = null
      while (true) {
        // selectName gives the key's index in RESPONSE_NAMES, and any other result ends the loop,
        // so the when-branch numbers must follow the list's order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category = Category.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.MessagingAdCategory(
        category = _category
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.MessagingAdCategory
    ) {
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters,
          value.category)
    }

    val RESPONSE_NAMES: List<String> = listOf("category")
  }

  object Category : Adapter<com.belvibex.graphql.fragment.MessagingAdCategory.Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.MessagingAdCategory.Category {
      var _id: Int? = null
      var _name: String? = null
      var _parentId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read with the non-null IntAdapter, and a repeated key overwrites the earlier
          // value.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _parentId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.MessagingAdCategory.Category(
        id = _id!!,
        name = _name,
        parentId = _parentId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.MessagingAdCategory.Category
    ) {
      // Keys are written in the same order as RESPONSE_NAMES: id, name, then parentId.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("parentId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.parentId)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name", "parentId")
  }
}
