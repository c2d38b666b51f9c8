package com.belvibex.payments.invoices

import com.fasterxml.jackson.annotation.JsonProperty
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The account's invoices on the REST API: one page of the current ("current") or the older ("old")
 * billing system's invoices, with the total count of that kind.
 */
interface InvoicesApi {
    @GET("account/invoices/")
    suspend fun getInvoices(@Query("type") type: String, @Query("page") page: Int): InvoicesResponse
}

data class InvoicesResponse(
    @JsonProperty("total") val total: Int = 0,
    @JsonProperty("invoices") val invoices: List<InvoiceResponse> = emptyList()
)

data class InvoiceResponse(
    @JsonProperty("financial_number") val financialNumber: String = "",
    @JsonProperty("issue_date") val issueDate: String = "",
    @JsonProperty("due_date") val dueDate: String = "",
    @JsonProperty("gross_amount") val grossAmount: Double = 0.0,
    @JsonProperty("currency_code") val currencyCode: String = "",
    @JsonProperty("is_paid") val isPaid: Boolean = false,
    @JsonProperty("download_url") val downloadUrl: String = ""
)
