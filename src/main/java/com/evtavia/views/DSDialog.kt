/*
 * Builds a one-button alert dialog from resource ids and flags that are set on the fragment's
 * public properties before it is shown. onCreateDialog reads those properties only once, inflates
 * the layout, fills the title, message, image and button, and wraps the view in a plain themed
 * Dialog. Changing a property after the dialog is created has no effect on it. onResume then
 * stretches the dialog window to full width.
 */
package com.evtavia.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.auth.views.PrimaryButton
import com.miratra.visible
import com.newrelic.agent.android.instrumentation.Instrumented
import pl.otomoto.R

@Instrumented
class DSDialog : AppCompatDialogFragment() {
    private lateinit var titleTv: TextView
    private lateinit var messageTv: TextView
    private lateinit var imageTv: ImageView
    private lateinit var okBtn: PrimaryButton

    /**
     * Zero means no image: the image view is hidden and no drawable is loaded.
     */
    @DrawableRes
    var imageRes: Int = 0

    /**
     * Zero keeps the layout's own title text. Whether the title is shown at all depends on
     * showTitle.
     */
    @StringRes
    var title: Int = 0

    @StringRes
    var message: Int = 0

    @StringRes
    var okBtnTitle: Int = 0

    /**
     * Receives the clicked button view and runs after dismiss() has been called.
     */
    var okBtnClickedListener: (View) -> Unit = {
    }

    var showTitle: Boolean = true

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        // The dialog does not exist yet, so the view is inflated with no parent, which is why the
        // lint warning is suppressed.
        val view = inflater.inflate(R.layout.ds_alert_dialog_layout, null)

        messageTv = view.findViewById(utils.R.id.message)
        messageTv.text = getString(message)

        titleTv = view.findViewById(utils.R.id.title)
        titleTv.visible(showTitle)
        if (title != 0) titleTv.text = getString(title)

        imageTv = view.findViewById(utils.R.id.image)
        imageTv.visible(imageRes != 0)
        if (imageRes != 0) imageTv.setImageDrawable(ContextCompat.getDrawable(requireContext(), imageRes))

        okBtn = view.findViewById(R.id.primaryBtn)
        okBtn.setTitle(okBtnTitle)
        // dismiss() is called before the listener, so the listener always runs after dismissal has
        // been requested.
        okBtn.setOnClickListener { v ->
            dismiss()
            okBtnClickedListener.invoke(v)
        }

        // A plain Dialog with the AppCompat dialog overlay theme is used, and the inflated view
        // becomes its whole content.
        val dialog = Dialog(requireContext(), utils.R.style.ThemeOverlay_AppCompat_Dialog)
        dialog.setContentView(view)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // The window exists only once the dialog has been created, so the width is set here: it
        // matches the parent while the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


}
