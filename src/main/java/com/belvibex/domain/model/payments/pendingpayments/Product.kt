/*
 * Pairs an integer product id with its title as an immutable value.
 */
package com.belvibex.domain.model.payments.pendingpayments

data class Product(val id: Int, val title: String)
