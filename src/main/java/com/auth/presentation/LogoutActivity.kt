/*
 * Single-pane screen that hosts a new LogoutFragment under a toolbar titled with the logout
 * string. After the base onPostCreate it sets the title color to black and gets AuthViewModel
 * through the injected factory, so vmFactory must be injected by then.
 */
package com.auth.presentation

import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.auth.AuthViewModel
import com.f2prateek.dart.HensonNavigable
import com.belvibex.verticals.base.activities.SinglePaneActivity
import javax.inject.Inject
import pl.otomoto.R

@StabilityInferred(parameters = 0)
@HensonNavigable
class LogoutActivity : SinglePaneActivity<LogoutFragment>() {

    @Inject lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Null until onPostCreate assigns it.
     */
    private var authVm: AuthViewModel? = null

    override fun getPageTitleRes() = R.string.logout

    override fun hasToolbar() = true

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setTitleTextColor(Color.BLACK)
        authVm = ViewModelProvider(this, vmFactory).get(AuthViewModel::class.java)
    }

    override fun createFragment(): LogoutFragment {
        return LogoutFragment()
    }

}
