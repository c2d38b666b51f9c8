/*
 * Hosts a sign-in or sign-out run by HciamViewModel and finishes with the outcome as the activity
 * result. The mode extra selects sign-out only for the logout value; any other or missing value
 * starts sign-in. Each flow's LiveData is observed with this activity as owner: Error gives
 * RESULT_CANCELED, Success gives RESULT_OK, and other states keep waiting. Callers build intents
 * with the companion factories.
 */
package com.belvibex.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.belvibex.domain.Result
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class HciamActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * vmFactory is injected during super.onCreate, so authVm must not be read before that call.
     */
    private val authVm by viewModels<HciamViewModel> { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (intent.getStringExtra(ARG_MODE)) {
            MODE_LOGOUT -> authVm.signOut(this).observe(this) {
                when (it) {
                    is Result.Error -> onLogoutError()
                    is Result.Success -> onLogoutSuccess()
                    else -> {}
                }
            }
            else -> authVm.signIn(this).observe(this) {
                when (it) {
                    is Result.Error -> onLoginError()
                    is Result.Success -> onLoginSuccess()
                    else -> {}
                }
            }
        }

        // Runs on each onCreate, so a recreated activity reports the login page view again.
        trackPreviousPath()
    }

    private fun onLoginError() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onLoginSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private fun onLogoutError() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onLogoutSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private fun trackPreviousPath() {
        intent?.getStringExtra(ARG_PREVIOUS_PATH)?.let(authVm::trackLoginPageView)
    }

    companion object {
        private const val ARG_MODE = "mode"
        private const val ARG_PREVIOUS_PATH = "previous_path"
        private const val MODE_LOGIN = "login"
        private const val MODE_LOGOUT = "logout"

        fun createLoginIntent(context: Context, previousPath: String?) =
            Intent(context, HciamActivity::class.java).apply {
                putExtra(ARG_MODE, MODE_LOGIN)
                // A null path leaves the extra out, so trackPreviousPath skips tracking.
                previousPath?.let { putExtra(ARG_PREVIOUS_PATH, it) }
            }

        fun createLogoutIntent(context: Context) = Intent(context, HciamActivity::class.java).apply {
            putExtra(ARG_MODE, MODE_LOGOUT)
        }
    }
}
