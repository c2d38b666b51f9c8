/*
 * Parses and writes the loan simulation response through a chain of nested adapters: Data holds a
 * nullable financing object, and Financing holds a nullable loanSimulation. LoanSimulation reads
 * only __typename and then chooses which fragment adapters to run. Each fromJson loops on
 * selectName against its RESPONSE_NAMES, stores the matched fields and builds the model once the
 * loop breaks. LoanSimulation reads the same object again for each matching fragment, so it relies
 * on the rewindable reader that obj(true) gives it. toJson mirrors the reading side, writing the
 * same keys at the same nesting.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.belvibex.graphql.LoanSimulationQuery

public object LoanSimulationQuery_ResponseAdapter {
  public object Data : Adapter<LoanSimulationQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("financing")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationQuery.Data {
      var _financing: LoanSimulationQuery.Financing? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // financing may be a JSON null; nullable accepts that, and obj reads a nested object
          // through Financing.
          0 -> _financing = Financing.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the financing key never appeared, _financing stays null and Data is built with a null
      // financing rather than failing.
      return LoanSimulationQuery.Data(
        financing = _financing
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationQuery.Data,
    ) {
      writer.name("financing")
      Financing.obj().nullable().toJson(writer, customScalarAdapters, value.financing)
    }
  }

  public object Financing : Adapter<LoanSimulationQuery.Financing> {
    public val RESPONSE_NAMES: List<String> = listOf("loanSimulation")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationQuery.Financing {
      var _loanSimulation: LoanSimulationQuery.LoanSimulation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the loanSimulation object, so LoanSimulation.fromJson can rewind and
          // read it once per matching fragment.
          0 -> _loanSimulation = LoanSimulation.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LoanSimulationQuery.Financing(
        loanSimulation = _loanSimulation
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationQuery.Financing,
    ) {
      writer.name("loanSimulation")
      LoanSimulation.obj(true).nullable().toJson(writer, customScalarAdapters, value.loanSimulation)
    }
  }

  public object LoanSimulation : Adapter<LoanSimulationQuery.LoanSimulation> {
    /**
     * Only __typename is read in the first pass; fragment fields are skipped here and picked up by
     * the rewound passes below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationQuery.LoanSimulation {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException, because the fragment choice below
      // depends on it.
      check(__typename != null) {
        "__typename was not found"
      }

      var onFinancingLoanSimulationOutput: LoanSimulationQuery.OnFinancingLoanSimulationOutput? = null
      // The condition holds when __typename matches FinancingLoanSimulationOutput. For example, a
      // FinancingTechnicalError object skips this block and leaves onFinancingLoanSimulationOutput
      // null.
      if (possibleTypes("FinancingLoanSimulationOutput").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
          )) {
        // rewind returns to the start of the buffered object, so the fragment adapter sees every
        // key again, including those the first pass skipped.
        reader.rewind()
        onFinancingLoanSimulationOutput = OnFinancingLoanSimulationOutput.fromJson(reader, customScalarAdapters)
      }

      // This test is made independently of the one above, but the two type names differ, so at
      // most one fragment field ends up non-null.
      var onFinancingTechnicalError: LoanSimulationQuery.OnFinancingTechnicalError? = null
      if (possibleTypes("FinancingTechnicalError").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
          )) {
        reader.rewind()
        onFinancingTechnicalError = OnFinancingTechnicalError.fromJson(reader, customScalarAdapters)
      }

      // A __typename that matches neither name yields a LoanSimulation with only __typename set
      // and both fragment fields null.
      return LoanSimulationQuery.LoanSimulation(
        __typename = __typename,
        onFinancingLoanSimulationOutput = onFinancingLoanSimulationOutput,
        onFinancingTechnicalError = onFinancingTechnicalError
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationQuery.LoanSimulation,
    ) {
      // __typename is written first. Each non-null fragment then writes its fields into the same
      // JSON object, so the fragments flatten back into one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onFinancingLoanSimulationOutput != null) {
        OnFinancingLoanSimulationOutput.toJson(writer, customScalarAdapters, value.onFinancingLoanSimulationOutput)
      }
      if (value.onFinancingTechnicalError != null) {
        OnFinancingTechnicalError.toJson(writer, customScalarAdapters, value.onFinancingTechnicalError)
      }
    }
  }

  public object OnFinancingLoanSimulationOutput : Adapter<LoanSimulationQuery.OnFinancingLoanSimulationOutput> {
    public val RESPONSE_NAMES: List<String> = listOf("installment", "interestRate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationQuery.OnFinancingLoanSimulationOutput {
      var _installment: Double? = null
      var _interestRate: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _installment = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _interestRate = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both numbers are required. If either key is absent, the !! throws a NullPointerException,
      // so an object carrying only installment still fails.
      return LoanSimulationQuery.OnFinancingLoanSimulationOutput(
        installment = _installment!!,
        interestRate = _interestRate!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationQuery.OnFinancingLoanSimulationOutput,
    ) {
      writer.name("installment")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.installment)
      writer.name("interestRate")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.interestRate)
    }
  }

  public object OnFinancingTechnicalError : Adapter<LoanSimulationQuery.OnFinancingTechnicalError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoanSimulationQuery.OnFinancingTechnicalError {
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // message is required; a technical error object without it fails on the !! with a
      // NullPointerException.
      return LoanSimulationQuery.OnFinancingTechnicalError(
        message = _message!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoanSimulationQuery.OnFinancingTechnicalError,
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
