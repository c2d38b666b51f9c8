/*
 * Row view that inflates the about list item layout into itself, fills its parent's width, wraps
 * its height, is clickable and shows a SimpleListItem's name.
 */
package com.belvibex.verticals.base.about.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.belvibex.verticals.base.about.adapter.items.SimpleListItem
import com.belvibex.verticals.cars.databinding.AboutListItemBinding

class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: AboutListItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, the inflated views are added as children of this layout.
        binding = AboutListItemBinding.inflate(inflater, this, true)
        init()
    }

    private fun init() {
        setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        setClickable(true)
    }

    fun setItem(item: SimpleListItem) {
        binding.text1.setText(item.name)
    }
}
