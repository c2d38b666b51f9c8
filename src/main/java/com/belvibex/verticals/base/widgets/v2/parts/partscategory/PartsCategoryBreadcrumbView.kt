package com.belvibex.verticals.base.widgets.v2.parts.partscategory

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The path picked so far in the parts category picker; a tap on it asks to change that pick. */
class PartsCategoryBreadcrumbView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    interface ChangePreviousSelectionListener {
        fun onChangePreviousSelection()
    }

    companion object {
        @JvmStatic
        fun handleChangeSelectionClick(listener: ChangePreviousSelectionListener, view: View?) {
            listener.onChangePreviousSelection()
        }
    }
}
