// Stand-in for the baxter ads SDK: loads ads of one page into ad views. With no ad network in this
// build every request reports no fill (onFailure) on the main thread.
package com.solrarel.advertising.baxterandroid.domain.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.solrarel.advertising.baxterandroid.Baxter
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

class BaxterAdManager private constructor(
    private val lifecycle: Lifecycle,
    val page: String,
    val targeting: Map<String, String>,
) {
    private val main = Handler(Looper.getMainLooper())

    class Builder(
        private val context: Context,
        private val lifecycle: Lifecycle,
        private val page: String,
        private val targeting: Map<String, String>,
    ) {
        fun build(): BaxterAdManager = BaxterAdManager(lifecycle, page, targeting)
    }

    fun loadAd(
        view: BaxterAdView,
        position: Int,
        containers: List<String>,
        targeting: Map<String, String>,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onClick: (() -> Unit)?,
    ) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return
        Logger.v("No fill for $page $containers #$position (initialised: ${Baxter.isInitialized})")
        main.post { onFailure() }
    }

    fun loadAd(
        view: BaxterAdView,
        position: Int,
        container: String,
        targeting: Map<String, String>,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onClick: (() -> Unit)?,
    ) = loadAd(view, position, listOf(container), targeting, onSuccess, onFailure, onClick)
}
