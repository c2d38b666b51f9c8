/*
 * Returns the host activity's default ViewModel factory when invoked; requireActivity throws if
 * the fragment is unattached.
 */
package ui.advanced.grouped

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
