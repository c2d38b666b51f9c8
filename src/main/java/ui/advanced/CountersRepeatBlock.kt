package ui.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** Collects the counters while the activity is at least CREATED. */
class CountersRepeatBlock(
    private val activity: AdvancedFiltersActivity,
) {
    suspend fun run() {
        // Suspends until the activity is destroyed, when collection is cancelled.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CountersCollectBlock(activity).collect()
        }
    }
}
