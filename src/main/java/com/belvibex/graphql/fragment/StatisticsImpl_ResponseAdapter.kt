/*
 * Converts the statistics fragment between JSON and its Kotlin data classes, with one adapter
 * object per nested selection. Statistics reads the outer statistics field and hands the nested
 * object to Statistics1. Statistics1 reads its own fields, then rewinds the reader twice so the
 * recommendations and averageRatings fragment adapters can read the same object again.
 * FirstReview, AverageAnswers and Positive handle the nested leaves, and each toJson mirrors its
 * fromJson by writing the fields in RESPONSE_NAMES order.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object StatisticsImpl_ResponseAdapter {
  public object Statistics : Adapter<com.belvibex.graphql.fragment.Statistics> {
    /**
     * Each adapter's RESPONSE_NAMES list is matched by position, because selectName returns the
     * index of the name it found and the when branches test those indices; reordering a list means
     * renumbering its branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("statistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Statistics {
      var _statistics: com.belvibex.graphql.fragment.Statistics.Statistics1? = null

      // Reads fields until selectName returns an index outside RESPONSE_NAMES, which ends the
      // loop; a field absent from the JSON leaves its variable null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so Statistics1.fromJson can rewind it; nullable()
          // turns a JSON null into a null statistics property.
          0 -> _statistics = Statistics1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.Statistics(
        statistics = _statistics
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Statistics,
    ) {
      writer.name("statistics")
      Statistics1.obj(true).nullable().toJson(writer, customScalarAdapters, value.statistics)
    }
  }

  public object Statistics1 : Adapter<com.belvibex.graphql.fragment.Statistics.Statistics1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "firstReview", "averageAnswers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Statistics.Statistics1 {
      var __typename: String? = null
      var _firstReview: com.belvibex.graphql.fragment.Statistics.FirstReview? = null
      var _averageAnswers: com.belvibex.graphql.fragment.Statistics.AverageAnswers? = null

      // One pass over the object picks up only the three plain fields; the fragment fields are
      // left for the rewound passes below.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstReview = FirstReview.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _averageAnswers = AverageAnswers.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object, since the loop above has consumed it; without
      // this the Recommendations adapter would start at the end and find none of its fields.
      reader.rewind()
      val recommendations = RecommendationsImpl_ResponseAdapter.Recommendations.fromJson(reader,
          customScalarAdapters)
      // Rewinds again because the Recommendations read also moved to the end; each fragment
      // adapter needs its own full pass over the same fields.
      reader.rewind()
      val averageRatings = AverageRatingsImpl_ResponseAdapter.AverageRatings.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws a NullPointerException when the response lacks __typename, while
      // firstReview and averageAnswers may stay null.
      return com.belvibex.graphql.fragment.Statistics.Statistics1(
        __typename = __typename!!,
        firstReview = _firstReview,
        averageAnswers = _averageAnswers,
        recommendations = recommendations,
        averageRatings = averageRatings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Statistics.Statistics1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("firstReview")
      FirstReview.obj().nullable().toJson(writer, customScalarAdapters,
          value.firstReview)
      writer.name("averageAnswers")
      AverageAnswers.obj().nullable().toJson(writer, customScalarAdapters,
          value.averageAnswers)
      // Fragment fields get no name of their own here: each fragment adapter writes its fields
      // into the same JSON object, after averageAnswers.
      RecommendationsImpl_ResponseAdapter.Recommendations.toJson(writer, customScalarAdapters,
          value.recommendations)
      AverageRatingsImpl_ResponseAdapter.AverageRatings.toJson(writer, customScalarAdapters,
          value.averageRatings)
    }
  }

  public object FirstReview : Adapter<com.belvibex.graphql.fragment.Statistics.FirstReview> {
    public val RESPONSE_NAMES: List<String> = listOf("date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Statistics.FirstReview {
      var _date: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // date is kept as a plain nullable string, with no parsing into a date type.
          0 -> _date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.Statistics.FirstReview(
        date = _date
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Statistics.FirstReview,
    ) {
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }

  public object AverageAnswers : Adapter<com.belvibex.graphql.fragment.Statistics.AverageAnswers> {
    public val RESPONSE_NAMES: List<String> = listOf("positive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Statistics.AverageAnswers {
      var _positive: List<com.belvibex.graphql.fragment.Statistics.Positive>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the Positive object adapter to each element; the
          // list is not wrapped in nullable(), so a JSON null here is not accepted as an empty
          // value.
          0 -> _positive = Positive.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // positive!! throws when the field is missing, so every averageAnswers object must carry a
      // positive array, though that array may be empty.
      return com.belvibex.graphql.fragment.Statistics.AverageAnswers(
        positive = _positive!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Statistics.AverageAnswers,
    ) {
      writer.name("positive")
      Positive.obj().list().toJson(writer, customScalarAdapters, value.positive)
    }
  }

  public object Positive : Adapter<com.belvibex.graphql.fragment.Statistics.Positive> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "suffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Statistics.Positive {
      // Both fields are optional; an element such as {"value": 4.5} yields Positive(value = 4.5,
      // suffix = null).
      var _value: Double? = null
      var _suffix: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _suffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.Statistics.Positive(
        value = _value,
        suffix = _suffix
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Statistics.Positive,
    ) {
      writer.name("value")
      // A null value or suffix is written as JSON null rather than left out, so both keys always
      // appear.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("suffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.suffix)
    }
  }
}
