/*
 * Holds an advert's string id; data class equality compares only that id.
 */
package com.belvibex.domain.model.payments.pendingpayments

data class Advert(val id: String)
