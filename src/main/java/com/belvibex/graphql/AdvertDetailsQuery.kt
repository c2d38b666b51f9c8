/*
 * Describes one GraphQL query that loads an advert page by its id, together with an optional
 * vehicle history report, for the Apollo runtime. The data class holds the query's six variables,
 * and serializeVariables passes them to the variables adapter. The response adapter parses the
 * reply into the nested Data, AdQuery, AdPage and OnAdError classes and the imported fragment
 * types. The runtime takes the query's id, text and name from the companion constants, and
 * rootField supplies the selection tree for reading and writing results. The Boolean flags turn
 * parts of the query on or off through @include directives in the query text.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.AdvertDetailsQuery_ResponseAdapter
import com.belvibex.graphql.adapter.AdvertDetailsQuery_VariablesAdapter
import com.belvibex.graphql.fragment.AdvertDetails
import com.belvibex.graphql.fragment.FinancingData
import com.belvibex.graphql.fragment.VehicleHistoryReportData
import com.belvibex.graphql.selections.AdvertDetailsQuerySelections
import com.belvibex.graphql.type.FinancingEntryPoint

/**
 * These suppressions only silence compiler and IDE warnings and do not change behaviour.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_VARIABLE", "UNCHECKED_CAST", "RemoveExplicitTypeArguments",
    "NAME_SHADOWING", "USELESS_CAST", "REDUNDANT_ELSE_IN_WHEN")
/**
 * Each property matches a declared variable of the same name in OPERATION_DOCUMENT, so renaming
 * one means editing the document and the variables adapter too.
 */
data class AdvertDetailsQuery(
  val advertId: String,
  val fetchOverviewData: Boolean,
  val fetchVehicleHistoryData: Boolean,
  val fetchFinancingSettings: Boolean,
  val financingEntryPoints: List<FinancingEntryPoint>,
  val fetchSellerData: Boolean
) : Query<AdvertDetailsQuery.Data> {
  /**
   * The identifier is a fixed constant, so it is the same for every set of variable values.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj(true) wraps the Data adapter so it reads a JSON object, with buffering enabled.
   */
  override fun adapter(): Adapter<Data> = AdvertDetailsQuery_ResponseAdapter.Data.obj(true)

  override fun rootField(): CompiledField {
    // The root is a field named "data" of the schema's Query type, and its children come from the
    // generated selection tree for this operation.
    return CompiledField.Builder(
      name = "data",
      type = com.belvibex.graphql.type.Query.type
    ).selections(selections = AdvertDetailsQuerySelections.__root).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variables are written as JSON, and customScalarAdapters is passed through for any custom
    // scalar values.
    AdvertDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val __typename: String,
    val adQuery: AdQuery?,
    val vehicleHistoryReportData: VehicleHistoryReportData?
  ) : Query.Data

  /**
   * Holds the AdError branch of adPage, and its message may be absent even when that branch
   * matched.
   */
  data class OnAdError(
    val message: String?
  )

  data class AdPage(
    val __typename: String,
    val onAdError: OnAdError?,
    val advertDetails: AdvertDetails?,
    val financingData: FinancingData?
  )

  /**
   * Named after the alias adQuery, which the document gives to the ad field.
   */
  data class AdQuery(
    val adPage: AdPage?
  )

  companion object {
    const val OPERATION_ID: String =
        "d8e9a84bea7e535aca80b90c003df6510a26b2df043576332f36a7fad132b7b8"

    /**
     * The getter builds the string on each access. ${'$'} inserts a literal dollar sign, because a
     * bare $ would start a Kotlin template, so ${'$'}advertId yields $advertId.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query AdvertDetailsQuery(${'$'}advertId: String!, ${'$'}fetchOverviewData: Boolean!, ${'$'}fetchVehicleHistoryData: Boolean!, ${'$'}fetchFinancingSettings: Boolean!, ${'$'}financingEntryPoints: [FinancingEntryPoint!]!, ${'$'}fetchSellerData: Boolean!) { __typename adQuery: ad { adPage(input: { id: ${'$'}advertId } ) { __typename ...AdvertDetails ...FinancingData @include(if: ${'$'}fetchFinancingSettings) ... on AdError { message } } } ...VehicleHistoryReportData @include(if: ${'$'}fetchVehicleHistoryData) }  fragment AdvertOverviewData on Ad { id title url photos badges price { __typename ... on AdNetGrossPrice { currencyCode netMinorAmount grossMinorAmount isNet } } brandProgram { __typename ... on BrandProgram { logo { url } } } }  fragment AdvertComplementaryData on Ad { publicationStatus category { __typename ... on TaxonomyCategory { id parentId } } description location { coordinates { lat lon } mapConfiguration { zoom radius } } }  fragment StandData on Ad { stand { __typename ... on Stand { id name phones encryptedPhones openingHours { dayIndex openAt closeAt isOpen } location { address } } } }  fragment BaseSellerInfoData on Seller { id name phones encryptedPhones address { address postalCode } featuresBadges { label code } }  fragment ProfessionalSellerData on ProfessionalSeller { uuid logo { url } serviceOptions { code label url } websiteUrl dealerAdsUrl businessName benefits dealerPackage { badgeUrl } openingHours { dayIndex openAt closeAt isOpen } }  fragment SellerByAdvertData on Ad { seller { __typename ...BaseSellerInfoData ... on PrivateSeller { uuid } ...ProfessionalSellerData } }  fragment AdvertAttributesData on AdPageOutput { ad { createdAt attributes { key value valueLabel valueSuffix } } layout { __typename ... on AdLayoutOutput { groups { key keyLabel attributes { key keyLabel } } } } }  fragment AdvertDetails on AdPageOutput { __typename ad { __typename ...AdvertOverviewData @include(if: ${'$'}fetchOverviewData) ...AdvertComplementaryData ...StandData @include(if: ${'$'}fetchSellerData) ...SellerByAdvertData @include(if: ${'$'}fetchSellerData) } ...AdvertAttributesData }  fragment FinancingSettingsData on FinancingAdvertDetailsResult { loanSimulationSettings { __typename ... on FinancingLoanSimulationSettingsOutput { minNumberOfInstallments maxNumberOfInstallments defaultNumberOfInstallments minCreditAmount maxCreditAmount } ... on FinancingTechnicalError { message } } entryPointsSettings(entryPoints: ${'$'}financingEntryPoints) { __typename ... on FinancingEntryPointsSettingsOutput { settings { entryPoint isEnabled targetURL } } ... on FinancingTechnicalError { message } } }  fragment FinancingData on AdPageOutput { ad { financing { __typename ...FinancingSettingsData } } }  fragment VehicleHistoryReportData on Query { vehicleHistoryReport { providerLogo { provider url } } }"

    /**
     * Must equal the operation name written after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "AdvertDetailsQuery"
  }
}
