/*
 * A confirmation dialog fragment whose reply option and shown price live in its arguments bundle,
 * written by newInstance and read back through requireArguments() on each use, so they survive
 * recreation. onViewCreated picks the title for the option, shows the price field only for a
 * counter offer, and gives both buttons an OfferReplyConfirmationClickListener tagged 0 or 1. The
 * onConfirm and onBack callbacks are plain fields that are not kept across recreation, so the host
 * has to set them again.
 */
package com.belvibex.messaging.ui.conversation.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.belvibex.messaging.message.OfferReplyMessageUiData.OfferReply
import com.belvibex.messaging.message.OfferReplyMessageUiData.ReplyOption
import com.belvibex.messaging.ui.R

/**
 * Asks the seller to confirm the chosen reply to an offer; a counter offer takes its price here.
 * The primary button sends the reply to onConfirm, the secondary one and cancelling go back.
 */
class OfferReplyConfirmationDialog : DialogFragment() {

    var onConfirm: ((OfferReply) -> Unit)? = null
    var onBack: (() -> Unit)? = null

    /**
     * The !! throws if the argument is absent and valueOf throws on an unknown name, so the dialog
     * has to be made through newInstance.
     */
    private val option get() = ReplyOption.valueOf(requireArguments().getString(OPTION)!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.offer_reply_confirmation_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = when (option) {
            ReplyOption.ACCEPT -> R.string.offer_reply_accept_title
            ReplyOption.REJECT -> R.string.offer_reply_reject_title
            ReplyOption.COUNTER_OFFER -> R.string.offer_reply_counter_title
        }
        view.findViewById<TextView>(R.id.title).text = getString(title, requireArguments().getString(OFFER))
        // Hidden for accept and reject, so reply() reads the field only for a counter offer.
        view.findViewById<EditText>(R.id.counterOffer).isVisible = option == ReplyOption.COUNTER_OFFER
        view.findViewById<View>(R.id.primaryBtn).setOnClickListener(OfferReplyConfirmationClickListener(this, 0))
        view.findViewById<View>(R.id.secondaryBtn).setOnClickListener(OfferReplyConfirmationClickListener(this, 1))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back or an outside touch calls onBack only; no dismiss is needed because
        // the cancelled dialog is already closing.
        onDialogCancel(this, dialog)
    }

    /** The reply for the option; none while a counter offer has no price. */
    private fun reply(): OfferReply? = when (option) {
        ReplyOption.ACCEPT -> OfferReply.Accept
        ReplyOption.REJECT -> OfferReply.Reject
        // Blank or whitespace-only text gives null; other text is sent untrimmed, e.g. " 500 "
        // stays " 500 ".
        ReplyOption.COUNTER_OFFER -> requireView().findViewById<EditText>(R.id.counterOffer).text.toString()
            .takeIf { it.isNotBlank() }?.let { OfferReply.CounterOffer(it) }
    }

    companion object {
        const val TAG = "OfferReplyConfirmationDialog"
        private const val OPTION = "option"
        private const val OFFER = "offer"

        /** offer is the offered price as shown, e.g. "55000 PLN". */
        fun newInstance(option: ReplyOption, offer: String) = OfferReplyConfirmationDialog().apply {
            arguments = bundleOf(OPTION to option.name, OFFER to offer)
        }

        @JvmStatic
        fun onPrimaryButtonClick(dialog: OfferReplyConfirmationDialog, view: View) {
            // A null reply returns without dismissing, so an empty counter offer keeps the dialog
            // open.
            val reply = dialog.reply() ?: return
            dialog.onConfirm?.invoke(reply)
            dialog.dismiss()
        }

        @JvmStatic
        fun onSecondaryButtonClick(dialog: OfferReplyConfirmationDialog, view: View) {
            dialog.onBack?.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogCancel(dialog: OfferReplyConfirmationDialog, dialogInterface: DialogInterface) {
            dialog.onBack?.invoke()
        }
    }
}
