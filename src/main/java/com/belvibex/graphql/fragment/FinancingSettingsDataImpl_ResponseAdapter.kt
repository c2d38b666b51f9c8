/*
 * Converts between GraphQL response JSON and the FinancingSettingsData model using Apollo
 * adapters, one nested adapter object per model class. Reading starts at the FinancingSettingsData
 * adapter, which passes each of its two nullable fields to a buffered object adapter. Those
 * adapters read __typename first, then rewind and re-read the same JSON object through whichever
 * inline-fragment adapters match that type. Each fromJson collects fields into local nullables in
 * any order and builds the model at the end, while each toJson writes fields in a fixed order and
 * relies on the obj() wrapper to open and close the JSON object.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.belvibex.graphql.type.FinancingEntryPoint
import com.belvibex.graphql.type.adapter.FinancingEntryPoint_ResponseAdapter

/**
 * The nested objects keep no mutable state beyond their read-only name lists, so one instance of
 * each serves every read and write.
 */
object FinancingSettingsDataImpl_ResponseAdapter {
  object Setting : Adapter<com.belvibex.graphql.fragment.FinancingSettingsData.Setting> {
    /**
     * The position of a name in this list is the index selectName returns, so reordering it means
     * renumbering the when branches below.
     */
    val RESPONSE_NAMES = listOf("entryPoint", "isEnabled", "targetURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.FinancingSettingsData.Setting {
      var entryPoint: FinancingEntryPoint? = null
      var isEnabled: Boolean? = null
      var targetURL: String? = null
      // Fields may arrive in any order, and each match overwrites the local, so a repeated key
      // keeps its last value; any result other than a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entryPoint = FinancingEntryPoint_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> isEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> targetURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are nullable, so a missing key or a JSON null leaves the value null and
      // this constructor never fails on absent data.
      return com.belvibex.graphql.fragment.FinancingSettingsData.Setting(
        entryPoint = entryPoint,
        isEnabled = isEnabled,
        targetURL = targetURL
      )
    }

    /**
     * Only names and values are written here; the enclosing begin and end of the object come from
     * the obj() wrapper that OnFinancingEntryPointsSettingsOutput applies. Null fields are written
     * as JSON null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvibex.graphql.fragment.FinancingSettingsData.Setting) {
      writer.name("entryPoint")
      FinancingEntryPoint_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.entryPoint)

      writer.name("isEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

      writer.name("targetURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetURL)
    }
  }

  object LoanSimulationSettings : Adapter<com.belvibex.graphql.fragment.FinancingSettingsData.LoanSimulationSettings> {
    /**
     * Only __typename is matched on the first pass; the fragment fields are left for the rewound
     * passes below.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.FinancingSettingsData.LoanSimulationSettings {
      var __typename: String? = null
      var onFinancingLoanSimulationSettingsOutput: com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingLoanSimulationSettingsOutput? = null
      var onFinancingTechnicalError: com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingTechnicalError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment conditions cannot be evaluated without a type name, so a missing __typename fails
      // the whole read instead of producing an object with no fragments.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // Each inline fragment is read again from the start of the object when its type condition matches
      if (possibleTypes("FinancingLoanSimulationSettingsOutput").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding depends on the parent reading this object through obj(true), which buffers the
        // object so it can be replayed from its start.
        reader.rewind()
        onFinancingLoanSimulationSettingsOutput = OnFinancingLoanSimulationSettingsOutput.fromJson(reader, customScalarAdapters)
      }

      // The two conditions are checked independently, not as else-if. For example, __typename
      // "FinancingTechnicalError" fails the first check, which leaves
      // onFinancingLoanSimulationSettingsOutput null, and passes this one, so only message is
      // read. A type that matches neither condition leaves both fragments null.
      if (possibleTypes("FinancingTechnicalError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFinancingTechnicalError = OnFinancingTechnicalError.fromJson(reader, customScalarAdapters)
      }

      return com.belvibex.graphql.fragment.FinancingSettingsData.LoanSimulationSettings(
        __typename = __typename,
        onFinancingLoanSimulationSettingsOutput = onFinancingLoanSimulationSettingsOutput,
        onFinancingTechnicalError = onFinancingTechnicalError
      )
    }

    /**
     * Fragment fields are written into the same object after __typename, so the output is one flat
     * object shaped like the response; a null fragment adds no keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvibex.graphql.fragment.FinancingSettingsData.LoanSimulationSettings) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onFinancingLoanSimulationSettingsOutput != null) {
        OnFinancingLoanSimulationSettingsOutput.toJson(writer, customScalarAdapters, value.onFinancingLoanSimulationSettingsOutput)
      }
      if (value.onFinancingTechnicalError != null) {
        OnFinancingTechnicalError.toJson(writer, customScalarAdapters, value.onFinancingTechnicalError)
      }
    }
  }

  object OnFinancingLoanSimulationSettingsOutput : Adapter<com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingLoanSimulationSettingsOutput> {
    /**
     * The index of each name here must match its branch number in fromJson below.
     */
    val RESPONSE_NAMES = listOf("minNumberOfInstallments", "maxNumberOfInstallments", "defaultNumberOfInstallments", "minCreditAmount", "maxCreditAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingLoanSimulationSettingsOutput {
      var minNumberOfInstallments: Int? = null
      var maxNumberOfInstallments: Int? = null
      var defaultNumberOfInstallments: Int? = null
      // AnyAdapter keeps each credit amount as whatever JSON value arrived, such as a number,
      // string, list or map, so callers must check its runtime type before using it.
      var minCreditAmount: Any? = null
      var maxCreditAmount: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minNumberOfInstallments = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxNumberOfInstallments = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> defaultNumberOfInstallments = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> minCreditAmount = AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> maxCreditAmount = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required. A missing key leaves its local null, and the !! here then
      // throws NullPointerException, which fails the read of the enclosing LoanSimulationSettings
      // object.
      return com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingLoanSimulationSettingsOutput(
        minNumberOfInstallments = minNumberOfInstallments!!,
        maxNumberOfInstallments = maxNumberOfInstallments!!,
        defaultNumberOfInstallments = defaultNumberOfInstallments!!,
        minCreditAmount = minCreditAmount!!,
        maxCreditAmount = maxCreditAmount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingLoanSimulationSettingsOutput) {
      writer.name("minNumberOfInstallments")
      IntAdapter.toJson(writer, customScalarAdapters, value.minNumberOfInstallments)

      writer.name("maxNumberOfInstallments")
      IntAdapter.toJson(writer, customScalarAdapters, value.maxNumberOfInstallments)

      writer.name("defaultNumberOfInstallments")
      IntAdapter.toJson(writer, customScalarAdapters, value.defaultNumberOfInstallments)

      writer.name("minCreditAmount")
      // AnyAdapter chooses how to write each amount from the runtime type of the stored value, not
      // from any declared scalar type.
      AnyAdapter.toJson(writer, customScalarAdapters, value.minCreditAmount)

      writer.name("maxCreditAmount")
      AnyAdapter.toJson(writer, customScalarAdapters, value.maxCreditAmount)
    }
  }

  object OnFinancingTechnicalError : Adapter<com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingTechnicalError> {
    val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingTechnicalError {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // message is required, so an object without it throws at the !! below.
      return com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingTechnicalError(
        message = message!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingTechnicalError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object EntryPointsSettings : Adapter<com.belvibex.graphql.fragment.FinancingSettingsData.EntryPointsSettings> {
    /**
     * As in LoanSimulationSettings, only the type name is read before the fragment passes.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.FinancingSettingsData.EntryPointsSettings {
      var __typename: String? = null
      var onFinancingEntryPointsSettingsOutput: com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingEntryPointsSettingsOutput? = null
      var onFinancingTechnicalError1: com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingTechnicalError1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing type name aborts the read here for the same reason as in LoanSimulationSettings.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // Each inline fragment is read again from the start of the object when its type condition matches
      if (possibleTypes("FinancingEntryPointsSettingsOutput").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFinancingEntryPointsSettingsOutput = OnFinancingEntryPointsSettingsOutput.fromJson(reader, customScalarAdapters)
      }

      // This branch fills OnFinancingTechnicalError1, a different model class from the one under
      // loanSimulationSettings, even though both read only message.
      if (possibleTypes("FinancingTechnicalError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFinancingTechnicalError1 = OnFinancingTechnicalError1.fromJson(reader, customScalarAdapters)
      }

      // The constructor parameter is named onFinancingTechnicalError but receives the
      // OnFinancingTechnicalError1 value, so the model field name and its type name differ.
      return com.belvibex.graphql.fragment.FinancingSettingsData.EntryPointsSettings(
        __typename = __typename,
        onFinancingEntryPointsSettingsOutput = onFinancingEntryPointsSettingsOutput,
        onFinancingTechnicalError = onFinancingTechnicalError1
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvibex.graphql.fragment.FinancingSettingsData.EntryPointsSettings) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // As in LoanSimulationSettings, each present fragment adds its keys to the same object after
      // __typename.
      if (value.onFinancingEntryPointsSettingsOutput != null) {
        OnFinancingEntryPointsSettingsOutput.toJson(writer, customScalarAdapters, value.onFinancingEntryPointsSettingsOutput)
      }
      if (value.onFinancingTechnicalError != null) {
        OnFinancingTechnicalError1.toJson(writer, customScalarAdapters, value.onFinancingTechnicalError)
      }
    }
  }

  object OnFinancingEntryPointsSettingsOutput : Adapter<com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingEntryPointsSettingsOutput> {
    val RESPONSE_NAMES = listOf("settings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingEntryPointsSettingsOutput {
      var settings: List<com.belvibex.graphql.fragment.FinancingSettingsData.Setting>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // settings is a non-null list of non-null Setting objects. list() walks the JSON array,
          // and obj() opens and closes each element object around Setting's own reading. An empty
          // array gives an empty list, while a missing key throws at the !! below.
          0 -> settings = Setting.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingEntryPointsSettingsOutput(
        settings = settings!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingEntryPointsSettingsOutput) {
      writer.name("settings")
      // The same wrapper chain is used for writing, so each Setting is emitted as its own object
      // inside the array.
      Setting.obj().list().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  object FinancingSettingsData : Adapter<com.belvibex.graphql.fragment.FinancingSettingsData> {
    /**
     * obj(true) buffers each child object so its adapter can rewind for its inline fragments, and
     * nullable() maps a JSON null to a null field without entering the object.
     */
    val RESPONSE_NAMES = listOf("loanSimulationSettings", "entryPointsSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.FinancingSettingsData {
      var loanSimulationSettings: com.belvibex.graphql.fragment.FinancingSettingsData.LoanSimulationSettings? = null
      var entryPointsSettings: com.belvibex.graphql.fragment.FinancingSettingsData.EntryPointsSettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loanSimulationSettings = LoanSimulationSettings.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> entryPointsSettings = EntryPointsSettings.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are nullable, so an absent key leaves its field null instead of throwing.
      return com.belvibex.graphql.fragment.FinancingSettingsData(
        loanSimulationSettings = loanSimulationSettings,
        entryPointsSettings = entryPointsSettings
      )
    }

    /**
     * Both keys are always written, as JSON null when the field is null, and with the same
     * buffered wrapper used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvibex.graphql.fragment.FinancingSettingsData) {
      writer.name("loanSimulationSettings")
      LoanSimulationSettings.obj(true).nullable().toJson(writer, customScalarAdapters, value.loanSimulationSettings)

      writer.name("entryPointsSettings")
      EntryPointsSettings.obj(true).nullable().toJson(writer, customScalarAdapters, value.entryPointsSettings)
    }
  }

  /**
   * This class has the same shape as OnFinancingTechnicalError but is bound to the model class
   * used under entryPointsSettings, so a change to one adapter does not carry over to the other.
   */
  object OnFinancingTechnicalError1 : Adapter<com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingTechnicalError1> {
    val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingTechnicalError1 {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing message throws at the !! below, as in OnFinancingTechnicalError.
      return com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingTechnicalError1(
        message = message!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvibex.graphql.fragment.FinancingSettingsData.OnFinancingTechnicalError1) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
