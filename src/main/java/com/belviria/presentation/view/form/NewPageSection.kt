/*
 * A form section that shows only a title, an optional subtitle and a counter badge, and holds no
 * widgets of its own. Its widget lookups give null, an empty list, -1 or false, and isValid
 * returns true, so form code can place it among input sections without it affecting validation.
 */
package com.belviria.presentation.view.form

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.miratra.visible
import com.belvibex.verticals.cars.databinding.NewPageSectionBinding

import belvibex.ds.AbsSection
import belvibex.ds.widgets.Widget

class NewPageSection(context: Context) : AbsSection() {

    private val binding: NewPageSectionBinding = NewPageSectionBinding.inflate(LayoutInflater.from(context))

    /**
     * A positive value shows the badge with that number; zero or a negative value hides it and
     * leaves the previous text in place.
     */
    var counter: Int = 0
        set(value) {
            field = value
            visible(binding.counterTv, value > 0)
            if (value > 0) {
                binding.counterTv.text = counter.toString()
            }
        }

    override fun getView(): ViewGroup {
        return binding.root
    }

    override fun <T> getWidget(id: String): T? {
        return null
    }

    override fun getWidgets(): List<Widget> {
        return emptyList()
    }

    override fun indexOf(id: String): Int {
        return -1
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun isWidgetAddedToSection(widgetId: String): Boolean {
        return false
    }

    fun setSubtitle(subtitle: String) {
        // An empty subtitle hides the view, but the empty text is still assigned.
        visible(binding.subtitleTv, subtitle.isNotEmpty())
        binding.subtitleTv.text = subtitle
    }

    fun setTitle(title: String) {
        binding.titleTv.text = title
    }
}
