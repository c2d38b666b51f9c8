/*
 * Turns each one-shot result state for an ad action into a success or error string resource for a
 * snackbar. Callers set the current action with setAction before a result is posted. The observe
 * wrapper then looks that action up in the fixed table built at init. It reports nothing for
 * actions that have no entry.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads.livedata

import androidx.annotation.StringRes
import androidx.core.util.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.Status
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import com.belvibex.verticals.cars.myaccount.listing.api.responses.Actions
import java.util.EnumMap

class SnackbarLiveData : OneShotLiveData<State<Actions>>() {

  /**
   * Maps each handled action to its success message (first) and its error message (second).
   */
  private val res = EnumMap<Actions, Pair<Int, Int>>(Actions::class.java)
  /**
   * Read at delivery time, not at post time, so changing it before a posted state is delivered
   * changes which messages are used.
   */
  private var action: Actions? = null

  init {
    res[Actions.Remove] = Pair.create(
      R.string.ad_details_removed,
      R.string.ad_details_remove_error_occured
    )
    res[Actions.Activate] = Pair.create(
      R.string.ad_details_ad_activated,
      R.string.ad_details_ad_error_occured
    )

    res[Actions.Refresh] = Pair.create(
      R.string.ad_details_ad_refreshed,
      R.string.ad_details_ad_refreshed_error_occured
    )

    res[Actions.Confirm] = Pair.create(
      R.string.ad_details_ad_confirmed,
      R.string.ad_details_ad_confirmed_error_occured
    )
  }

  interface SnackbarObserver {
    fun onNewMessage(success: Boolean, @StringRes snackbarMessageResourceId: Int)
  }

  fun setAction(action: Actions?) {
    this.action = action
  }

  fun getAction() = action

  fun observe(owner: LifecycleOwner, observer: SnackbarObserver) {
    super.observe(owner, Observer { resource ->
      if (!res.containsKey(action)) {
        return@Observer
      }
      val pair = res[action]
      when {
        pair != null -> {
          // Any status other than Success selects the error message from the pair.
          val success = resource.status is Status.Success
          pair.run {
            observer.onNewMessage(success, (if (success) first else second)!!)
          }

        }
      }
    })
  }
}
