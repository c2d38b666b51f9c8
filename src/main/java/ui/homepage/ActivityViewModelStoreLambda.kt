/*
 * Lazily supplies the host activity's ViewModelStore, so ViewModels obtained through it are scoped
 * to the activity.
 */
package ui.homepage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
