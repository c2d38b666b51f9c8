/*
 * Robolectric tests of the tree select widget over a fixed repository of four nodes. A click opens
 * a SelectNavigationFragment per level; choosing a node with children opens the next level, and
 * choosing a leaf sets the widget's selected value, shows the path as a breadcrumb and closes
 * every level. A second test checks that an open level is removed when the activity is recreated.
 */
package belvibex.ds.widgets.selecttree

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode
import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository
import com.belvibex.ds.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectTreeWidgetTest {

    /**
     * engine lists its children by key, so it is a branch; body has no children and is a leaf at
     * the root level.
     */
    private val engine = WidgetEntryNode("engine", "Engine", listOf("pistons", "valves"))
    private val body = WidgetEntryNode("body", "Body")
    private val nodes = listOf(engine, body, WidgetEntryNode("pistons", "Pistons"), WidgetEntryNode("valves", "Valves"))

    private val repository = object : SelectTreeWidgetRepository {
        override suspend fun provideInitialItems() = listOf(engine, body)
        override suspend fun provideSearchItems() = nodes
        override suspend fun findById(key: String) = nodes.first { it.key == key }
        // Children are resolved by looking up each key of childrens with findById, whose first
        // throws if a key is missing from nodes.
        override suspend fun findChildrenOfAnItemById(key: String) = findById(key).childrens.map { findById(it) }
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 20 ms each round, until the level
     * at index depth among the open SelectNavigationFragments holds size rows, since its adapter
     * is filled in the background; after about two seconds it fails and shows the last rows it
     * saw.
     */
    private fun FragmentActivity.level(depth: Int, size: Int): SelectNavigationFragment {
        var fragment: SelectNavigationFragment? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            fragment = supportFragmentManager.fragments.filterIsInstance<SelectNavigationFragment>().getOrNull(depth)
            if (fragment?.mDesignSystemListAdapter?.itemCount == size) return fragment!!
            Thread.sleep(20)
        }
        error("no level with $size rows: ${fragment?.mDesignSystemListAdapter?.snapshot()?.items}")
    }

    @Test
    fun drillingDownToALeafSelectsItWithItsPath() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val widget = SelectTreeWidget.Builder.build(activity, "part_type", true, title = "Part", hint = "Part type",
            fm = activity.supportFragmentManager, repository = repository)
        widget.setInitialValues(listOf(engine, body))

        widget.performClick()
        val roots = activity.level(0, 2)
        // onItemClick is a suspend function, hence runBlocking; engine has two children, so a
        // second level with two rows is expected next.
        runBlocking { roots.onItemClick(engine) }
        val children = activity.level(1, 2)
        assertEquals(listOf("Pistons", "Valves"), children.mDesignSystemListAdapter.snapshot().items.map { it.label })
        runBlocking { children.onItemClick(children.mDesignSystemListAdapter.snapshot().items.first()) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("pistons", widget.selectedValue.key)
        assertEquals("Engine > Pistons", widget.findViewById<TextView>(R.id.breadcrumb_view).text.toString())
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectNavigationFragment })
    }

    @Test
    fun aLevelShownWhenTheActivityIsRecreatedClosesInsteadOfCrashing() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val widget = SelectTreeWidget.Builder.build(controller.get(), "part_type", true, title = "Part", hint = "Part type",
            fm = controller.get().supportFragmentManager, repository = repository)
        widget.setInitialValues(listOf(engine, body))
        widget.performClick()
        controller.get().level(0, 2)

        // recreate destroys and rebuilds the activity; the open level is expected to be dropped
        // rather than restored.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(controller.get().supportFragmentManager.fragments.none { it is SelectNavigationFragment })
    }
}
