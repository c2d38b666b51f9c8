/*
 * Shows a chat bubble that asks the user to choose a contact reason from radio buttons. Setting
 * contactReasonsData, setting selectedContactReason or changing the enabled state each runs
 * render. render aligns every part of the bubble to the data's gravity: START gets the left
 * background and a white tail, and any other gravity gets the right background and a mirrored blue
 * tail. It builds the buttons once from the reasons and, on later calls, only syncs their checked
 * and enabled state. Each button's tag holds its reason id, and the check listener maps the
 * checked button back to its reason for onContactReasonChecked.
 */
package com.belvibex.messaging.ui.conversation.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.miratra.inflate
import com.miratra.toDp
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.message.ContactReasonMessageUiData
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.MessageContactReasonBinding
import java.text.ParseException
import com.miratra.visible

class MessageContactReasonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both drawables are resolved at construction, and requireNotNull throws if either is missing.
     */
    private val backLeft = requireNotNull(ContextCompat.getDrawable(context, R.drawable.message_back_left))
    private val backRight = requireNotNull(ContextCompat.getDrawable(context, R.drawable.message_back_right))
    private val binding = MessageContactReasonBinding.inflate(LayoutInflater.from(context), this, true)

    var onContactReasonChecked: OnContactReasonChecked? = null

    init {
        // Joins the two strings with a blank line between them.
        binding.text.text = "${context.getString(R.string.contact_reason_thank_you_for_interest)}\n\n${context.getString(R.string.contact_reason_which_option)}"

        // Reports the reason whose id matches the tag of the checked button
        binding.contactReasonsLayout.setOnCheckedChangeListener { group, _ ->
            (group.children.firstOrNull { it is RadioButton && it.isChecked })?.apply {
                // This also runs when render calls check, so setting selectedContactReason to a
                // listed reason calls onContactReasonChecked with that reason too.
                contactReasonsData?.contactReasons?.firstOrNull { it.id == tag }
                    ?.let { onContactReasonChecked?.onChecked(it) }
                // Forces the checked button to enabled, whatever render set for it.
                isEnabled = true
            }
        }
    }

    /**
     * Once the buttons exist, a new value changes gravity and date but does not rebuild the
     * buttons from its reasons.
     */
    var contactReasonsData: ContactReasonMessageUiData? = null
        set(value) {
            field = value
            render()
        }

    var selectedContactReason: ContactReasonUIData? = null
        set(value) {
            field = value
            render()
        }

    private fun render() {
        // With no data, the bubble defaults to START.
        val layoutGravity = contactReasonsData?.gravity ?: Gravity.START
        (binding.body.layoutParams as? LayoutParams)?.gravity = layoutGravity
        binding.body.background = if (layoutGravity == Gravity.START) backLeft else backRight

        (binding.contactReasonsLayout.layoutParams as? LayoutParams)?.gravity = layoutGravity
        binding.contactReasonsLayout.gravity = layoutGravity

        // The buttons are built only while the group is empty; after that, each render only syncs
        // them.
        if (binding.contactReasonsLayout.childCount != 0) {
            (binding.contactReasonsLayout.children.firstOrNull { selectedContactReason?.id == it.tag })
                ?.apply { binding.contactReasonsLayout.check(id) }
                ?: run {
                    // Runs when no button's tag matches the selected id, including when nothing is
                    // selected.
                    binding.contactReasonsLayout.clearCheck()
                }
            binding.contactReasonsLayout.children.forEach {
                // For example, if the view is disabled and the selected id matches only the second
                // button, the second button stays enabled and the rest are disabled; an enabled
                // view enables every button.
                it.isEnabled = if (!isEnabled) { selectedContactReason?.id == it.tag } else true
            }
        } else {
            // Null data or a null list adds no buttons, so the next render tries to build them
            // again.
            contactReasonsData?.contactReasons?.forEach { reason ->
                (binding.contactReasonsLayout.inflate(R.layout.message_contact_reason_button, false) as RadioButton).apply {
                    text = reason.label
                    tag = reason.id
                    isChecked = selectedContactReason?.id == reason.id
                    isEnabled = if(!this@MessageContactReasonView.isEnabled) selectedContactReason?.id == reason.id else true
                    // The button is added first; the RadioGroup params that follow replace its
                    // params, with 32 passed through toDp as the top and bottom margins.
                    binding.contactReasonsLayout.addView(this)

                    layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 32.toDp, 0, 32.toDp)
                    }
                }
            }
        }

        (binding.text.layoutParams as? LayoutParams)?.gravity = layoutGravity
        binding.text.gravity = layoutGravity
        // Any gravity other than START aligns the text to the end.
        binding.text.textAlignment = if(layoutGravity == Gravity.START) TEXT_ALIGNMENT_TEXT_START else TEXT_ALIGNMENT_TEXT_END

        (binding.messageFooter.layoutParams as? LayoutParams)?.gravity = layoutGravity

        (binding.messageTail.layoutParams as? FrameLayout.LayoutParams)?.gravity = layoutGravity
        // Mirrors the tail horizontally for any gravity other than START.
        binding.messageTail.scaleX = if (layoutGravity == Gravity.START) 1f else -1f
        binding.messageTail.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                if (layoutGravity == Gravity.START) R.color.white else R.color.ds_color_blue_02
            )
        )

        (binding.postedAt.layoutParams as? FrameLayout.LayoutParams)?.gravity = layoutGravity
        // If reading displayDate throws ParseException, the date view is hidden.
        try {
            binding.postedAt.text = contactReasonsData?.displayDate
        } catch (e: ParseException) {
            binding.postedAt.visible(false)
        }

        (binding.brandLogo.layoutParams as? LayoutParams)?.gravity = layoutGravity
    }

    /**
     * Re-renders so the buttons' enabled state follows the view's own enabled flag.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        render()
    }
}
