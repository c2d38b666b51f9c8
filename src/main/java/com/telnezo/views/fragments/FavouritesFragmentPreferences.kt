/*
 * Reads and saves the favourites list type through UserManager, using the app config when reading
 * it, and works out how many mosaic columns fit the screen width.
 */
package com.telnezo.views.fragments

import android.content.Context
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.views.ViewUtils
import kotlin.math.floor
import pl.otomoto.R

class FavouritesFragmentPreferences(val appConfig: AppConfig) {
    fun getColumnCount(context: Context): Int {
        // Screen width divided by the cell width, rounded down; for example, 1080 over a 400 cell
        // gives 2 columns.
        val columns = floor(
            (ViewUtils.getScreenWidth() / context.resources.getDimensionPixelSize(R.dimen.mosaic_cell_width)).toDouble(),
        ).toInt()
        // Clamps to at least one column when the screen is narrower than a single cell.
        return if (columns < 1) {
            1
        } else {
            columns
        }
    }

    fun getListType(context: Context) = UserManager.getListType(context, appConfig)

    /**
     * Any list type code other than 1, 3 or 5 maps to an empty string.
     */
    fun getListTypeViewTranslated(context: Context): String = when (UserManager.getListType(context, appConfig)) {
        1 -> "mosaic"
        3 -> "list"
        5 -> "gallery"
        else -> ""
    }

    fun saveSelectedViewType(context: Context, target: Int) = UserManager.setListType(context, target)
}
