/*
 * A list row that shows a title and, depending on its ItemType, a counter or a circle indicator.
 * It inflates its layout, keeps the child views, and then reads the title and type from XML
 * attributes. Later calls can change the title, counter and type. Clicks are taken by the inner
 * container rather than by this view.
 */
package belvibex.ds.widgets.lists

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import utils.extensions.readAttrs
import com.belvibex.ds.R

class SectionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var itemTitle: TextView
    private var counter: TextView
    private var circleIndicator: ImageView
    private var container: ConstraintLayout

    init {
        inflate(context, R.layout.collapsible_section_item, this)
        itemTitle = findViewById(R.id.title)
        counter = findViewById(R.id.text_view_counter)
        circleIndicator = findViewById(R.id.image_view_circle_indicator)
        container = findViewById(R.id.container_section_item)

        // When the itemType attribute is absent it falls back to DEFAULT (0), which hides both the
        // counter and the indicator.
        readAttrs(R.styleable.DSCollapsibleSectionItem, attrs) {
            val title = getString(R.styleable.DSCollapsibleSectionItem_itemTitle)
            itemTitle.text = title

            val type = getInt(R.styleable.DSCollapsibleSectionItem_itemType, ItemType.DEFAULT.type)
            setupTypeLayout(type)
        }
    }

    /**
     * An unknown code such as 3 matches no branch and leaves both visibilities as they were.
     */
    private fun setupTypeLayout(type: Int) {
        if (type == ItemType.DEFAULT.type) {
            counter.visibility = View.GONE
            circleIndicator.visibility = View.GONE
        } else if (type == ItemType.COUNTER.type) {
            counter.visibility = View.VISIBLE
            circleIndicator.visibility = View.GONE

        } else if (type == ItemType.NOTIFICATION.type) {
            counter.visibility = View.GONE
            circleIndicator.visibility = View.VISIBLE
        }
    }

    fun setCounterText(charSequence: CharSequence) {
        // Hides the counter only for "0", so setCounterText(0) hides it while "00" or "" stay
        // visible. This overrides the visibility chosen by the item type.
        counter.isVisible = charSequence != "0"
        counter.text = charSequence
    }

    fun setCounterText(count: Int) {
        setCounterText(count.toString())
    }

    fun setItemType(type: ItemType) {
        setupTypeLayout(type.type)
    }

    /**
     * Clicks are forwarded from the inner container, so the listener receives the container view
     * rather than this item. A null listener still installs a wrapper that does nothing.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        container.setOnClickListener {
            clickListener?.onClick(it)
        }
    }

    fun setTitle(charSequence: CharSequence) {
        itemTitle.text = charSequence
    }

    fun setTitle(@StringRes titleRes: Int) {
        val title = context.getString(titleRes)
        setTitle(title)
    }

}
