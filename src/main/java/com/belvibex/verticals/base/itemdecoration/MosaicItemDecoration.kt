package com.belvibex.verticals.base.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even spacing between the cells of a grid. A span count of 0 takes the column count from the
 * staggered layout manager. With includeEdge the outer edges get the full spacing too.
 */
class MosaicItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? StaggeredGridLayoutManager
        val columns = if (spanCount > 0) spanCount else layoutManager?.spanCount ?: 1
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        // Full-span cells (the featured dealer row) get no column offsets.
        if (params?.isFullSpan == true) {
            outRect.bottom = spacing
            return
        }
        val column = params?.spanIndex ?: (parent.getChildAdapterPosition(view) % columns)
        if (includeEdge) {
            if (parent.getChildAdapterPosition(view) < columns) outRect.top = spacing
            outRect.left = spacing - column * spacing / columns
            outRect.right = (column + 1) * spacing / columns
        } else {
            outRect.left = column * spacing / columns
            outRect.right = spacing - (column + 1) * spacing / columns
        }
        outRect.bottom = spacing
    }
}
