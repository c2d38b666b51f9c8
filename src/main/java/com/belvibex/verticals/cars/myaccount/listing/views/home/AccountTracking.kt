/*
 * A closed set of account tracking events, with Help as the only one.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.home

sealed class AccountTracking {
    data object Help: AccountTracking()
}
