/*
 * A horizontal two-button toggle in which at most one button is activated. The current choice is
 * held both as an id in selectedDateBtn and as a reference in lastSelectedButton, and is saved to
 * and restored from instance state so it survives view recreation. Clicks pass through an internal
 * listener that ignores the already active button, moves the activated flag and then forwards the
 * click to buttonClickListener. Until a click or a restore changes it, last30days is the selected
 * button.
 */
package com.belvibex.verticals.cars.stats.common.view.custom

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.IdRes
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.AdStatsButtonsBinding
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

class StatsButtonBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var buttonClickListener: OnClickListener? = null

    /**
     * Two slots, filled in init with the bound buttons; nullable only because the array is created
     * empty.
     */
    private val buttons = arrayOfNulls<View>(2)

    private var lastSelectedButton: Button? = null

    @IdRes
    private var selectedDateBtn: Int = R.id.last30days

    private val internalClickListener = OnClickListener { activatedView ->
        if (activatedView.isActivated) {
            return@OnClickListener
        }

        lastSelectedButton?.apply { isActivated = false }
        lastSelectedButton = activatedView as Button
        selectedDateBtn = activatedView.getId()
        activatedView.isActivated = true
        buttonClickListener?.onClick(activatedView)
    }

    init {
        isSaveEnabled = true
        orientation = HORIZONTAL
        val binding = AdStatsButtonsBinding.inflate(LayoutInflater.from(context), this, true)
        with(buttons) {
            set(0, binding.last7days)
            set(1, binding.last30days)
        }
        initButtons()
    }

    private fun initButtons() {
        for (view in buttons) {
            view?.let {
                it.setOnClickListener(internalClickListener)
                it.isActivated = false
                // The activated flag is derived from the stored id, so this loop also serves to
                // re-apply a restored selection.
                it.isActivated = selectedDateBtn == it.id
                if (it.isActivated) {
                    lastSelectedButton = it as Button
                }
            }
        }
    }

    /**
     * Reads back the saved id, finds that button again and reruns initButtons, which re-attaches
     * the click listener and sets the activated flags to match.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        selectedDateBtn = savedState.selectedButton
        lastSelectedButton = findViewById(selectedDateBtn)
        initButtons()
    }

    /**
     * When the superclass yields no state, null is returned and the selection is not kept.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = superState?.let { SavedState(it) }
        savedState?.selectedButton = selectedDateBtn
        return savedState
    }

    class SavedState : BaseSavedState {

        /**
         * Holds the id of the selected button; 0 until onSaveInstanceState copies selectedDateBtn
         * into it.
         */
        var selectedButton = 0

        constructor(superState: Parcelable) : super(superState)

        /**
         * Must read in the same order writeToParcel writes: the superclass state first, then the
         * id.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            selectedButton = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedButton)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
             * machinery looks for it.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
