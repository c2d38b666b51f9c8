/*
 * Shows a contact's email and phone number in a layout inflated into this RelativeLayout, and
 * forwards taps to two caller-supplied callbacks. The phone row and call button are only ever
 * switched on here; setEmail can be called at any time.
 */
package com.evtavia.legacy.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.miratra.visible
import com.belvibex.verticals.cars.databinding.ChatContactsViewBinding

class ContactsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ChatContactsViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Click handlers are attached only in the setter. Until a listener is assigned, the call
     * button has none, and each new assignment replaces the previous one.
     */
    var callListener: () -> Unit = {}
        set(value) {
            field = value
            binding.callBtn.setOnClickListener { value() }
        }

    /**
     * Avatar and email share this one callback, and both are rebound on each assignment.
     */
    var emailListener: () -> Unit = {}
        set(value) {
            field = value

            binding.avatar.setOnClickListener { value() }
            binding.email.setOnClickListener { value() }
        }

    fun setEmail(value: String?) {
        // A null value is passed as false to visible and also clears the text.
        binding.email.visible(value != null)
        binding
            .email
            ?.text = value
    }

    /**
     * addRule with 0 clears CENTER_VERTICAL on the email. The email then no longer centers
     * vertically once the phone number and call button are shown.
     */
    fun setPhoneNr(phoneNr: String) {
        (binding.email.layoutParams as LayoutParams)
            .addRule(CENTER_VERTICAL, 0)

        binding.phoneNumber.visible(true)
        binding.callBtn.visible(true)
        binding
            .phoneNumber
            ?.text = phoneNr
    }
}
