/*
 * Opens the filters of one group as a screen that returns a result. start puts the group's id and
 * name into the intent, and onCreate uses the name as the toolbar title. On a first creation only,
 * onCreate also places a fragment for the id in the container. View models asked of this activity
 * are built by the injected factory.
 */
package ui.advanced.grouped

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerAppCompatActivity
import data.FilterGroup
import javax.inject.Inject
import pl.otomoto.R

/**
 * Hosts the GroupedFiltersFragment of one filter group; its view model factory is the one the
 * fragment's shared view model is built with.
 */
class GroupedFiltersActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Overriding the default factory makes view model lookups against this activity use the
     * injected factory. dagger.android injects it in onCreate before the first lookup can happen.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = vmFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grouped_filters)
        setSupportActionBar(findViewById<Toolbar>(R.id.grouped_filters_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra(KEY_GROUP_NAME)
        // After a re-creation the fragment manager restores the fragment itself, so adding it
        // again would stack a second copy. A missing group id becomes an empty string.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.grouped_filters_container, GroupedFiltersFragment.newInstance(intent.getStringExtra(KEY_GROUP_ID).orEmpty()))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val REQUEST_CODE = 4522
        private const val KEY_GROUP_ID = "groupId"
        private const val KEY_GROUP_NAME = "groupName"

        fun start(activity: Activity, group: FilterGroup) {
            val intent = Intent(activity, GroupedFiltersActivity::class.java)
                .putExtra(KEY_GROUP_ID, group.id)
                .putExtra(KEY_GROUP_NAME, group.name)
            // The caller matches the outcome in onActivityResult by REQUEST_CODE.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
