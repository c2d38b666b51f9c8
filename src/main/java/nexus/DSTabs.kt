/*
 * A TabLayout that gives every tab a custom view, either from viewProvider or a new DSTabItem. It
 * shows the selected tab bold in the brand color and the others normal in normalColor. init
 * registers one internal listener that routes selection events by position to onTabSelected and
 * onTabUnselected. Those only act when the tab's custom view is a DSTabItem. Only the ViewPager2
 * setup styles tab 0 before the first draw.
 */
package nexus

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.github.alrabex.jetpack.resources.ResourcesVal
import com.google.android.material.color.MaterialColors
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norravia.cars.ds.R

class DSTabs @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

  private val normalColor: Int by ResourcesVal(Int::class.javaObjectType, this, R.color.ds_tabs_normal_color)
  /**
   * Resolved once in init from the theme's brandColor attribute.
   */
  private var activeColor: Int = 0

  /**
   * The getter builds a new listener object on each access. init reads it once, so only that
   * instance is registered.
   */
  private val internalTabListener: OnTabSelectedListener
    get() {
      return object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
          this@DSTabs.onTabSelected(tab.position)
        }

        override fun onTabUnselected(tab: Tab) {
          this@DSTabs.onTabUnselected(tab.position)
        }

        /**
         * Reselecting a tab leaves its styling unchanged.
         */
        override fun onTabReselected(tab: Tab) {}
      }
    }

  private fun getTabView(tabPos: Int): DSTabItem? {
    // Returns null when the tab does not exist or its custom view is not a DSTabItem, for example
    // one from viewProvider. The styling calls then do nothing.
    return (getTabAt(tabPos)?.customView as? DSTabItem)
  }

  private fun internalSetup() {
    // Styles position 0 as selected just before the next draw, whichever tab is actually current.
    doOnPreDraw {
      onTabSelected(0)
    }
  }

  init {
    activeColor = MaterialColors.getColor(this, R.attr.brandColor)
    addOnTabSelectedListener(internalTabListener)
  }

  /**
   * Only restyles the tab at pos. The TabLayout selection and any previously bold tab are left as
   * they are.
   */
  fun setTabSelected(pos: Int) {
    onTabSelected(pos)
  }

  fun setup(pager: ViewPager, tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy, viewProvider: ((Int) -> View)?) {
    // setupWithViewPager creates the tabs from the pager's adapter, so the loop below sees them.
    setupWithViewPager(pager)
    for (i in 0 until tabCount) {
      getTabAt(i)?.also {
        val customView = viewProvider?.invoke(i) ?: DSTabItem(context)
        it.customView = customView
        // The strategy runs after the custom view is set, so it can configure that view through
        // tab.customView.
        tabConfigurationStrategy.onConfigureTab(it, i)
      }
    }
  }

  fun setup(viewPager: ViewPager2, tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy, viewProvider: ((Int) -> View)? = null) {
    TabLayoutMediator(this, viewPager) { tab, i ->
      tab.customView = viewProvider?.invoke(i) ?: DSTabItem(context)
      // The mediator calls this block for each tab it creates, so custom views are rebuilt
      // whenever it repopulates the tabs.
      tabConfigurationStrategy.onConfigureTab(tab, i)
    }.attach()
    internalSetup()
  }

  val tabs: List<Tab>
    get() {
      val list = mutableListOf<Tab>()
      for (i in 0..tabCount) {
        getTabAt(i)?.let { list.add(it) }
      }
      return list
    }

  fun onTabSelected(pos: Int) {
    getTabView(pos)?.run {
      setTypeface(Typeface.BOLD)
      setTextColor(activeColor)
    }
  }

  fun onTabUnselected(pos: Int) {
    getTabView(pos)?.run {
      setTypeface(Typeface.NORMAL)
      setTextColor(normalColor)
    }
  }

  fun showIcon(pos: Int, show: Boolean) {
    getTabView(pos)?.showIcon(show)
  }

  /**
   * Every callback has an empty body, so subclasses override only the ones they need.
   */
  abstract class TabSelectedListener : OnTabSelectedListener {
    override fun onTabReselected(tab: Tab) {}
    override fun onTabSelected(tab: Tab) {}
    override fun onTabUnselected(tab: Tab) {}
  }
}
