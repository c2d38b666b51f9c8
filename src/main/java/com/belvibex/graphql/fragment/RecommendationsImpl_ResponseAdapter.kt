/*
 * Converts the recommendations fragment between JSON and its Kotlin data classes. Recommendations
 * reads an optional recommendations object through Recommendations1, which reads optional positive
 * and negative objects through Positive and Negative. Each of those two reads its own __typename,
 * then rewinds and hands the same JSON object to the RecommendationDetail adapter. Every fromJson
 * requires __typename, and every toJson writes fields in the order its RESPONSE_NAMES lists them.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecommendationsImpl_ResponseAdapter {
  object Recommendations : Adapter<com.belvibex.graphql.fragment.Recommendations> {
    /**
     * selectName returns an index into this list, so the numbered when branches below must keep
     * the same order as these names.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "recommendations",
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.Recommendations {
      var recommendations: com.belvibex.graphql.fragment.Recommendations.Recommendations_2? = null
      var __typename: String? = null
      // Reads fields in any order until selectName no longer returns a listed index, which ends
      // the loop. A name that appears twice simply overwrites the earlier value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> recommendations = Recommendations1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename makes the !! throw a NullPointerException, while a missing or null
      // recommendations field just yields null.
      return com.belvibex.graphql.fragment.Recommendations(recommendations, __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.Recommendations
    ) {
      writer.name("recommendations")
      // When value.recommendations is null, nullable() writes a JSON null; otherwise obj() wraps
      // the nested fields in their own object.
      Recommendations1.obj().nullable().toJson(writer, customScalarAdapters, value.recommendations)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
  object Recommendations1 : Adapter<com.belvibex.graphql.fragment.Recommendations.Recommendations_2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "positive",
        "negative",
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Recommendations.Recommendations_2 {
      var positive: com.belvibex.graphql.fragment.Recommendations.Positive? = null
      var negative: com.belvibex.graphql.fragment.Recommendations.Negative? = null
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the positive object so Positive.fromJson can rewind it and read it a
          // second time.
          0 -> positive = Positive.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> negative = Negative.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Recommendations, a missing __typename throws, while absent positive or negative
      // fields become null.
      return com.belvibex.graphql.fragment.Recommendations.Recommendations_2(positive, negative, __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.Recommendations.Recommendations_2
    ) {
      writer.name("positive")
      Positive.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.positive)
      writer.name("negative")
      Negative.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.negative)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
  object Positive : Adapter<com.belvibex.graphql.fragment.Recommendations.Positive> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Recommendations.Positive {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered object. The detail adapter then sees every
      // field, __typename included, rather than only what remains after the loop.
      reader.rewind()
      val recommendationDetail = RecommendationDetailImpl_ResponseAdapter.RecommendationDetail.fromJson(reader, customScalarAdapters)
      return com.belvibex.graphql.fragment.Recommendations.Positive(__typename!!, recommendationDetail)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.Recommendations.Positive
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the detail fields into the same object as __typename, with no nesting. This mirrors
      // fromJson, which reads both from one object.
      RecommendationDetailImpl_ResponseAdapter.RecommendationDetail.toJson(writer, customScalarAdapters, value.recommendationDetail)
    }
  }
  object Negative : Adapter<com.belvibex.graphql.fragment.Recommendations.Negative> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Recommendations.Negative {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind as in Positive; without it, the detail adapter would start reading
      // at the end of the object.
      reader.rewind()
      val recommendationDetail = RecommendationDetailImpl_ResponseAdapter.RecommendationDetail.fromJson(reader, customScalarAdapters)
      return com.belvibex.graphql.fragment.Recommendations.Negative(__typename!!, recommendationDetail)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.belvibex.graphql.fragment.Recommendations.Negative
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RecommendationDetailImpl_ResponseAdapter.RecommendationDetail.toJson(writer, customScalarAdapters, value.recommendationDetail)
    }
  }
}
