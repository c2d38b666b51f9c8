package com.belvibex.domain.model.payments.invoices

/**
 * One invoice of the account: its financial number, issue and due dates, gross amount and the
 * address of its PDF.
 */
data class InvoiceModel(
    val financialNumber: String,
    val issueDate: String,
    val dueDate: String,
    val grossAmount: Double,
    val currencyCode: String,
    val isPaid: Boolean,
    val downloadUrl: String
)
