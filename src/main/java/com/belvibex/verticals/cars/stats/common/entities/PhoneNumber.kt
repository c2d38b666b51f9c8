/*
 * Wraps one phone number string, with data-class equality and copy.
 */
package com.belvibex.verticals.cars.stats.common.entities

data class PhoneNumber(val phoneNumber: String)
