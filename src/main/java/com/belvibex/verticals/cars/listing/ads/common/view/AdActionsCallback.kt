package com.belvibex.verticals.cars.listing.ads.common.view

import android.content.Context

/**
 * What an ads list does for the actions on its rows, in the given context.
 */
class AdActionsCallback(val context: Context)
