/*
 * A LinearLayout that inflates a header row and a content container, and toggles the content
 * between collapsed and expanded when the header is tapped. Title views go in front of the
 * header's children and show the arrow, while content views are appended to the container.
 * isExpanded is the only state; expand and collapse flip it, swap the arrow icon and animate over
 * 200 ms.
 */
package com.belvibex.messaging.ui.profile.seller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.miratra.collapse
import com.miratra.expand
import com.miratra.inflate
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.SellerExpandableViewBinding
import com.miratra.visible

internal class ExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: SellerExpandableViewBinding =
        SellerExpandableViewBinding.inflate(LayoutInflater.from(context), this, true)

    var isExpanded: Boolean = false
        private set

    init {
        // Calling setOnClickListener on this view replaces this toggle, because both set the
        // header's listener.
        binding.header.setOnClickListener(::onHeaderClick)
    }

    /**
     * Index 0 puts the inflated title before the header's existing children.
     */
    fun seTitle(@LayoutRes resId: Int) {
        binding.sectionArrow.visible(true)
        binding.header.addView(inflate(resId, false), 0)
    }

    fun setContent(view: View) = binding.content.addView(view)

    fun setTitle( view: View) {
        binding.sectionArrow.visible(true)
        binding.header.addView(view, 0)
    }

    /**
     * Both overrides forward to the header, so clicks on the content area are not reported.
     */
    override fun hasOnClickListeners(): Boolean = binding.header.hasOnClickListeners()
    override fun setOnClickListener(l: OnClickListener?) = binding.header.setOnClickListener(l)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A zero height makes the content start collapsed, which matches isExpanded starting
        // false.
        binding.content.layoutParams.height = 0
    }

    private fun onHeaderClick(view: View) {
        if( isExpanded) collapse() else if( !isExpanded) expand()
    }

    fun collapse() {
        // GONE is applied only after the animation ends, so the shrink stays visible.
        binding.content.collapse(200L) { binding.content.visibility = View.GONE}
        binding.sectionArrow.setImageResource(R.drawable.ic_icon_navigation_chevron_down)
        isExpanded = false
    }

    fun expand() {
        // Visibility is restored first because collapse leaves the content GONE.
        binding.content.visible(true)
        binding.content.expand(200L)
        binding.sectionArrow.setImageResource(R.drawable.ic_icon_navigation_chevron_up)
        isExpanded = true
    }
}
