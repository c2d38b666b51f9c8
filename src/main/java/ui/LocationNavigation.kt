/*
 * Contract for opening location selection and receiving the chosen location's id, name and
 * odmiana.
 */
package ui

import androidx.fragment.app.Fragment

interface LocationNavigation {
    fun registerForResult(registerFragment: Fragment)
    fun navigateToLocation()
    var onLocationSelectionListener: (id: String, name: String, odmiana: String) -> Unit
}
