/*
 * Pairs two link strings: one for the overview and one for adding new.
 */
package com.belvibex.verticals.cars.myaccount.listing.usecase

data class BenefitCenterLinks(val overview: String, val addNew: String)
