/*
 * Contract for a view-backed element with id, string value, clearing and error display.
 */
package nexus

import android.view.View

interface Widget {
    val id: String
    val value: String
    fun clear()
    fun showError(errorMessage: String)
    val view: View
}
