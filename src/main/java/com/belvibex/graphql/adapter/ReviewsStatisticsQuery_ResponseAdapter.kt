/*
 * Reads the ReviewsStatisticsQuery response by taking __typename from the top-level object and
 * then passing the same object, rewound, to the Statistics fragment adapter, which reads that
 * fragment's own fields. toJson writes __typename and then the fragment's fields into that same
 * object.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.ReviewsStatisticsQuery
import com.belvibex.graphql.fragment.StatisticsImpl_ResponseAdapter

public object ReviewsStatisticsQuery_ResponseAdapter {
  public object Data : Adapter<ReviewsStatisticsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReviewsStatisticsQuery.Data {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind puts the reader back at the start of the object, so the fragment adapter sees every
      // field, including the ones this loop passed over.
      reader.rewind()
      val _statistics = StatisticsImpl_ResponseAdapter.Statistics.fromJson(reader, customScalarAdapters)

      // A missing __typename throws from ___typename!!, and the fragment is always read, with no
      // type test.
      return ReviewsStatisticsQuery.Data(
        __typename = ___typename!!,
        statistics = _statistics
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReviewsStatisticsQuery.Data,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StatisticsImpl_ResponseAdapter.Statistics.toJson(writer, customScalarAdapters, value.statistics)
    }
  }
}
