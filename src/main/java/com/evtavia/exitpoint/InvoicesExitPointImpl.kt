/*
 * The host's exit from messaging to invoices. It only starts the account activity from the given
 * context, with the invoices destination.
 */
package com.evtavia.exitpoint

import com.belvibex.messaging.ui.exitpoint.InvoicesExitPoint
import com.belvibex.messaging.ui.exitpoint.InvoicesExitPointArgs
import com.belvibex.verticals.cars.myaccount.listing.views.home.AccountActivity
import com.belvibex.verticals.cars.myaccount.listing.views.home.AccountDestination
import javax.inject.Inject

class InvoicesExitPointImpl @Inject constructor() : InvoicesExitPoint {

    /**
     * Opens the account screen on the user's invoices.
     */
    override fun exit(args: InvoicesExitPointArgs) {
        AccountActivity.startActivityForDestination(args.context, AccountDestination.INVOICES)
    }
}
