/*
 * Acts as a pass-through entry point for deep link launches: it records tracking events, then
 * starts SplashActivity and finishes itself at once. When the launching intent has the VIEW
 * action, its data string and ad hash extra are copied onto the SplashActivity intent. Otherwise
 * SplashActivity starts with neither. The companion object builds such VIEW launches and offers
 * readers that turn missing extras into empty strings.
 */
package com.belvibex.verticals.cars.deeplinks.view.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.belvibex.verticals.base.activities.BaseActivity
import com.belvibex.verticals.base.activities.tracking.NavigationViewActivityTracking
import com.belvibex.verticals.cars.deeplinks.DeepLinkSource
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class DeepLinkingActivity : BaseActivity() {

  @Inject
  lateinit var tracking: NavigationViewActivityTracking

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so that tracking is set before it is used below.
    AndroidInjection.inject(this)

    super.onCreate(savedInstanceState)
    tracking.trackSourceEvent(DeepLinkSource.getReferrer(this), DeepLinkSource.findPlatform(this))

    // Only the first creation counts as a deep link hit; a recreated activity with saved state
    // skips this event.
    if (savedInstanceState == null) {
      tracking.trackDeeplink(this)
    }

    startActivity(createStartupIntent())
    finish()
  }

  private fun createStartupIntent(): Intent {
    val intent = Intent(this, SplashActivity::class.java).apply {

      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    val deepLinkUrl = getDeepLinkUrl()
    // The extras are set only for VIEW intents, so any other launch reaches SplashActivity without
    // a deep link URL.
    if (deepLinkUrl != null) {
      intent.putExtra(AD_ID_HASH, getIntent().getStringExtra(AD_ID_HASH))
      intent.putExtra(BUNDLE_KEY_DEEP_LINK_URL, deepLinkUrl)
    }

    return intent
  }

  private fun getDeepLinkUrl(): String? = if (isIntentActionView()) intent.dataString else null

  private fun isIntentActionView() = !TextUtils.isEmpty(intent.action) &&
      intent.action == Intent.ACTION_VIEW

  companion object {
    const val AD_ID_HASH = "ad_id_hash"
    const val BUNDLE_KEY_DEEP_LINK_URL = "DeepLinkUrl"
    const val USER_IDENTIFICATION = "user_identification"

    fun start(context: Context, uri: String) {
      val intent = Intent(context, DeepLinkingActivity::class.java)
      intent.action = Intent.ACTION_VIEW
      intent.data = Uri.parse(uri)
      context.startActivity(intent)
    }

    fun getAdHash(intent: Intent): String {
      return intent.getStringExtra(AD_ID_HASH) ?: ""
    }

    fun getDeepLinkUrlFromIntent(intent: Intent): String {
      return intent.getStringExtra(BUNDLE_KEY_DEEP_LINK_URL) ?: ""
    }

    fun getUserIdentification(intent: Intent): String {
      return intent.getStringExtra(USER_IDENTIFICATION) ?: ""
    }
  }
}
