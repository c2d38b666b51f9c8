/*
 * Writes the variables of UpdateNotifyMutation as one input entry, passing value.input to the
 * SavedSearchesUpdateNotify input adapter wrapped in obj(); these variables are written out but
 * never read back.
 */
package com.belvibex.savedsearch.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.type.adapter.SavedSearchesUpdateNotify_InputAdapter
import com.belvibex.savedsearch.impl.UpdateNotifyMutation

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
public object UpdateNotifyMutation_VariablesAdapter : Adapter<UpdateNotifyMutation> {
  /**
   * Reading variables from JSON is not supported, and every call throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateNotifyMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateNotifyMutation,
  ) {
    writer.name("input")
    // Not wrapped in nullable(), so input is written as an object.
    SavedSearchesUpdateNotify_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
