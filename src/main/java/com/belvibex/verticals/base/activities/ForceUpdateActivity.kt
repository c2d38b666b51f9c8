package com.belvibex.verticals.base.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.belvibex.verticals.base.utils.util.CarsUtils
import com.belvibex.verticals.cars.R

/**
 * Shown instead of the app when the startup configuration says this version must be updated.
 * The only action opens the store page given by the configuration.
 */
class ForceUpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)
        findViewById<Button>(R.id.force_update_button).setOnClickListener {
            CarsUtils.openPlayStore(this, intent.getStringExtra(EXTRA_STORE_URL) ?: packageName)
        }
    }

    companion object {
        const val EXTRA_STORE_URL = "store_url"

        @JvmStatic
        fun start(context: Context, storeUrl: String?) {
            context.startActivity(
                Intent(context, ForceUpdateActivity::class.java).putExtra(EXTRA_STORE_URL, storeUrl)
            )
        }
    }
}
