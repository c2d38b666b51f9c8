/*
 * createIntent starts from LocationActivity.getIntent with the adding flag and adds the mode only
 * when one is set; parseResult reads the picked place only from a RESULT_OK reply.
 */
package com.dalvivia.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.belvibex.verticals.base.activities.LocationChooserActivity
import com.belvibex.verticals.base.data.location.LocationResult
import com.dalvivia.ui.activity.LocationActivity

/**
 * Opens the location picker and gives back the picked place, or null when the user left it.
 */
class LocationActivityResultContract : ActivityResultContract<LocationActivityArgs, LocationResult?>() {

    override fun createIntent(context: Context, input: LocationActivityArgs): Intent =
        LocationActivity.getIntent(context, input.isAdding).apply {
            // Without a mode the extra is absent, and LocationFragment then reads regionOnly as
            // false.
            input.mode?.let { putExtra(LocationChooserActivity.PARAM_MODE, it) }
        }

    /**
     * A cancelled reply, a missing intent or a missing extra all give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): LocationResult? =
        intent?.takeIf { resultCode == Activity.RESULT_OK }
            ?.getParcelableExtra(LocationActivity.RESULT_LOCATION_OBJECT)
}
