/*
 * Reads and writes the response of the search counters query, which holds a single
 * advertSearchSummary object with an optional totalCount. Data passes the nested object to
 * AdvertSearchSummary through obj().nullable(), which handles the object brackets and a null
 * summary. Each fromJson loops over selectName until it returns an index with no branch, then
 * builds the model from whatever fields were read.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.GetSearchCountersQuery

object GetSearchCountersQuery_ResponseAdapter {

	
	object Data : Adapter<GetSearchCountersQuery.Data> {
		
		val RESPONSE_NAMES: List<String> = listOf("advertSearchSummary")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchCountersQuery.Data {
			var advertSearchSummary: GetSearchCountersQuery.AdvertSearchSummary? = null
			
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					// A missing advertSearchSummary key and an explicit null both leave the field
					// null, and Data is still built.
					0 -> advertSearchSummary = AdvertSearchSummary.obj().nullable().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			
			return GetSearchCountersQuery.Data(advertSearchSummary)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchCountersQuery.Data) {
			writer.name("advertSearchSummary")
			
			AdvertSearchSummary.obj().nullable().toJson(writer, customScalarAdapters, value.advertSearchSummary)
		}
		
	}
	
	object AdvertSearchSummary : Adapter<GetSearchCountersQuery.AdvertSearchSummary> {
		
		val RESPONSE_NAMES: List<String> = listOf("totalCount")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchCountersQuery.AdvertSearchSummary {
			var totalCount: Int? = null
			
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					// totalCount is nullable. For example, {"totalCount":12} gives 12, while
					// {"totalCount":null} or an object without the key gives null.
					0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			
			return GetSearchCountersQuery.AdvertSearchSummary(totalCount)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchCountersQuery.AdvertSearchSummary) {
			// The key is written even when the count is null, so totalCount is always present in
			// the output.
			writer.name("totalCount")
			NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
		}
		
	}
	
}
