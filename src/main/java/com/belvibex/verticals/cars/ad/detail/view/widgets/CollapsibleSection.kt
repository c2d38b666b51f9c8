/*
 * A LinearLayout that inflates a title row and a content container, and toggles the content
 * between collapsed and expanded when the title row is tapped. The private isExpanded flag holds
 * the state. collapseSection and expandSection each animate the content, swap the chevron icon and
 * update that flag. A new section always starts collapsed, and its content is added through
 * setContainerView. Builder creates a section, sets its title and attaches the listener that hears
 * each tap-driven toggle.
 */
package com.belvibex.verticals.cars.ad.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.miratra.collapse
import com.miratra.expand
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.WidgetCollapsibleSectionBinding

@StabilityInferred(parameters = 0)
class CollapsibleSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var sectionTitle = ""
        set(value) {
            field = value
            binding.sectionTitle.setText(value)
        }
    private var isExpanded: Boolean = false
    var onCollapseListener: ((Boolean) -> Unit)? = null
    private val binding: WidgetCollapsibleSectionBinding

    init {
        binding = WidgetCollapsibleSectionBinding.inflate(LayoutInflater.from(context), this, true)

        collapseSection()
        binding.sectionTitleContainer.setOnClickListener {
            onTitleClicked()
        }
    }

    private fun onTitleClicked() {
        if (isExpanded) {
            collapseSection()
        } else if (!isExpanded) {
            expandSection()
        }
        // This runs after the toggle, so the listener gets the new state: true once the section
        // has collapsed, false once it has expanded.
        onCollapseListener?.invoke(!isExpanded)
    }

    private fun collapseSection() {
        binding.sectionContent.collapse(200L) {
            binding.sectionContent.visibility = View.GONE
        }
        binding.sectionArrow.setImageResource(R.drawable.ic_icon_navigation_chevron_down)
        isExpanded = false
    }

    @Suppress("MagicNumber")
    fun expandSection() {
        binding.sectionContent.expand(200L)
        binding.sectionArrow.setImageResource(R.drawable.ic_icon_navigation_chevron_up)
        isExpanded = true
    }

    fun setContainerView(view: View) = binding.sectionContent.addView(view)

    object Builder {
        fun build(
            context: Context,
            sectionTitle: String,
            onCollapseListener: ((Boolean) -> Unit)?
        ): CollapsibleSection {
            val section = CollapsibleSection(context)
            section.sectionTitle = sectionTitle
            section.onCollapseListener = onCollapseListener
            return section
        }
    }
}
