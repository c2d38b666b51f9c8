/*
 * Lets the user pick among the four mapped marketing consents, each behind a checkbox in a
 * tappable row, and reports the picked list to listener on OK. marketingConsents starts with every
 * mapped consent when the master flag is set, or empty otherwise. Each row tap then adds or
 * removes its consent, and on OK GDPR_ACCEPTED is appended if anything is picked. For example,
 * with master checked and the box mapped to MESSAGE_CHANNEL_ACCEPTED unticked, the report is
 * PHONE_CHANNEL_ACCEPTED, PHONE_CHANNEL321_ACCEPTED, MESSAGE_CHANNEL321_ACCEPTED, GDPR_ACCEPTED.
 * With nothing ticked, the report is an empty list.
 */
package com.auth.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.miratra.getChildrenViews
import com.belvibex.domain.auth.MarketingConsents
import com.belvibex.domain.auth.MarketingConsents.GDPR_ACCEPTED
import com.belvibex.domain.auth.MarketingConsents.MESSAGE_CHANNEL321_ACCEPTED
import com.belvibex.domain.auth.MarketingConsents.MESSAGE_CHANNEL_ACCEPTED
import com.belvibex.domain.auth.MarketingConsents.PHONE_CHANNEL321_ACCEPTED
import com.belvibex.domain.auth.MarketingConsents.PHONE_CHANNEL_ACCEPTED
import pl.otomoto.R

/**
 * A dialog the fragment manager re-creates (rotation, restored process) has lost its listener, so it
 * closes at once.
 */
internal class MarketingConsentsDialogFragment(
	private val isMasterChecked: Boolean,
	private val listener: (List<MarketingConsents>) -> Unit,
) : AppCompatDialogFragment() {

	/** The fragment manager's constructor, for a dialog it re-creates without its listener. */
	constructor() : this(false, NoListener)

	/**
	 * Keyed by checkbox view id; a checkbox whose id is missing here still toggles but adds
	 * nothing to the list.
	 */
	private val checkboxesMapping = mapOf(
		R.id.olxCheckbox1 to PHONE_CHANNEL_ACCEPTED,
		R.id.olxCheckbox2 to MESSAGE_CHANNEL_ACCEPTED,
		R.id.checkbox321_1 to PHONE_CHANNEL321_ACCEPTED,
		R.id.checkbox321_2 to MESSAGE_CHANNEL321_ACCEPTED,
	)

	/**
	 * The initial fill, the row listeners and the OK handler all share this list, and the OK
	 * handler passes this same list object to listener.
	 */
	private val marketingConsents = mutableListOf<MarketingConsents>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (listener === NoListener) dismiss()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val view = LayoutInflater.from(requireContext()).inflate(R.layout.marketing_consents_dialog_layout, null, false)

		// Every checkbox starts in the master state, and each mapped one is listed only when that
		// state is checked.
		getChildrenViews(view, CheckBox::class.java).forEach { childView ->
			val checkBox = childView as CheckBox
			checkBox.isChecked = isMasterChecked
			if (isMasterChecked) checkboxesMapping[checkBox.id]?.let {
				marketingConsents.add(it)
			}
		}

		setClickListener(view, R.id.olxContainerCheckbox1)
		setClickListener(view, R.id.olxContainerCheckbox2)
		setClickListener(view, R.id.container321Checkbox1)
		setClickListener(view, R.id.container321Checkbox2)

		return AlertDialog.Builder(requireContext(), R.style.MarketingConsent_AlertDialog_Theme)
			.setView(view)
			.setPositiveButton(R.string.ldp_ok) { dialogInterface, _ ->
				if (marketingConsents.isNotEmpty()) {
					marketingConsents.add(GDPR_ACCEPTED)
				}

				listener.invoke(marketingConsents)

				dialogInterface?.dismiss()
			}
			.create()
	}

	override fun onStart() {
		super.onStart()
	}

	override fun onStop() {
		super.onStop()
	}

	private fun setClickListener(parent: View, parentId: Int) {
		parent.findViewById<ViewGroup>(parentId)
			.setOnClickListener {
				// Assumes the row's first child is its CheckBox; any other first child makes this
				// cast throw.
				with((it as ViewGroup).getChildAt(0) as CheckBox) {
					isChecked = !isChecked

					checkboxesMapping[id]?.run {
						if (isChecked) {
							marketingConsents.add(this)
						} else {
							// Matches on key and drops every entry with that key, not just the
							// first.
							marketingConsents.removeAll { el -> el.key == this.key }
						}
					}
				}
			}
	}

	/** The listener of a re-created dialog: none, so nothing is reported. */
	private object NoListener : (List<MarketingConsents>) -> Unit {
		override fun invoke(consents: List<MarketingConsents>) = Unit
	}

	companion object {
		fun show(fm: FragmentManager, listener: (List<MarketingConsents>) -> Unit, isMasterChecked: Boolean) {
			// Fixed tag under which the fragment manager holds this dialog.
			MarketingConsentsDialogFragment(isMasterChecked, listener).show(fm, "marketing_consent_dialog")
		}
	}
}
