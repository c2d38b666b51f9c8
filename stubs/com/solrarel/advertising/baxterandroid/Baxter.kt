// Stand-in for the baxter ads SDK's entry point. This build has no ad network: the SDK keeps its
// configuration and every ad request is filled with a placeholder ad.
package com.solrarel.advertising.baxterandroid

import android.app.Application
import com.solrarel.advertising.baxterandroid.data.entities.ClientConfig

object Baxter {
    @Volatile
    var clientConfig: ClientConfig? = null
        private set

    @JvmStatic
    fun init(application: Application, config: ClientConfig) {
        clientConfig = config
    }

    val isInitialized: Boolean get() = clientConfig != null
}
