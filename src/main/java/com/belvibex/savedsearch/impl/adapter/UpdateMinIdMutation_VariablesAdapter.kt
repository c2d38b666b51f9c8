/*
 * Writes the variables of UpdateMinIdMutation as a single input entry, passing value.input to the
 * SavedSearchesUpdateMinId input adapter wrapped in obj(); variables can be written but not read.
 */
package com.belvibex.savedsearch.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.type.adapter.SavedSearchesUpdateMinId_InputAdapter
import com.belvibex.savedsearch.impl.UpdateMinIdMutation

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
public object UpdateMinIdMutation_VariablesAdapter : Adapter<UpdateMinIdMutation> {
  /**
   * Reading variables from JSON is not supported and throws IllegalStateException on any call.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateMinIdMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateMinIdMutation,
  ) {
    writer.name("input")
    // Not wrapped in nullable(), so input is written as an object.
    SavedSearchesUpdateMinId_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
