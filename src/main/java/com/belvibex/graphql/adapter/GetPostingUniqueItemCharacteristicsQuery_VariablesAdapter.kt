/*
 * Writes the variables of the characteristics query as JSON: filters as a list of input objects,
 * followed by localOnly as a boolean. Reading is never supported, so this adapter only works in
 * the write direction.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.GetPostingUniqueItemCharacteristicsQuery
import com.belvibex.graphql.type.adapter.CharacteristicsFilterInput_InputAdapter

object GetPostingUniqueItemCharacteristicsQuery_VariablesAdapter : Adapter<GetPostingUniqueItemCharacteristicsQuery> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingUniqueItemCharacteristicsQuery {
		// Variables are never parsed back from JSON, so any read through this adapter throws.
		throw IllegalStateException("Input type used in output position")
	}
	
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingUniqueItemCharacteristicsQuery) {
		writer.name("filters")
		// filters is a non-null list with non-null entries, and
		// CharacteristicsFilterInput_InputAdapter writes each entry as an object.
		CharacteristicsFilterInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.filters)
		
		writer.name("localOnly")
		BooleanAdapter.toJson(writer, customScalarAdapters, value.localOnly)
	}
}
