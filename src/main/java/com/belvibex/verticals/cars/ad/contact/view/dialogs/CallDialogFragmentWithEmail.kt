/*
 * A list dialog reads its title and phone from the fragment arguments stored under ARG_TITLE and
 * ARG_PHONE. A tap on an item marks that an option was taken and then runs the action at that
 * item's index. When the dialog closes, that flag is reported to the listener. callListener and
 * touchPointPage are plain properties, not arguments, so they are not restored when the system
 * re-creates the fragment.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.belvibex.verticals.cars.R

/**
 * Offers what can be done with a seller's phone number: call it, text it, copy it or save it as a
 * contact. Calling is left to [callListener], which may first ask for the call permission; the
 * other actions run here and are reported to the listener for tracking.
 */
open class CallDialogFragmentWithEmail : AppCompatDialogFragment() {

    interface CallListener {
        fun call()

        fun onSms()

        fun onCopyContact()

        fun onCreateContact()

        fun onClose(hasSelectedOption: Boolean)
    }

    /**
     * May be null: each listener callback is then skipped, so Call does nothing, while SMS, copy
     * and create contact still run.
     */
    var callListener: CallListener? = null

    var touchPointPage: String? = null

    /**
     * Set on any item tap and never cleared, so onClose gets true once the user picked an option;
     * closing with Cancel or back leaves it false.
     */
    private var hasSelectedOption = false

    /**
     * Read from the arguments on each access rather than cached in a field.
     */
    protected val phone: String?
        get() = arguments?.getString(ARG_PHONE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The order here fixes the item indices the when below dispatches on; reordering one
        // without the other swaps the actions.
        val options = arrayOf(
            getString(R.string.call_dialog_call),
            getString(R.string.call_dialog_sms),
            getString(R.string.call_dialog_copy),
            getString(R.string.call_dialog_create_contact)
        )
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(ARG_TITLE))
            .setItems(options) { _, which ->
                hasSelectedOption = true
                when (which) {
                    0 -> callListener?.call()
                    1 -> sendSms()
                    2 -> copyNumber()
                    3 -> createContact()
                }
            }
            .setNegativeButton(R.string.dealer_page_filter_cancel, null)
            .create()
    }

    /**
     * Runs however the dialog closes, including right after an item tap, since an AlertDialog
     * dismisses itself when a setItems entry is clicked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callListener?.onClose(hasSelectedOption)
    }

    private fun sendSms() {
        // The listener is told before the intent is started.
        callListener?.onSms()
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")))
    }

    private fun copyNumber() {
        callListener?.onCopyContact()
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The phone number is used both as the clip label and as the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText(phone, phone))
    }

    private fun createContact() {
        callListener?.onCreateContact()
        // Opens the system insert-contact screen with the number prefilled; saving is left to the
        // user there.
        val intent = Intent(ContactsContract.Intents.Insert.ACTION)
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
        startActivity(intent)
    }

    /**
     * Argument keys shared with CallDialogFragment.newInstance; ARG_AD is written there but not
     * read in this class.
     */
    companion object {
        const val ARG_PHONE = "phone"
        const val ARG_TITLE = "title"
        const val ARG_AD = "ad"
    }
}
