/*
 * Single-pane screen that hosts VerificationCodeFragment and feeds it a code from the launching
 * URI's code query parameter. createFragment packs that code, the password_key extra and the
 * open_for_result flag into the fragment's arguments; onNewIntent hands a code from a later URI to
 * the existing fragment; finish reports RESULT_OK and fades out.
 */
package com.auth.presentation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.belvibex.verticals.base.activities.SinglePaneActivity

@StabilityInferred(parameters = 0)
class VerificationCodeActivity : SinglePaneActivity<VerificationCodeFragment>() {

    /**
     * Read once on first access; null when the intent has no data or no code parameter.
     */
    private val code by lazy {
        (intent?.data)?.getQueryParameter("code")
    }

    override fun createFragment(): VerificationCodeFragment {
        return VerificationCodeFragment().apply {
            arguments = Bundle().apply {
                putBoolean("intent_open_main_activity ", intent.getBooleanExtra("open_for_result", false))
                putString("password_key", intent.getStringExtra("password_key"))
                putString("args_code", code)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setTitleTextColor(Color.BLACK)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // set code
        intent?.data?.getQueryParameter("code")?.let { code ->
            fragment?.setCode(code)
        }
    }

    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
        overridePendingTransition(utils.R.anim.fade_in, utils.R.anim.fade_out)
    }

    override fun getHasElevation() = false
    override fun getPageTitle(): String = ""
    override fun hasToolbar() = true
}
