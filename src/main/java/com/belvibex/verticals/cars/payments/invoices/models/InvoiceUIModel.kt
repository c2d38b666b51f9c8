/*
 * Turns invoice domain models into display rows. Both dates go through PaymentsDateFormatter, and
 * the gross amount is formatted into text up front, so a row holds only strings and flags.
 */
package com.belvibex.verticals.cars.payments.invoices.models

import com.belvibex.domain.model.payments.invoices.InvoiceModel
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import java.util.Locale

/**
 * One invoice row; rows start collapsed. isUpdated marks the rows whose expansion just changed.
 */
data class InvoiceUIModel(
    val financialNumber: String,
    val issueDate: String,
    val dueDate: String,
    val amount: String,
    val isPaid: Boolean,
    val downloadUrl: String,
    val isStandVirtual: Boolean,
    val isExpanded: Boolean = false,
    val isUpdated: Boolean = false
)

/**
 * Every row gets the same isStandVirtual value. A grossAmount of 123.4 in "EUR" becomes "123.40
 * EUR", and an unreadable issue or due date becomes "".
 */
fun List<InvoiceModel>.toInvoiceUIModelList(dateFormatter: PaymentsDateFormatter, isStandVirtual: Boolean) = map {
    InvoiceUIModel(
        financialNumber = it.financialNumber,
        issueDate = dateFormatter.formatDate(it.issueDate),
        dueDate = dateFormatter.formatDate(it.dueDate),
        amount = String.format(Locale.US, "%.2f %s", it.grossAmount, it.currencyCode),
        isPaid = it.isPaid,
        downloadUrl = it.downloadUrl,
        isStandVirtual = isStandVirtual
    )
}
