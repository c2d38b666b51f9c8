/*
 * Shows a bottom sheet dialog with one text row for each Item in items, plus a close button, and
 * reports which row was tapped. Callers set items and listener before the view is created.
 * onViewCreated inflates the rows in list order, inserts each one before the close button and uses
 * the Item id as the view id. onClick passes that id to the listener and then dismisses the
 * dialog. The listener is cleared on detach.
 */
package com.belvibex.messaging.ui.conversation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.miratra.setDrawableStart
import com.belvibex.messaging.ui.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom Sheet Dialog Fragment listing conversation options; clicks are reported to [listener]
 */
class ConversationOptionsBottomMenu : BottomSheetDialogFragment(), View.OnClickListener {

    interface ItemClickListener {
        fun onItemClick(id: Int)
    }

    companion object {
        const val TAG = "ActionBottomDialog"

        fun newInstance(): ConversationOptionsBottomMenu {
            return ConversationOptionsBottomMenu()
        }
    }

    /**
     * id becomes the row's view id and is the value the listener receives. A non-zero labelRes
     * wins over label, and an icon of 0 means no start drawable.
     */
    data class Item(
        val id: Int,
        @DrawableRes val icon: Int = 0,
        @StringRes val labelRes: Int = 0,
        val label: String? = null
    )

    var listener: ItemClickListener? = null
    var items: List<Item> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.conversation_bottom_menu, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = view.findViewById<ViewGroup>(R.id.root)
        val li = LayoutInflater.from(requireContext())

        // Rows are built from items only when the view is created, so changing items later does
        // not change the rows already shown.
        items.forEach { item ->
            val tv = li.inflate(R.layout.ds_options_menu_item, root, false) as TextView
            tv.id = item.id
            if (item.labelRes != 0) {
                tv.setText(item.labelRes)
            } else {
                tv.text = item.label
            }

            if (item.icon != 0) {
                tv.setDrawableStart(ContextCompat.getDrawable(requireContext(), item.icon))
            }
            tv.setOnClickListener(this)

            // keep the close button as the last child
            root.addView(tv, root.childCount - 1)
        }

        view.findViewById<TextView>(R.id.closeBtn).setOnClickListener { dismiss() }
    }

    override fun onClick(view: View) {
        // Only the item rows use this handler, because the close button has its own click
        // listener. The listener must be set at this point or the !! throws.
        val item = view as TextView
        listener!!.onItemClick(item.id)
        dismiss()
    }
}
