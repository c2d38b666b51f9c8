/*
 * Converts the JSON response of LoanSimulationSettingsEntryPointQuery into its Kotlin model
 * classes and writes those models back as JSON, with one Apollo Adapter object per model. Reading
 * starts at Data, which hands the financing object to Financing. Financing reads its own fields,
 * then rewinds and lets OnFinancingResult read entryPointsSettings from the same object.
 * EntryPointsSettings and LoanSimulationSettings first read only __typename, then rewind once for
 * each type condition that matches and parse the whole object again with the matching adapter.
 * Every fromJson walks its object with selectName against that adapter's RESPONSE_NAMES, so the
 * order of each list fixes the branch numbers in the when below it.
 */
package com.belvibex.graphql.adapter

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
import com.belvibex.graphql.LoanSimulationSettingsEntryPointQuery
import com.belvibex.graphql.type.FinancingEntryPoint
import com.belvibex.graphql.type.adapter.FinancingEntryPoint_ResponseAdapter

/**
 * Groups the adapters as nested objects. They hold no state besides their constant RESPONSE_NAMES
 * lists, so one instance of each serves every call.
 */
public object LoanSimulationSettingsEntryPointQuery_ResponseAdapter {
  /**
   * @link [LoanSimulationSettingsEntryPointQuery.Data] */
  public object Data : Adapter<LoanSimulationSettingsEntryPointQuery.Data> {
    /**
     * The position in this list is the index that selectName returns, so "financing" maps to
     * branch 0. Adding or reordering names means renumbering the when branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("financing")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationSettingsEntryPointQuery.Data {
      // Stays null when the key never appears, and Data accepts a null financing, so a response
      // without it still parses.
      var financing: LoanSimulationSettingsEntryPointQuery.Financing? = null
      // Any index without a branch goes to else and ends the loop, which finishes the read of this
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that Financing.fromJson can call
          // reader.rewind() on it. nullable() turns a JSON null into a Kotlin null without calling
          // Financing.
          0 -> financing = Financing.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoanSimulationSettingsEntryPointQuery.Data(
        financing = financing
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationSettingsEntryPointQuery.Data,
    ) {
      writer.name("financing")
      // Uses the same wrapper chain as fromJson, so reading and writing stay symmetric and a null
      // financing is written as JSON null.
      Financing.obj(true).nullable().toJson(writer, customScalarAdapters, value.financing)
    }
  }

  /**
   * @link [LoanSimulationSettingsEntryPointQuery.EntryPointsSettings] */
  public object EntryPointsSettings :
      Adapter<LoanSimulationSettingsEntryPointQuery.EntryPointsSettings> {
    /**
     * Only __typename is named here. The fragment fields are left to the adapters that run after
     * the rewinds below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Needs a rewindable reader, which the obj(true) wrapper in OnFinancingResult provides. Both
     * fragment parses below restart from the first field of the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationSettingsEntryPointQuery.EntryPointsSettings {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException with this message, because the type
      // conditions below cannot be checked without it.
      check(__typename != null) {
        "__typename was not found"
      }

      var onFinancingEntryPointsSettingsOutput: LoanSimulationSettingsEntryPointQuery.OnFinancingEntryPointsSettingsOutput?
            = null
      // Example: __typename "FinancingEntryPointsSettingsOutput" passes this test and fails the
      // next one, so only onFinancingEntryPointsSettingsOutput is set. A typename that matches
      // neither condition leaves both fragments null.
      if (possibleTypes("FinancingEntryPointsSettingsOutput").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
          )) {
        // The loop above read to the end of the object, so the reader must return to its start
        // before the fragment adapter can find settings.
        reader.rewind()
        onFinancingEntryPointsSettingsOutput =
            LoanSimulationSettingsEntryPointQuery_ResponseAdapter.OnFinancingEntryPointsSettingsOutput.fromJson(reader, customScalarAdapters)
      }

      var onFinancingTechnicalError: LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError1?
            = null
      // Checked on its own rather than as an else of the test above, so each matching condition
      // gets its own rewind and parse.
      if (possibleTypes("FinancingTechnicalError").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
          )) {
        // Rewinds again because the previous fragment parse, if it ran, also consumed the object.
        reader.rewind()
        onFinancingTechnicalError =
            LoanSimulationSettingsEntryPointQuery_ResponseAdapter.OnFinancingTechnicalError1.fromJson(reader, customScalarAdapters)
      }

      return LoanSimulationSettingsEntryPointQuery.EntryPointsSettings(
        __typename = __typename,
        onFinancingEntryPointsSettingsOutput = onFinancingEntryPointsSettingsOutput,
        onFinancingTechnicalError = onFinancingTechnicalError
      )
    }

    /**
     * Writes __typename and then the fields of each present fragment into the same open object, so
     * the JSON comes out flat rather than nested per fragment.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationSettingsEntryPointQuery.EntryPointsSettings,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, which mirrors a type condition that did not match on read.
      if (value.onFinancingEntryPointsSettingsOutput != null) {
        LoanSimulationSettingsEntryPointQuery_ResponseAdapter.OnFinancingEntryPointsSettingsOutput.toJson(writer, customScalarAdapters, value.onFinancingEntryPointsSettingsOutput)
      }
      if (value.onFinancingTechnicalError != null) {
        LoanSimulationSettingsEntryPointQuery_ResponseAdapter.OnFinancingTechnicalError1.toJson(writer, customScalarAdapters, value.onFinancingTechnicalError)
      }
    }
  }

  /**
   * @link [LoanSimulationSettingsEntryPointQuery.Financing] */
  public object Financing : Adapter<LoanSimulationSettingsEntryPointQuery.Financing> {
    /**
     * entryPointsSettings is not in this list. It is read in the second pass by OnFinancingResult,
     * which has no type condition and so runs for every Financing object.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "loanSimulationSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationSettingsEntryPointQuery.Financing {
      var __typename: String? = null
      var loanSimulationSettings:
          LoanSimulationSettingsEntryPointQuery.LoanSimulationSettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as financing: LoanSimulationSettings.fromJson rewinds
          // inside this object.
          1 -> loanSimulationSettings = LoanSimulationSettings.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this object, which the obj(true) in Data makes possible, so
      // OnFinancingResult can read __typename and entryPointsSettings from it.
      reader.rewind()
      val onFinancingResult =
          LoanSimulationSettingsEntryPointQuery_ResponseAdapter.OnFinancingResult.fromJson(reader, customScalarAdapters)

      // The !! throws NullPointerException when __typename was absent. loanSimulationSettings may
      // stay null.
      return LoanSimulationSettingsEntryPointQuery.Financing(
        __typename = __typename!!,
        loanSimulationSettings = loanSimulationSettings,
        onFinancingResult = onFinancingResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationSettingsEntryPointQuery.Financing,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("loanSimulationSettings")
      LoanSimulationSettings.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.loanSimulationSettings)
      // Writes the fields of OnFinancingResult into the object that is already open, so
      // entryPointsSettings lands beside loanSimulationSettings as it did in the input.
      LoanSimulationSettingsEntryPointQuery_ResponseAdapter.OnFinancingResult.toJson(writer, customScalarAdapters, value.onFinancingResult)
    }
  }

  /**
   * @link [LoanSimulationSettingsEntryPointQuery.LoanSimulationSettings] */
  public object LoanSimulationSettings : Adapter<LoanSimulationSettingsEntryPointQuery.LoanSimulationSettings> {
    /**
     * As in EntryPointsSettings, only __typename is read in the first pass. The branch objects are
     * parsed after the rewinds below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationSettingsEntryPointQuery.LoanSimulationSettings {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when __typename is missing, before any type condition is
      // evaluated.
      check(__typename != null) {
        "__typename was not found"
      }

      var onFinancingLoanSimulationSettingsOutput:
          LoanSimulationSettingsEntryPointQuery.OnFinancingLoanSimulationSettingsOutput? = null
      // Example: for __typename "FinancingTechnicalError" this condition is false and the next is
      // true. The result then carries onFinancingTechnicalError and a null
      // onFinancingLoanSimulationSettingsOutput.
      if (possibleTypes("FinancingLoanSimulationSettingsOutput").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
          )) {
        // Restarts the object so the output adapter can read the installment and credit fields
        // that the first pass did not name.
        reader.rewind()
        onFinancingLoanSimulationSettingsOutput =
            LoanSimulationSettingsEntryPointQuery_ResponseAdapter.OnFinancingLoanSimulationSettingsOutput.fromJson(reader, customScalarAdapters)
      }

      var onFinancingTechnicalError:
          LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError? = null
      if (possibleTypes("FinancingTechnicalError").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
          )) {
        // Uses OnFinancingTechnicalError, while EntryPointsSettings uses
        // OnFinancingTechnicalError1. Both parse the same two fields but build different model
        // classes.
        reader.rewind()
        onFinancingTechnicalError =
            LoanSimulationSettingsEntryPointQuery_ResponseAdapter.OnFinancingTechnicalError.fromJson(reader, customScalarAdapters)
      }

      return LoanSimulationSettingsEntryPointQuery.LoanSimulationSettings(
        __typename = __typename,
        onFinancingLoanSimulationSettingsOutput = onFinancingLoanSimulationSettingsOutput,
        onFinancingTechnicalError = onFinancingTechnicalError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationSettingsEntryPointQuery.LoanSimulationSettings,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each branch writes only when it was set, so a value whose typename matched neither
      // condition produces just __typename.
      if (value.onFinancingLoanSimulationSettingsOutput != null) {
        LoanSimulationSettingsEntryPointQuery_ResponseAdapter.OnFinancingLoanSimulationSettingsOutput.toJson(writer, customScalarAdapters, value.onFinancingLoanSimulationSettingsOutput)
      }
      if (value.onFinancingTechnicalError != null) {
        LoanSimulationSettingsEntryPointQuery_ResponseAdapter.OnFinancingTechnicalError.toJson(writer, customScalarAdapters, value.onFinancingTechnicalError)
      }
    }
  }

  /**
   * @link [LoanSimulationSettingsEntryPointQuery.OnFinancingEntryPointsSettingsOutput] */
  public object OnFinancingEntryPointsSettingsOutput :
      Adapter<LoanSimulationSettingsEntryPointQuery.OnFinancingEntryPointsSettingsOutput> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "settings")

    /**
     * Runs only after a rewind in EntryPointsSettings.fromJson, so __typename is read a second
     * time here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationSettingsEntryPointQuery.OnFinancingEntryPointsSettingsOutput {
      var __typename: String? = null
      var settings: List<LoanSimulationSettingsEntryPointQuery.Setting>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element are non-null. Setting.obj() is unbuffered because
          // Setting never rewinds.
          1 -> settings = Setting.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename or settings makes !! throw NullPointerException. An empty settings
      // array passes and yields an empty list.
      return LoanSimulationSettingsEntryPointQuery.OnFinancingEntryPointsSettingsOutput(
        __typename = __typename!!,
        settings = settings!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationSettingsEntryPointQuery.OnFinancingEntryPointsSettingsOutput,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("settings")
      Setting.obj().list().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  /**
   * @link [LoanSimulationSettingsEntryPointQuery.OnFinancingLoanSimulationSettingsOutput] */
  public object OnFinancingLoanSimulationSettingsOutput :
      Adapter<LoanSimulationSettingsEntryPointQuery.OnFinancingLoanSimulationSettingsOutput> {
    /**
     * Six names give indexes 0 to 5, matching the six when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "minNumberOfInstallments",
        "maxNumberOfInstallments", "defaultNumberOfInstallments", "minCreditAmount", "maxCreditAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationSettingsEntryPointQuery.OnFinancingLoanSimulationSettingsOutput {
      var __typename: String? = null
      var minNumberOfInstallments: Int? = null
      var maxNumberOfInstallments: Int? = null
      var defaultNumberOfInstallments: Int? = null
      // The credit amounts are typed Any because AnyAdapter reads them. Their runtime type depends
      // on the JSON value found.
      var minCreditAmount: Any? = null
      var maxCreditAmount: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> minNumberOfInstallments = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> maxNumberOfInstallments = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> defaultNumberOfInstallments = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> minCreditAmount = AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> maxCreditAmount = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All six fields are required, and any absent key makes its !! throw NullPointerException.
      // No check relates the installment counts to each other, so a default outside the min and
      // max is accepted as is.
      return LoanSimulationSettingsEntryPointQuery.OnFinancingLoanSimulationSettingsOutput(
        __typename = __typename!!,
        minNumberOfInstallments = minNumberOfInstallments!!,
        maxNumberOfInstallments = maxNumberOfInstallments!!,
        defaultNumberOfInstallments = defaultNumberOfInstallments!!,
        minCreditAmount = minCreditAmount!!,
        maxCreditAmount = maxCreditAmount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationSettingsEntryPointQuery.OnFinancingLoanSimulationSettingsOutput,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("minNumberOfInstallments")
      IntAdapter.toJson(writer, customScalarAdapters, value.minNumberOfInstallments)
      writer.name("maxNumberOfInstallments")
      IntAdapter.toJson(writer, customScalarAdapters, value.maxNumberOfInstallments)
      writer.name("defaultNumberOfInstallments")
      IntAdapter.toJson(writer, customScalarAdapters, value.defaultNumberOfInstallments)
      writer.name("minCreditAmount")
      // Written back through the same AnyAdapter that read them.
      AnyAdapter.toJson(writer, customScalarAdapters, value.minCreditAmount)
      writer.name("maxCreditAmount")
      AnyAdapter.toJson(writer, customScalarAdapters, value.maxCreditAmount)
    }
  }

  /**
   * @link [LoanSimulationSettingsEntryPointQuery.OnFinancingResult] */
  public object OnFinancingResult : Adapter<LoanSimulationSettingsEntryPointQuery.OnFinancingResult>
       {
    /**
     * Read from the Financing object after its rewind, so __typename here is the same value
     * Financing already read.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "entryPointsSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationSettingsEntryPointQuery.OnFinancingResult {
      var __typename: String? = null
      var entryPointsSettings:
          LoanSimulationSettingsEntryPointQuery.EntryPointsSettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because EntryPointsSettings.fromJson rewinds within this object. A JSON null
          // gives a null entryPointsSettings.
          1 -> entryPointsSettings = EntryPointsSettings.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required through !!, while entryPointsSettings may be null.
      return LoanSimulationSettingsEntryPointQuery.OnFinancingResult(
        __typename = __typename!!,
        entryPointsSettings = entryPointsSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationSettingsEntryPointQuery.OnFinancingResult,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("entryPointsSettings")
      EntryPointsSettings.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entryPointsSettings)
    }
  }

  /**
   * @link [LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError] */
  public object OnFinancingTechnicalError :
      Adapter<LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError> {
    /**
     * Parsed after a rewind in LoanSimulationSettings.fromJson, when __typename matches
     * FinancingTechnicalError.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError {
      var __typename: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, so an absent message key makes !! throw NullPointerException.
      return LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError(
        __typename = __typename!!,
        message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * @link [LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError1] */
  public object OnFinancingTechnicalError1 :
      Adapter<LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError1> {
    /**
     * Has the same fields as OnFinancingTechnicalError, but EntryPointsSettings.fromJson reaches
     * it and it produces OnFinancingTechnicalError1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError1 {
      var __typename: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, and a missing one throws NullPointerException at !!.
      return LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError1(
        __typename = __typename!!,
        message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationSettingsEntryPointQuery.OnFinancingTechnicalError1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * @link [LoanSimulationSettingsEntryPointQuery.Setting] */
  public object Setting : Adapter<LoanSimulationSettingsEntryPointQuery.Setting> {
    /**
     * All three fields are optional, and this adapter does not read __typename.
     */
    public val RESPONSE_NAMES: List<String> = listOf("entryPoint", "isEnabled", "targetURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationSettingsEntryPointQuery.Setting {
      var entryPoint: FinancingEntryPoint? = null
      var isEnabled: Boolean? = null
      var targetURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps FinancingEntryPoint_ResponseAdapter so that a JSON null becomes null
          // without calling it.
          0 -> entryPoint = FinancingEntryPoint_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> isEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> targetURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! appears here, so missing keys alone never make this throw. They just leave their
      // field null.
      return LoanSimulationSettingsEntryPointQuery.Setting(
        entryPoint = entryPoint,
        isEnabled = isEnabled,
        targetURL = targetURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationSettingsEntryPointQuery.Setting,
    ) {
      // Writes all three keys even when their values are null. After a round trip, keys missing
      // from the input therefore appear as explicit nulls.
      writer.name("entryPoint")
      FinancingEntryPoint_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.entryPoint)
      writer.name("isEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("targetURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetURL)
    }
  }
}
