/*
 * Converts the RatingsStats fragment between Apollo JSON and its nested Kotlin classes, one
 * stateless adapter object per nested type. Reading runs top-down: the RatingsStats adapter reads
 * "ratings" through Ratings, which reads "statistics" through Statistics, which in turn hands off
 * to Total, Recommend, AvgRating and a list of DetailedRating. Each fromJson collects fields into
 * local variables until selectName signals no further match, then builds the data class in one
 * step. Each toJson writes every field name in a fixed order, passing null values to the adapter
 * for that field.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object RatingsStatsImpl_ResponseAdapter {
  /**
   * Top-level adapter: if the object has no "ratings" key, the local stays null, so an empty
   * object yields RatingsStats(ratings = null).
   */
  public object RatingsStats: Adapter<com.belvibex.graphql.fragment.RatingsStats> {
    public val RESPONSE_NAMES: List<String> = listOf("ratings")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.RatingsStats {
      var ratings: com.belvibex.graphql.fragment.RatingsStats.Ratings? = null
      // The loop exits only through the else branch, when selectName returns an index outside
      // RESPONSE_NAMES; a key seen twice simply keeps the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object, and nullable() lets a JSON null produce a null Ratings
          // instead of calling the inner adapter.
          0 -> ratings = Ratings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.RatingsStats(
        ratings = ratings
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.RatingsStats
    ) {
      writer.name("ratings")
      // The nullable wrapper writes JSON null when value.ratings is null, so the "ratings" key is
      // emitted either way.
      Ratings.obj().nullable().toJson(writer, customScalarAdapters, value.ratings)
    }
  }

  /**
   * Second level: it holds only the statistics object and follows the same read loop and null
   * handling as the adapter above.
   */
  public object Ratings: Adapter<com.belvibex.graphql.fragment.RatingsStats.Ratings> {
    public val RESPONSE_NAMES: List<String> = listOf("statistics")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.RatingsStats.Ratings {
      var statistics: com.belvibex.graphql.fragment.RatingsStats.Statistics? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statistics = Statistics.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.RatingsStats.Ratings(
        statistics = statistics
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.RatingsStats.Ratings
    ) {
      writer.name("statistics")
      Statistics.obj().nullable().toJson(writer, customScalarAdapters, value.statistics)
    }
  }

  public object Statistics: Adapter<com.belvibex.graphql.fragment.RatingsStats.Statistics> {
    /**
     * Positions in this list are the indices matched by the when branches below, so adding or
     * moving a name means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("total", "recommend", "avgRating",
        "detailedRating")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.RatingsStats.Statistics {
      var total: com.belvibex.graphql.fragment.RatingsStats.Total? = null
      var recommend: com.belvibex.graphql.fragment.RatingsStats.Recommend? = null
      var avgRating: com.belvibex.graphql.fragment.RatingsStats.AvgRating? = null
      var detailedRating: List<com.belvibex.graphql.fragment.RatingsStats.DetailedRating?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> total = Total.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> recommend = Recommend.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> avgRating = AvgRating.obj().nullable().fromJson(reader, customScalarAdapters)
          // Wrappers apply from the outside in: the outer nullable accepts a null array, list()
          // reads each element, and the inner nullable allows null items, so
          // [{"label":"A","value":4.5},null] becomes a two-element list whose second item is null.
          3 -> detailedRating = DetailedRating.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.RatingsStats.Statistics(
        total = total,
        recommend = recommend,
        avgRating = avgRating,
        detailedRating = detailedRating
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.RatingsStats.Statistics
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, each name placed directly before
      // its value.
      writer.name("total")
      Total.obj().nullable().toJson(writer, customScalarAdapters,
          value.total)
      writer.name("recommend")
      Recommend.obj().nullable().toJson(writer, customScalarAdapters,
          value.recommend)
      writer.name("avgRating")
      AvgRating.obj().nullable().toJson(writer, customScalarAdapters,
          value.avgRating)
      writer.name("detailedRating")
      DetailedRating.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.detailedRating)
    }
  }

  /**
   * Unlike its sibling adapters, this one reads non-null Int and String fields, so both keys must
   * be present.
   */
  public object Total: Adapter<com.belvibex.graphql.fragment.RatingsStats.Total> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "suffix")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.RatingsStats.Total {
      var value: Int? = null
      var suffix: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> suffix = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! operator throws NullPointerException if "value" or "suffix" never appeared in the
      // object, so a partial total makes the whole read fail rather than yield nulls.
      return com.belvibex.graphql.fragment.RatingsStats.Total(
        value = value!!,
        suffix = suffix!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.RatingsStats.Total
    ) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("suffix")
      StringAdapter.toJson(writer, customScalarAdapters, value.suffix)
    }
  }

  public object Recommend: Adapter<com.belvibex.graphql.fragment.RatingsStats.Recommend> {
    /**
     * The key order here (suffix, label, value) drives the indices in fromJson and the write order
     * in toJson; it differs from the constructor call, which passes arguments by name.
     */
    public val RESPONSE_NAMES: List<String> = listOf("suffix", "label", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.RatingsStats.Recommend {
      var suffix: String? = null
      var label: String? = null
      var value: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> suffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Every field is nullable, so {"suffix":"%","label":null} yields Recommend with a null
          // label and a null value.
          2 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.RatingsStats.Recommend(
        suffix = suffix,
        label = label,
        value = value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.RatingsStats.Recommend
    ) {
      writer.name("suffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.suffix)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same label/value shape as DetailedRating, but it builds a distinct class, so the two adapters
   * cannot be swapped.
   */
  public object AvgRating: Adapter<com.belvibex.graphql.fragment.RatingsStats.AvgRating> {
    public val RESPONSE_NAMES: List<String> = listOf("label", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.RatingsStats.AvgRating {
      var label: String? = null
      var value: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A missing or null "value" leaves the Double null rather than zero, so callers can tell
          // an absent average from 0.0.
          1 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.RatingsStats.AvgRating(
        label = label,
        value = value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.RatingsStats.AvgRating
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Element adapter for the detailedRating list; it sees one list item at a time, after the list
   * wrapper has handled array bounds and null entries.
   */
  public object DetailedRating: Adapter<com.belvibex.graphql.fragment.RatingsStats.DetailedRating> {
    public val RESPONSE_NAMES: List<String> = listOf("label", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.RatingsStats.DetailedRating {
      var label: String? = null
      var value: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.RatingsStats.DetailedRating(
        label = label,
        value = value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.RatingsStats.DetailedRating
    ) {
      // Both keys are always written, with JSON null for missing parts, so output keeps the same
      // keys as the input the adapter reads.
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
