// Stand-in for the baxter ads SDK: loads ads of one page into ad views. With no ad network in this
// build every request is filled, on the main thread, with a plain placeholder ad naming its slot.
package com.solrarel.advertising.baxterandroid.domain.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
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
        Logger.v("Placeholder ad for $page $containers #$position (initialised: ${Baxter.isInitialized})")
        main.post {
            view.removeAllViews()
            view.addView(TextView(view.context).apply {
                text = "Ad · $page · ${containers.joinToString()}"
                gravity = Gravity.CENTER
                minHeight = (50 * resources.displayMetrics.density).toInt()
                setOnClickListener { onClick?.invoke() }
            })
            onSuccess()
        }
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
