/*
 * Card-style bottom bar with draft and next buttons. It starts hidden below its own position and
 * slides in once its height is known. Callers set click handlers, swap each button for a progress
 * spinner while work runs, and can hide the draft part for edit mode. expand and showFullMenu both
 * move the card through animations.
 */
package com.belviria.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.miratra.anim
import com.miratra.setElevationCompat
import com.miratra.toDp
import com.miratra.toPx
import com.miratra.visible
import com.belvibex.verticals.cars.databinding.PostBottomMenuBinding
import kotlin.jvm.JvmOverloads

class PostBottomMenu @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, styleAttr: Int = 0) :
    CardView(context, attr, styleAttr) {

    private val binding = PostBottomMenuBinding.inflate(LayoutInflater.from(context), this)

    private var isEditMode: Boolean = false

    init {
        initViews()

        cardElevation = 8.toPx.toFloat()

        //Initially hide the view, wait for it to be drawn and animate it to show
        viewTreeObserver.apply {
            // Height is zero until layout, so the offset waits for the first pre-draw. The
            // listener removes itself, so this runs only once.
            addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    // Moves the card down by its full height, out of sight, before
                    // showFullMenu(true) slides it back to 0.
                    translationY = height.toFloat()
                    showFullMenu(true)
                    return true
                }
            })
        }
    }

    /**
     * The button and its spinner always take opposite visibility.
     */
    fun setDraftLoading(loading: Boolean) {
        binding.draftBtn.visible(!loading)
        binding.draftProgressLoading.visible(loading)
    }

    fun setPostLoading(loading: Boolean) {
        binding.nextBtn.visible(!loading)
        binding.postProgressLoading.visible(loading)
    }

    fun setDraftClickListener(listener: () -> Unit) {
        binding.draftBtn.setOnClickListener {
            listener.invoke()
        }
    }

    fun setNextClickListener(listener: () -> Unit) {
        binding.nextBtn.setOnClickListener {
            listener.invoke()
        }
    }

    /**
     * Passing false doesn't bring the draft container back once it is gone.
     */
    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
        if (isEditMode) {
            disableDraft()
        }
    }

    fun setPrimaryButtonText(@StringRes res: Int) {
        binding.nextBtn.setText(res)
    }

    fun expand() {
        anim {
            // Relative move: each call lifts the card a further fixed step. A later
            // showFullMenu(true) sets translationY to 0 and undoes it.
            yBy((-45).toPx.toFloat())
            setDuration(150L)
        }
    }

    fun showFullMenu(show: Boolean) {
        anim {
            // Hiding uses the current height, so the card ends fully below its resting place.
            translationY(if (show) 0f else height.toFloat())
            setInterpolator(AccelerateDecelerateInterpolator())
            setDuration(250L)
        }
    }

    private fun initViews() {
        setElevationCompat(14.toDp)
    }

    private fun disableDraft() {
        binding.draftContainer.visibility = View.GONE
    }
}
