/*
 * Serves both kinds of invoice through one private method that differs only in the type query
 * value, "current" or "old", sent to InvoicesApi. A successful response becomes the mapped invoice
 * list together with the total.
 */
package com.belvibex.payments.invoices

import com.belvibex.domain.model.payments.invoices.InvoiceModel
import com.belvibex.infrastructure.Logger
import java.io.IOException
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Pages of invoices from the REST API; a failed connection is NoInternet, any other error Failure.
 */
class InvoicesRepositoryImpl @Inject constructor(retrofit: Retrofit) : InvoicesRepository {

    private val api = retrofit.create(InvoicesApi::class.java)

    override suspend fun getCurrentInvoices(page: Int) = getInvoices("current", page)

    override suspend fun getOldInvoices(page: Int) = getInvoices("old", page)

    @Suppress("TooGenericExceptionCaught")
    private suspend fun getInvoices(type: String, page: Int): GetSapInvoicesResult = try {
        val response = api.getInvoices(type, page)
        GetSapInvoicesResult.Success(response.invoices.map { it.toInvoiceModel() }, response.total)
    } catch (e: IOException) {
        GetSapInvoicesResult.NoInternet
    } catch (e: Exception) {
        Logger.logException(e)
        GetSapInvoicesResult.Failure
    }
}

private fun InvoiceResponse.toInvoiceModel() =
    InvoiceModel(financialNumber, issueDate, dueDate, grossAmount, currencyCode, isPaid, downloadUrl)
