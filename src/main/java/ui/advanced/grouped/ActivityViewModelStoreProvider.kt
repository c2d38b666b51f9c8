/*
 * Returns the host activity's ViewModelStore when invoked; requireActivity throws if the fragment
 * is unattached.
 */
package ui.advanced.grouped

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
