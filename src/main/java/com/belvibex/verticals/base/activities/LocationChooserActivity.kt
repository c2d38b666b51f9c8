package com.belvibex.verticals.base.activities

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dalvivia.ui.activity.LocationActivity

/**
 * The older entry of the location picker. Callers pick a mode and start it from a fragment; the
 * picked place comes back to onActivityResult under [REQUEST_CODE] as the "location" extra. It
 * opens the picker of [LocationActivity].
 */
class LocationChooserActivity : LocationActivity() {

    enum class MODE {
        /** The pick ends at a region. */
        REGION_ONLY,

        /** The pick goes on to a city (and its district, if it has any). */
        REGION_AND_CITIES
    }

    class Builder {
        private var mode: MODE = MODE.REGION_AND_CITIES

        fun setMode(mode: MODE): Builder = apply { this.mode = mode }

        fun mode(mode: MODE): Builder = setMode(mode)

        fun start(fragment: Fragment) = startForResult(fragment)

        @Suppress("DEPRECATION")
        fun startForResult(fragment: Fragment) {
            fragment.startActivityForResult(intent(fragment.requireContext()), REQUEST_CODE)
        }

        fun intent(context: Context): Intent =
            LocationActivity.getIntent(context, false).putExtra(PARAM_MODE, mode)
    }

    companion object {
        const val REQUEST_CODE = 1237
        const val PARAM_MODE = "mode"
    }
}
