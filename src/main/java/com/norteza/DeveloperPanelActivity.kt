package com.norteza

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import com.belvibex.infrastructure.StagingHelper
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.norteza.tracking.TrackingCollector
import dagger.android.support.DaggerAppCompatActivity
import pl.otomoto.R
import javax.inject.Inject

/**
 * QA screen opened from the account hub: switches the staging hosts (read at the next start), with
 * the staging agent suffix the site's calls and pages then carry, and the tracking collector on or off.
 */
class DeveloperPanelActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var stagingHelper: StagingHelper

    @Inject
    lateinit var trackingCollector: TrackingCollector

    @Inject
    lateinit var httpConfig: HttpConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer_panel)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.developer_panel_title)
        findViewById<CompoundButton>(R.id.developer_panel_staging).apply {
            isChecked = stagingHelper.stagingEnabled
            setOnCheckedChangeListener { _, checked ->
                stagingHelper.setStagingEnabled(checked)
                stagingHelper.setStagingUserAgent(if (checked) httpConfig.stagingConfig.userAgentStaging else "")
            }
        }
        findViewById<CompoundButton>(R.id.developer_panel_tracking).apply {
            isChecked = trackingCollector.isEnabled()
            setOnCheckedChangeListener { _, checked -> trackingCollector.setChanges(checked) }
        }
    }
}
