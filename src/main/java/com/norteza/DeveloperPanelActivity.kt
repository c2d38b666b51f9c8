package com.norteza

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import com.belvibex.infrastructure.StagingHelper
import com.norteza.tracking.TrackingCollector
import dagger.android.support.DaggerAppCompatActivity
import pl.otomoto.R
import javax.inject.Inject

/**
 * QA screen opened from the account hub: switches the staging hosts (read at the next start) and
 * the tracking collector on or off.
 */
class DeveloperPanelActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var stagingHelper: StagingHelper

    @Inject
    lateinit var trackingCollector: TrackingCollector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer_panel)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.developer_panel_title)
        findViewById<CompoundButton>(R.id.developer_panel_staging).apply {
            isChecked = stagingHelper.stagingEnabled
            setOnCheckedChangeListener { _, checked -> stagingHelper.setStagingEnabled(checked) }
        }
        findViewById<CompoundButton>(R.id.developer_panel_tracking).apply {
            isChecked = trackingCollector.isEnabled()
            setOnCheckedChangeListener { _, checked -> trackingCollector.setChanges(checked) }
        }
    }
}
