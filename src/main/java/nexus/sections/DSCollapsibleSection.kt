/*
 * Shows a header with an optional icon, a title and a chevron above a content container, and shows
 * or hides that container when the header is tapped. The constructor inflates the fixed layout,
 * reads the icon and title from XML attributes and wires the header click; after that, every child
 * added to this view goes into the content container. Each tap calls expand or collapse, which
 * animate the container over 200 ms and rotate the chevron. The new collapsed state is then passed
 * to onCollapseListener.
 */
package nexus.sections

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.norravia.cars.ds.R
import com.miratra.collapse
import com.miratra.expand
import utils.extensions.readAttrs

class DSCollapsibleSection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Public so callers can add or inflate views into the content area directly; it is assigned in
     * init right after inflation, and addView checks it to decide where children go.
     */
    lateinit var sectionContent: LinearLayout
    private lateinit var sectionChevron: ImageView
    private lateinit var sectionIcon: ImageView
    private lateinit var sectionTitle: TextView
    /**
     * Starts true, so the first header tap calls expand; only collapse and expand change it, at
     * their end.
     */
    private var isCollapsed: Boolean = true

    /**
     * Receives the state after a header tap: true when the section has just collapsed, false when
     * it has just expanded.
     */
    var onCollapseListener: ((Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.ds_collapsible_section, this)
        sectionContent = findViewById(R.id.section_content)
        sectionChevron = findViewById(R.id.section_chevron)
        sectionIcon = findViewById(R.id.section_icon)
        sectionTitle = findViewById(R.id.section_title)

        // Icon and title come from the DSCollapsibleSection styleable; a null icon drawable hides
        // the icon view through setupSectionIcon.
        readAttrs(R.styleable.DSCollapsibleSection, attrs) {
            val iconDrawable =
                getDrawable(R.styleable.DSCollapsibleSection_sectionIcon)

            setupSectionIcon(iconDrawable)

            val titleAttr = getString(R.styleable.DSCollapsibleSection_sectionTitle)
            sectionTitle.text = titleAttr
        }

        findViewById<LinearLayout>(R.id.section_header).setOnClickListener {
            if (isCollapsed) expand() else if (!isCollapsed) collapse()

            onCollapseListener?.invoke(isCollapsed)
        }
    }

    /**
     * Expanding turns the chevron from 0 to 180 degrees and collapsing turns it from 180 back to
     * 0, about its own centre over 250 ms. fillAfter keeps the final angle drawn after the
     * animation ends, because a view animation does not change the view's real rotation.
     */
    private fun getRotationAnimation(isCollapsing: Boolean): RotateAnimation {
        val fromAngle = if (isCollapsing) 180f else 0f
        val toAngle = if (isCollapsing) 0f else 180f
        val rotate = RotateAnimation(
            fromAngle,
            toAngle,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.duration = 250
        rotate.fillAfter = true
        rotate.isFillEnabled = true
        return rotate
    }

    private fun setupSectionIcon(iconDrawable: Drawable?) {
        if (iconDrawable != null) {
            setIcon(iconDrawable)
            sectionIcon.visibility = View.VISIBLE
        } else {
            sectionIcon.visibility = View.GONE
        }
    }

    // Children added before inflation go to the layout itself, later ones into the section content
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The isInitialized check separates the two phases; without it, the inflate call in init
        // would read the uninitialized lateinit property and throw.
        if (!::sectionContent.isInitialized) {
            super.addView(child, index, params)
        } else {
            sectionContent.addView(child, index, params)
        }
    }

    fun collapse() {
        // The block passed here sets the content to GONE; expand passes no such block and does not
        // set visibility itself.
        sectionContent.collapse(200L) {
            sectionContent.visibility = View.GONE
        }

        val rotate = getRotationAnimation(isCollapsing = true)

        sectionChevron.startAnimation(rotate)
        isCollapsed = true
    }

    fun expand() {
        sectionContent.expand(200L)

        val rotate = getRotationAnimation(isCollapsing = false)

        sectionChevron.startAnimation(rotate)
        isCollapsed = false
    }

    /**
     * Inflates with sectionContent as root, so the new views attach to it directly and do not pass
     * through this class's addView.
     */
    fun setContainerView(@LayoutRes layoutRes: Int) {
        inflate(context, layoutRes, sectionContent)
    }

    fun setIcon(@DrawableRes drawableRes: Int) {
        setIcon(ContextCompat.getDrawable(context, drawableRes))
    }

    /**
     * Makes the icon visible even for a null drawable, unlike setupSectionIcon, which hides it for
     * null.
     */
    fun setIcon(drawable: Drawable?) {
        sectionIcon.apply {
            setImageDrawable(drawable)
            visibility = View.VISIBLE
        }
    }

    fun setTitle(charSequence: CharSequence) {
        sectionTitle.text = charSequence
    }

    /**
     * This overload takes a (Boolean) -> Unit and only stores the collapse listener; the header's
     * own click handling stays in place.
     */
    fun setOnClickListener(onCollapseListener: (Boolean) -> Unit) {
        this.onCollapseListener = onCollapseListener
    }
}
