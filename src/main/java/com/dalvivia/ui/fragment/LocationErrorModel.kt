package com.dalvivia.ui.fragment

import androidx.annotation.StringRes

/**
 * The texts of an error screen; dataModel is the action its button retries (null: nothing to retry).
 */
data class LocationErrorModel(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
    @StringRes val buttonLabelResId: Int,
    val dataModel: LocationContract.Action? = null
)
