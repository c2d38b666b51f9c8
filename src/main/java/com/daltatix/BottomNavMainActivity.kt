/*
 * Hosts a bottom navigation bar tied to a navigation host fragment, so that picking a bar item
 * switches the fragment shown. onCreate inflates the view binding and sets it as content, takes
 * the controller from the host fragment, links the bar to it and then styles the status bar. Up
 * navigation goes to the same controller, and start launches the screen from any Context.
 */
package com.daltatix

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.belvibex.verticals.base.activities.BaseActivity
import com.belvibex.verticals.cars.databinding.ActivityBottomNavMainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import pl.otomoto.R

class BottomNavMainActivity : BaseActivity() {

    private lateinit var binding: ActivityBottomNavMainBinding
    /**
     * Assigned in onCreate. onSupportNavigateUp reads it, so it needs onCreate to have run first.
     */
    private lateinit var navController: NavController

    /**
     * Makes the status bar colour transparent and asks for dark status bar icons that suit a light
     * background. Both steps are skipped when the window is null.
     */
    private fun handleStatusBar() {
        val insetsController = window?.let { WindowCompat.getInsetsController(it, it.decorView) }
        insetsController?.isAppearanceLightStatusBars = true
        window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBottomNavMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val navView: BottomNavigationView = binding.navView


        // The host is looked up in the inflated layout, so it must follow
        // setContentView or the id is not found.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bottom_nav_main) as NavHostFragment).navController

        // Selecting a bar item navigates to the matching destination, and the highlighted item
        // follows later destination changes.
        navView.setupWithNavController(navController)

        handleStatusBar()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when the controller has no destination to go back to, so the platform
        // handles the up action instead.
        return navController.navigateUp()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BottomNavMainActivity::class.java))
        }
    }
}
