/*
 * Converts the JSON response of the unique item characteristics query into its Kotlin model and
 * back. Data reads catalog, Catalog reads uniqueItemCharacteristics, and that object is routed by
 * its __typename into one of two fragment shapes: a list of characteristics with their values, or
 * a fetch error with a code and message. Each fromJson reads fields through selectName against its
 * RESPONSE_NAMES and builds the model once the loop stops, while each toJson writes the same names
 * in a fixed order. Nested adapters are wrapped with obj(), nullable() and list(), so those
 * wrappers handle object brackets, nulls and arrays rather than the adapters here.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.belvibex.graphql.GetPostingUniqueItemCharacteristicsQuery

object GetPostingUniqueItemCharacteristicsQuery_ResponseAdapter {

	
	object Data : Adapter<GetPostingUniqueItemCharacteristicsQuery.Data> {
		
		/**
		 * The order of RESPONSE_NAMES matters because selectName returns an index into this list,
		 * and the when branches match on those indices.
		 */
		val RESPONSE_NAMES: List<String> = listOf("catalog")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingUniqueItemCharacteristicsQuery.Data {
			var catalog: GetPostingUniqueItemCharacteristicsQuery.Catalog? = null
			
			// The loop keeps reading fields until selectName returns an index with no branch. A
			// missing catalog key therefore leaves catalog null, the same result as an explicit
			// JSON null.
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> catalog = Catalog.obj().nullable().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			
			return GetPostingUniqueItemCharacteristicsQuery.Data(catalog)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingUniqueItemCharacteristicsQuery.Data) {
			writer.name("catalog")
			
			Catalog.obj().nullable().toJson(writer, customScalarAdapters, value.catalog)
		}
		
	}
	
	object Catalog : Adapter<GetPostingUniqueItemCharacteristicsQuery.Catalog> {
		
		val RESPONSE_NAMES: List<String> = listOf("uniqueItemCharacteristics")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingUniqueItemCharacteristicsQuery.Catalog {
			var uniqueItemCharacteristics: GetPostingUniqueItemCharacteristicsQuery.UniqueItemCharacteristics? = null
			
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					// obj(true) buffers the whole object, so that
					// UniqueItemCharacteristics.fromJson can rewind the reader and read the object
					// once per matching fragment. A plain obj() here would not support that
					// rewind.
					0 -> uniqueItemCharacteristics = UniqueItemCharacteristics.obj(true).nullable().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			
			return GetPostingUniqueItemCharacteristicsQuery.Catalog(uniqueItemCharacteristics)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingUniqueItemCharacteristicsQuery.Catalog) {
			writer.name("uniqueItemCharacteristics")
			
			UniqueItemCharacteristics.obj(true).nullable().toJson(writer, customScalarAdapters, value.uniqueItemCharacteristics)
		}
		
	}
	
	object UniqueItemCharacteristics : Adapter<GetPostingUniqueItemCharacteristicsQuery.UniqueItemCharacteristics> {
		
		/**
		 * Only __typename is listed, so the first pass skips every fragment field and learns the
		 * concrete type before any fragment is read.
		 */
		val RESPONSE_NAMES: List<String> = listOf("__typename")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingUniqueItemCharacteristicsQuery.UniqueItemCharacteristics {
			var __typename: String? = null
			var onUniqueCatalogItemCharacteristics: GetPostingUniqueItemCharacteristicsQuery.OnUniqueCatalogItemCharacteristics? = null
			var onCatalogFetchError: GetPostingUniqueItemCharacteristicsQuery.OnCatalogFetchError? = null
			
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			
			// Without __typename the object cannot be routed to a fragment, so parsing fails here
			// with an IllegalStateException rather than returning an object with both fragments
			// null.
			val typename = __typename ?: throw IllegalStateException("__typename was not found")
			
			// Each matching fragment re-reads the same object from the start
			if (possibleTypes("UniqueCatalogItemCharacteristics").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
				reader.rewind()
				onUniqueCatalogItemCharacteristics = OnUniqueCatalogItemCharacteristics.fromJson(reader, customScalarAdapters)
			}
			
			// Example: for typename CatalogFetchError, the first check is false and this one is
			// true. The reader is rewound, errorCode and message are read, and
			// onUniqueCatalogItemCharacteristics stays null.
			if (possibleTypes("CatalogFetchError").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
				reader.rewind()
				onCatalogFetchError = OnCatalogFetchError.fromJson(reader, customScalarAdapters)
			}
			
			return GetPostingUniqueItemCharacteristicsQuery.UniqueItemCharacteristics(
				__typename = typename,
				onUniqueCatalogItemCharacteristics = onUniqueCatalogItemCharacteristics,
				onCatalogFetchError = onCatalogFetchError
			)
		}
		
		/**
		 * Fragment adapters write their fields right after __typename and open no brackets of
		 * their own, so every field lands in the single object opened by the obj(true) wrapper. A
		 * null fragment contributes nothing.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingUniqueItemCharacteristicsQuery.UniqueItemCharacteristics) {
			writer.name("__typename")
			
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			
			if (value.onUniqueCatalogItemCharacteristics != null) {
				OnUniqueCatalogItemCharacteristics.toJson(writer, customScalarAdapters, value.onUniqueCatalogItemCharacteristics)
			}
			
			if (value.onCatalogFetchError != null) {
				OnCatalogFetchError.toJson(writer, customScalarAdapters, value.onCatalogFetchError)
			}
			
		}
		
	}
	
	object OnUniqueCatalogItemCharacteristics : Adapter<GetPostingUniqueItemCharacteristicsQuery.OnUniqueCatalogItemCharacteristics> {
		
		val RESPONSE_NAMES: List<String> = listOf("characteristics")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingUniqueItemCharacteristicsQuery.OnUniqueCatalogItemCharacteristics {
			var characteristics: List<GetPostingUniqueItemCharacteristicsQuery.Characteristic?>? = null
			
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					// The characteristics list may be null as a whole, and each entry may be null
					// too: a JSON null inside the array becomes a null element.
					0 -> characteristics = Characteristic.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			
			return GetPostingUniqueItemCharacteristicsQuery.OnUniqueCatalogItemCharacteristics(characteristics)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingUniqueItemCharacteristicsQuery.OnUniqueCatalogItemCharacteristics) {
			writer.name("characteristics")
			
			Characteristic.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.characteristics)
		}
		
	}
	
	object Characteristic : Adapter<GetPostingUniqueItemCharacteristicsQuery.Characteristic> {
		
		val RESPONSE_NAMES: List<String> = listOf("type", "values")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingUniqueItemCharacteristicsQuery.Characteristic {
			var type: String? = null
			var values: List<GetPostingUniqueItemCharacteristicsQuery.Value?>? = null
			
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
					// Unlike characteristics, values must be a non-null list, though its entries
					// may still be null.
					1 -> values = Value.obj().nullable().list().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			
			// type and values are both required. If either key is missing, !! throws a
			// NullPointerException instead of building a partial Characteristic.
			return GetPostingUniqueItemCharacteristicsQuery.Characteristic(
				type = type!!,
				values = values!!
			)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingUniqueItemCharacteristicsQuery.Characteristic) {
			writer.name("type")
			StringAdapter.toJson(writer, customScalarAdapters, value.type)
			
			writer.name("values")
			Value.obj().nullable().list().toJson(writer, customScalarAdapters, value.values)
		}
		
	}
	
	object Value : Adapter<GetPostingUniqueItemCharacteristicsQuery.Value> {
		
		val RESPONSE_NAMES: List<String> = listOf("value", "label")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingUniqueItemCharacteristicsQuery.Value {
			var value: String? = null
			var label: String? = null
			
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			
			// Both value and label are required, so a response lacking either one fails here with
			// a NullPointerException.
			return GetPostingUniqueItemCharacteristicsQuery.Value(
				value = value!!,
				label = label!!
			)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingUniqueItemCharacteristicsQuery.Value) {
			writer.name("value")
			StringAdapter.toJson(writer, customScalarAdapters, value.value)
			
			writer.name("label")
			StringAdapter.toJson(writer, customScalarAdapters, value.label)
			
		}
		
	}
	
	object OnCatalogFetchError : Adapter<GetPostingUniqueItemCharacteristicsQuery.OnCatalogFetchError> {
		
		val RESPONSE_NAMES: List<String> = listOf("errorCode", "message")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPostingUniqueItemCharacteristicsQuery.OnCatalogFetchError {
			var errorCode: Int? = null
			var message: String? = null
			
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					// errorCode and message are both nullable. A missing key and a JSON null give
					// the same result, and the fragment is built in either case.
					0 -> errorCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
					1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			
			return GetPostingUniqueItemCharacteristicsQuery.OnCatalogFetchError(
				errorCode = errorCode,
				message = message
			)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPostingUniqueItemCharacteristicsQuery.OnCatalogFetchError) {
			writer.name("errorCode")
			// Null fields are still written, so both keys always appear in the output.
			NullableIntAdapter.toJson(writer, customScalarAdapters, value.errorCode)
			
			writer.name("message")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
		}
		
	}
	
}
