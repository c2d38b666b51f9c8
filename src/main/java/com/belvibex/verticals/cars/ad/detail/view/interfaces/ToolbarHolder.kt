package com.belvibex.verticals.cars.ad.detail.view.interfaces

import androidx.appcompat.widget.Toolbar

/**
 * An activity hosting ad pages: the pages tint and fill its toolbar as they scroll.
 */
interface ToolbarHolder {
    val toolbar: Toolbar
}
