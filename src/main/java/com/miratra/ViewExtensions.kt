/*
 * Extension functions and helpers for Android views that cover visibility, padding, margins,
 * enabling whole subtrees, collecting child views and animations. The fades go through anim, which
 * hands the ViewCompat animator to a block; that block must call start itself. collapse and expand
 * instead run a ResizeHeightAnimation through startAnimation and report the end through animation
 * listeners. expand measures the view before animating so that the target height is known in
 * advance. Several helpers return the receiver so calls can be chained.
 */
package com.miratra

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import com.views.ViewUtils

/**
 * Gets the ViewCompat animator for this group and runs block on it; nothing animates unless block
 * calls start.
 */
fun <T : ViewGroup> T.anim(block: ViewPropertyAnimatorCompat.() -> Unit) {
  block(ViewCompat.animate(this))
}

// Walks the direct children by index until getChildAt returns null.
private fun ViewGroup.asSequence(): Sequence<View> {
    // The sequence is lazy, and each new iterator begins again at child index 0.
    return object : Sequence<View> {
        override fun iterator(): Iterator<View> {
            return object : MutableIterator<View> {
                private var position = 0

                private var done: Boolean = false
                private var nextValue: View? = null

                override fun hasNext(): Boolean {
                    // A child is fetched only when none is buffered, so repeated hasNext calls
                    // never skip a child; once getChildAt returns null past the last index, done
                    // keeps the iteration ended.
                    if (nextValue == null && !done) {
                        nextValue = getChildAt(position)
                        position++

                        if (nextValue == null) {
                            done = true
                        }
                    }
                    return nextValue != null
                }

                override fun next(): View {
                    if (!hasNext()) {
                        throw NoSuchElementException()
                    }
                    val answer: View? = nextValue
                    // Clearing the buffer makes the next hasNext fetch the following child.
                    nextValue = null

                    return answer!!
                }

                override fun remove() {
                    throw UnsupportedOperationException("Operation is not supported for read-only collection")
                }
            }
        }
    }
}

inline fun View.collapse(
  duration: Long = 200L,
  crossinline block: (View) -> Unit = {}
) {
  // The height is captured before the animation starts; it is used as the start height while the
  // target is 0, and block receives this view when the animation ends.
  val initialHeight = height
  startAnimation(
      ResizeHeightAnimation(this, 0).apply {
        this.duration = duration
        interpolator = AccelerateDecelerateInterpolator()
        setStartHeight(initialHeight)
        setAnimationListener(object : SimpleAnimationListener() {
          override fun onAnimationEnd(animation: Animation) {
            block(this@collapse)
          }
        })
      })
}


/**
 * func receives the current text on every onTextChanged call, and the before and after callbacks
 * do nothing.
 */
inline fun EditText.doAfterTextChanged(crossinline func: (CharSequence) -> Unit) {
  addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(
      s: CharSequence,
      start: Int,
      count: Int,
      after: Int
    ) {
    }

    override fun onTextChanged(
      s: CharSequence,
      start: Int,
      before: Int,
      count: Int
    ) {
      func(s)
    }

    override fun afterTextChanged(s: Editable?) {
    }
  })
}

inline fun <T : View> T.doOnPreDraw(crossinline action: (view: T) -> Unit) {
  val vto = viewTreeObserver
  vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
      // The observer captured at registration can stop being alive, for example after the view is
      // reattached; in that case the view's current observer is asked to remove the listener.
      // Removal on the first pre-draw makes action run once, and returning true lets that frame
      // draw.
      if (vto.isAlive) {
        vto.removeOnPreDrawListener(this)
      } else {
        viewTreeObserver.removeOnPreDrawListener(this)
      }
      action(this@doOnPreDraw)
      return true
    }
  })
}

/**
 * Scales by densityDpi / 160. For example, densityDpi 480 gives a factor of 3, so 16 dp becomes
 * 48f. Returns 0f when there is no context.
 */
fun View.dpToPx(dp: Int): Float {
  return context?.let {
    (it.resources.displayMetrics.densityDpi.toFloat() / 160) * dp
  } ?: 0f
}

fun View.drawable(@DrawableRes id: Int) = drawable(context, id)

fun View.expand(
  duration: Long = 200L,
  fromCurrentHeight: Boolean = false,
  onEnd: () -> Unit = {}
) {
  // The view starts at height 1, or at its current height, and is made visible so that it takes
  // part in layout during the animation.
  val initialHeight = if (fromCurrentHeight) height else 1

  layoutParams.height = initialHeight
  visibility = View.VISIBLE

  // Measure the full content height at the parent's width to know the target height.
  val widthSpec =
    View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY)
  // An UNSPECIFIED height lets the view report its full content height, and measuredHeight becomes
  // the animation target. The parent must be a laid-out View to supply the width.
  val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

  measure(widthSpec, heightSpec)

  startAnimation(
      ResizeHeightAnimation(this, measuredHeight).apply {
        this.duration = duration
        interpolator = AccelerateDecelerateInterpolator()
        setStartHeight(if (fromCurrentHeight) this@expand.height else 0)
        setAnimationListener(object : SimpleAnimationListener() {
          override fun onAnimationEnd(animation: Animation) {
            super.onAnimationEnd(animation)
            onEnd()
          }
        })
      })
}

/**
 * Only alpha is animated, from its current value; visibility is left as it is.
 */
inline fun <T : View> T.fadeIn(duration: Long = 350L, startDelay: Long = 0L) =
  anim {
    alpha(1f)
    setDuration(duration)
    setStartDelay(startDelay)
    start()
  }

inline fun <T : View> T.fadeInWithFunc(
  duration: Long = 350L,
  startDelay: Long = 0L,
  crossinline func: (View.() -> Unit) = {}
) {
  // Alpha is reset to 0 and the view is made visible first so the fade always starts from
  // transparent; func runs when the fade ends.
  alpha = 0f
  visible(true)
  anim {
    alpha(1f)
    setDuration(duration)
    setStartDelay(startDelay)
    setListener(object : SimpleViewAnimationListener() {
      override fun onAnimationEnd(view: View) {
        func(view)
      }
    })
    start()
  }
}

inline fun <T : View> T.fadeOut(duration: Long = 350L, startDelay: Long = 0L) =
  anim {
    alpha(0f)
    setDuration(duration)
    setStartDelay(startDelay)
    start()
  }

/**
 * Builds a FadeSlideInBottomAnim for this group and returns it for chaining.
 */
inline fun <T : ViewGroup> T.fadeSlideInBottom(
  translateY: Float = 100f.toPx,
  duration: Long = 500L,
  startDelay: Long = 0L
): ViewGroup {
  FadeSlideInBottomAnim(this, translateY, duration, startDelay)
  return this
}

inline fun <T : View> T.fadeSlideInTop(
  translateY: Float = 100f.toPx,
  duration: Long = 500L,
  startDelay: Long = 0L
): View {
  FadeSlideInTopAnim(this, translateY, duration, startDelay)
  return this
}

/**
 * Recurses through ViewGroups but never returns a group itself; it returns only leaves whose class
 * is aClass or a subclass of it. For example, with TextView as aClass, a layout holding a TextView
 * and a nested frame containing a Button yields both, since Button extends TextView.
 */
fun getChildrenViews(
  parent: View,
  aClass: Class<*>
): List<View> {
  if (parent is ViewGroup) {
    val result = mutableListOf<View>()
    for (i in 0 until parent.childCount) {
      val childParent = parent.getChildAt(i)
      result.addAll(
          getChildrenViews(
              childParent,
              aClass
          )
      )
    }
    return result
  } else if (aClass.isAssignableFrom(parent.javaClass)) return listOf(parent)
  return emptyList()
}

fun View.getDrawableFromAttrRes(attrRes: Int): Drawable? {
  // The TypedArray is recycled in finally, so it is released even if getDrawable throws.
  val styledAttrs = context.obtainStyledAttributes(intArrayOf(attrRes))
  try {
    return styledAttrs.getDrawable(0)
  } finally {
    styledAttrs.recycle()
  }
}

/**
 * Returns only the direct children, in index order.
 */
fun ViewGroup.getViews(): List<View> {
  return asSequence().toList()
}

fun View.hide(): View {
  visibility = View.GONE
  return this
}

fun ViewGroup.inflate(
  resId: Int,
  attach: Boolean = true
): View {
  // With attach true, the inflated layout is added to this group and LayoutInflater returns the
  // group itself rather than the inflated view.
  return View.inflate(context, resId, if (attach) this else null)
}

inline fun ViewPropertyAnimatorCompat.listener(
  crossinline start: () -> Unit = {},
  crossinline end: () -> Unit = {},
  crossinline cancel: () -> Unit = {}
) {
  // setListener replaces any listener already on this animator; each callback forwards to its
  // matching lambda.
  setListener(object : ViewPropertyAnimatorListener {
    override fun onAnimationEnd(view: View) {
      end()
    }

    override fun onAnimationCancel(view: View) {
      cancel()
    }

    override fun onAnimationStart(view: View) {
      start()
    }
  })
}

fun View.pad(pad: Int) = setPadding(pad, pad, pad, pad)

/**
 * Scrolls by the gap between the current scroll position and the last child's bottom plus bottom
 * padding. For example, a bottom of 1500, padding 20, height 800 and scrollY 300 scroll by 420,
 * ending at scrollY 720. Nothing happens before layout gives a height.
 */
fun scrollToBottom(vg: ViewGroup) {
  if (vg.height > 0) {
    vg.scrollBy(
        0, vg.paddingBottom + vg.getChildAt(
        vg.childCount - 1
    ).bottom - vg.height - vg.scrollY
    )
  }
}

fun ScrollView.scrollToTop() = fullScroll(ScrollView.FOCUS_UP)

/**
 * Applies the flag to the whole subtree, depth first.
 */
fun View.setAllEnabled(enabled: Boolean) {
  isEnabled = enabled
  if (this is ViewGroup) {
    children.forEach { it.setAllEnabled(enabled) }
  }
}

fun View.setBackgroundCompat(resId: Int) {
  ViewCompat.setBackground(this, ContextCompat.getDrawable(context, resId))
}

fun View.setElevationCompat(elevation: Int) {
  ViewUtils.setViewElevation(this, elevation)
}

fun ProgressBar.setIndeterminateTintCompat(@ColorInt color: Int) {
  indeterminateTintList = ColorStateList.valueOf(color)
}

fun View.setMargins(
  left: Int? = null,
  top: Int? = null,
  right: Int? = null,
  bottom: Int? = null
) {

  // Only MarginLayoutParams can carry margins, so other params leave the view unchanged. A null
  // argument keeps the current margin, and reassigning the params triggers a new layout.
  val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams

  if (layoutParams == null) return

  layoutParams.setMargins(
      left ?: layoutParams.leftMargin,
      top ?: layoutParams.topMargin,
      right ?: layoutParams.rightMargin,
      bottom ?: layoutParams.bottomMargin
  )

  setLayoutParams(layoutParams)
}

fun View.show(): View {
  visibility = View.VISIBLE
  return this
}

/**
 * Binding adapter where false means GONE, so the view takes no space, rather than INVISIBLE.
 */
@BindingAdapter("visible")
infix fun View.visible(visible: Boolean) {
  visibility = if (visible) View.VISIBLE else View.GONE
}

/** The same for a view that may be missing: a null view is skipped. */
@JvmName("visibleOrSkip")
fun visible(view: View?, visible: Boolean) {
  view?.visible(visible)
}

/**
 * Leaves visibility unchanged after fading to transparent; func receives the view when the fade
 * ends.
 */
inline fun <T : View> T.fadeOut(duration: Long = 350L, startDelay: Long = 0L,crossinline func: (View.() -> Unit) = {}) =
  anim {
    alpha(0f)
    setDuration(duration)
    setStartDelay(startDelay)
    setListener(object : SimpleViewAnimationListener(){
      override fun onAnimationEnd(view: View) {
        func(view)
      }
    })
    start()
  }

/**
 * Same animation as the ViewGroup version, with duration first and translateY last.
 */
inline fun <T : View> T.fadeSlideInBottom(
  duration: Long = 500L,
  startDelay: Long = 0L,
  translateY: Float = 100f.toPx
): View {
  FadeSlideInBottomAnim(this, translateY, duration, startDelay)
  return this
}

inline fun <T : ViewGroup> T.fadeSlideInTop(
  translateY: Float = 100f.toPx,
  duration: Long = 500L,
  startDelay: Long = 0L
): ViewGroup {
  FadeSlideInTopAnim(this, translateY, duration, startDelay)
  return this
}

/**
 * The float is truncated toward zero, so 2.9f gives 2 pixels.
 */
fun View.pad(pad: Float) = this.pad(pad.toInt())

fun <T : View> T.anim(block: ViewPropertyAnimatorCompat.() -> Unit) {
  block(ViewCompat.animate(this))
}

/**
 * Each side defaults to its current padding, so only the named sides change; the arguments are
 * reordered into setPadding's left, top, right, bottom order.
 */
fun View.pad(
  top: Int = paddingTop,
  left: Int = paddingLeft,
  right: Int = paddingRight,
  bottom: Int = paddingBottom
) = setPadding(left, top, right, bottom)

/**
 * Delegates to the top-level scrollToBottom with this view.
 */
fun NestedScrollView.scrollToBottom() = scrollToBottom(
    this
)
