// The view properties that the Kotlin Android Extensions plugin generated for layout source_search_form.
package kotlinx.android.synthetic.main.source_search_form

import android.view.View
import androidx.fragment.app.Fragment
import pl.otomoto.R

val Fragment.formContainer: View get() = requireView().findViewById(R.id.formContainer)
