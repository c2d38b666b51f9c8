/*
 * Models the invoice screen's UI states as a sealed hierarchy in which every state except Idle
 * carries a page number, a page size and an isStandVirtual flag. Three computed properties read
 * those shared values from whichever state is current, so callers can carry paging into the next
 * state without matching on the subtype. Only the two list states also hold loaded invoices and a
 * total count.
 */
package com.belvibex.verticals.cars.payments.invoices.contractmodels

import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel

// UI states with its respective properties
sealed class InvoicesStates {

    /**
     * Each branch returns the subtype's own currentPage; Idle reaches the else branch and throws
     * IllegalStateException, so rule out Idle before reading. Example: CurrentInvoices(currentPage
     * = 2, ...) yields 2.
     */
    val stateCurrentPage: Int
        get() = when (this) {
            is Init -> this.currentPage
            is CurrentInvoices -> this.currentPage
            is OldInvoices -> this.currentPage
            is CurrentInvoicesError -> this.currentPage
            is OldInvoicesError -> this.currentPage
            is NoCurrentInvoices -> this.currentPage
            is NoOldInvoices -> this.currentPage
            else -> throw IllegalStateException("State - $this - not expected or doesn't contain 'currentPage' property.")
        }

    /**
     * Dispatches exactly like stateCurrentPage, returning the subtype's isStandVirtual or throwing
     * on Idle.
     */
    val stateIsStandVirtual: Boolean
        get() = when (this) {
            is Init -> this.isStandVirtual
            is CurrentInvoices -> this.isStandVirtual
            is OldInvoices -> this.isStandVirtual
            is CurrentInvoicesError -> this.isStandVirtual
            is OldInvoicesError -> this.isStandVirtual
            is NoCurrentInvoices -> this.isStandVirtual
            is NoOldInvoices -> this.isStandVirtual
            else -> throw IllegalStateException("State - $this - not expected or doesn't contain 'isStandVirtual' property.")
        }

    /**
     * Dispatches exactly like stateCurrentPage, returning the subtype's itemsPerPage or throwing
     * on Idle.
     */
    val stateItemsPerPage: Int
        get() = when (this) {
            is Init -> this.itemsPerPage
            is CurrentInvoices -> this.itemsPerPage
            is OldInvoices -> this.itemsPerPage
            is CurrentInvoicesError -> this.itemsPerPage
            is OldInvoicesError -> this.itemsPerPage
            is NoCurrentInvoices -> this.itemsPerPage
            is NoOldInvoices -> this.itemsPerPage
            else -> throw IllegalStateException("State - $this - not expected or doesn't contain 'itemsPerPage' property.")
        }

    /**
     * Idle has no fields, so it is the only state on which the three shared properties throw.
     */
    object Idle : InvoicesStates()
    data class Init(val currentPage: Int, val itemsPerPage: Int, val isStandVirtual: Boolean) :
        InvoicesStates()

    /**
     * Holds the loaded page of current invoices; totalItems is kept here and is not exposed
     * through the shared properties.
     */
    data class CurrentInvoices(
        val currentPage: Int,
        val itemsPerPage: Int,
        val totalItems: Int,
        val invoicesList: List<InvoiceUIModel>,
        val isStandVirtual: Boolean
    ) : InvoicesStates()

    data class OldInvoices(
        val currentPage: Int,
        val itemsPerPage: Int,
        val totalItems: Int,
        val invoicesList: List<InvoiceUIModel>,
        val isStandVirtual: Boolean
    ) : InvoicesStates()

    /**
     * Error and empty states keep only the paging values and flag, with no invoice list.
     */
    data class CurrentInvoicesError(
        val currentPage: Int,
        val itemsPerPage: Int,
        val isStandVirtual: Boolean
    ) : InvoicesStates()

    data class OldInvoicesError(
        val currentPage: Int,
        val itemsPerPage: Int,
        val isStandVirtual: Boolean
    ) : InvoicesStates()

    data class NoCurrentInvoices(
        val currentPage: Int,
        val itemsPerPage: Int,
        val isStandVirtual: Boolean
    ) : InvoicesStates()

    data class NoOldInvoices(
        val currentPage: Int,
        val itemsPerPage: Int,
        val isStandVirtual: Boolean
    ) : InvoicesStates()
}
