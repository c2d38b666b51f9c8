/*
 * Helpers that read the last visible adapter position from whatever layout manager a RecyclerView
 * uses, and scroll to a position only after checking it against the adapter's item count.
 */
@file:JvmName("RecyclerViewExtensionsKt")

package com.miratra

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.getLastVisibleItem(): Int {
    var lastVisibleItem = 0
    val layoutManager = this.layoutManager
    if (layoutManager != null) {
        // A missing layout manager, or any type not listed, leaves the result at 0.
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                // Passing null lets the manager allocate one position per span.
                val lastVisibleItemArray = layoutManager.findLastVisibleItemPositions(null)
                lastVisibleItem = getLastVisibleItemArray(lastVisibleItemArray)
            }
            is GridLayoutManager -> {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            }
        }
    }
    return lastVisibleItem
}

/**
 * Returns the largest entry; for example, [7, 9, 8] gives 9, and an empty array gives 0.
 */
private fun getLastVisibleItemArray(lastVisibleItemPositions: IntArray): Int {
    var maxSize = 0
    for (i in lastVisibleItemPositions.indices) {
        if (i == 0) {
            maxSize = lastVisibleItemPositions[i]
        } else if (lastVisibleItemPositions[i] > maxSize) {
            maxSize = lastVisibleItemPositions[i]
        }
    }
    return maxSize
}

fun RecyclerView.scrollListToPos(pos: Int) {
    // The check runs inside the posted runnable, so it uses the item count at run time, not at
    // call time.
    this.post {
        val totalItems = adapter?.itemCount
        // For example, pos 10 with 10 items is skipped, since the last valid index is 9.
        if (totalItems == null || pos == RecyclerView.NO_POSITION || pos >= totalItems) return@post
        layoutManager?.scrollToPosition(pos)
    }
}
