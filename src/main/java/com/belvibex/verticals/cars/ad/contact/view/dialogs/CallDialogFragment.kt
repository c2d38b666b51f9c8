package com.belvibex.verticals.cars.ad.contact.view.dialogs

import android.os.Bundle
import com.belvibex.verticals.base.data.ad.Ad

/**
 * The call dialog for one phone number of an ad or a dealer page.
 */
class CallDialogFragment : CallDialogFragmentWithEmail() {

    companion object {
        @JvmStatic
        fun newInstance(phone: String?, title: String?, ad: Ad?): CallDialogFragment {
            val fragment = CallDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_PHONE, phone)
                putString(ARG_TITLE, title)
                putParcelable(ARG_AD, ad)
            }
            return fragment
        }
    }
}
