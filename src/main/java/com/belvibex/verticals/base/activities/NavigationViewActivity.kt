package com.belvibex.verticals.base.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.auth.handler.OpenSignOutHandler
import com.auth.usecase.IsUserLoggedUseCase
import com.belvibex.domain.account.Session
import com.belvibex.messaging.ui.inbox.entrypoint.InboxEntryPoint
import com.belvibex.messaging.ui.inbox.entrypoint.InboxEntryPointArgs
import com.google.android.material.navigation.NavigationView
import pl.otomoto.R
import javax.inject.Inject

/**
 * The main screen's frame: a toolbar, the content, and the side drawer (home, messages, log out).
 * The drawer shows the signed-in user's items only while a user is signed in.
 */
open class NavigationViewActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var inboxEntryPoint: InboxEntryPoint

    @Inject
    lateinit var openSignOutHandler: OpenSignOutHandler

    @Inject
    lateinit var isUserLoggedUseCase: IsUserLoggedUseCase

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        navigationView.setCheckedItem(R.id.nav_home)
    }

    override fun onResume() {
        super.onResume()
        updateNavigationDrawerItems()
    }

    /** Shows the items of a signed-in user only while one is signed in. */
    fun updateNavigationDrawerItems() {
        val loggedIn = isUserLoggedUseCase()
        navigationView.menu.findItem(R.id.nav_messages).isVisible = loggedIn
        navigationView.menu.findItem(R.id.nav_logout).isVisible = loggedIn
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.nav_messages -> inboxEntryPoint.start(InboxEntryPointArgs(this))
            R.id.nav_logout -> openSignOutHandler(this)
        }
        return item.itemId == R.id.nav_home
    }

    /**
     * List screens hide their action items while the drawer covers them.
     */
    fun getActionItemsInvisible(): Boolean = drawerLayout.isDrawerOpen(GravityCompat.START)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
}
