/*
 * A top-level section row with an icon, a title, and the same counter or circle-indicator variants
 * as SectionItem. It inflates its view binding into itself, then reads the icon and title from the
 * section attributes and the item type from the item attributes. The icon stays hidden when no
 * drawable is given, and setting one later makes it visible. Clicks are taken by the binding's
 * container.
 */
package belvibex.ds.widgets.lists

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belvibex.ds.R
import com.belvibex.ds.databinding.TopLevelSectionItemBinding
import utils.extensions.readAttrs

class TopLevelSectionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TopLevelSectionItemBinding

    init {
        // With attachToParent set to true, the inflated views become children of this layout.
        binding = TopLevelSectionItemBinding.inflate(LayoutInflater.from(context), this, true)
        // Two passes are made because the icon and title belong to one styleable and itemType to
        // another.
        readAttrs(R.styleable.DSCollapsibleSection, attrs) {
            val iconDrawable = getDrawable(R.styleable.DSCollapsibleSection_sectionIcon)
            setupSectionIcon(iconDrawable)
            val title = getString(R.styleable.DSCollapsibleSection_sectionTitle)
            binding.title.text = title
        }

        readAttrs(R.styleable.DSCollapsibleSectionItem, attrs) {
            // When the attribute is absent it defaults to DEFAULT (0), which hides both the
            // counter and the indicator.
            val type = getInt(R.styleable.DSCollapsibleSectionItem_itemType, ItemType.DEFAULT.type)
            setupTypeLayout(type)
        }
    }

    private fun setupSectionIcon(iconDrawable: Drawable?) {
        if (iconDrawable != null){
            setIcon(iconDrawable)
            binding.sectionIcon.isVisible = true
        } else {
            binding.sectionIcon.isVisible = false
        }
    }

    /**
     * Same mapping as in SectionItem; an unknown code leaves visibility unchanged.
     */
    private fun setupTypeLayout(type: Int) {
        if (type == ItemType.DEFAULT.type) {
            binding.textViewCounter.visibility = View.GONE
            binding.imageViewCircleIndicator.visibility = View.GONE
        } else if (type == ItemType.COUNTER.type) {
            binding.textViewCounter.visibility = View.VISIBLE
            binding.imageViewCircleIndicator.visibility = View.GONE
        } else if (type == ItemType.NOTIFICATION.type) {
            binding.textViewCounter.visibility = View.GONE
            binding.imageViewCircleIndicator.visibility = View.VISIBLE
        }
    }

    fun setCounterText(charSequence: CharSequence) {
        // Exactly "0" hides the counter, and any other text shows it, even when the type is
        // NOTIFICATION or DEFAULT.
        binding.textViewCounter.isVisible = charSequence != "0"
        binding.textViewCounter.text = charSequence
    }

    fun setCounterText(count: Int) {
        setCounterText(count.toString())
    }

    /**
     * Resolves the resource with ContextCompat, then goes through setIcon(Drawable?), which also
     * shows the icon.
     */
    fun setIcon(@DrawableRes drawableRes: Int){
        setIcon(ContextCompat.getDrawable(context, drawableRes))
    }

    fun setItemType(type: ItemType) {
        setupTypeLayout(type.type)
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        // The listener receives the container view. A null listener still installs a wrapper that
        // does nothing.
        binding.containerCollapsibleSection.setOnClickListener {
            clickListener?.onClick(it)
        }
    }

    fun setTitle(charSequence: CharSequence) {
        binding.title.text = charSequence
    }

    /**
     * Shows the icon even for a null drawable, unlike setupSectionIcon, which hides it in that
     * case.
     */
    fun setIcon(drawable: Drawable?){
        binding.sectionIcon.setImageDrawable(drawable)
        binding.sectionIcon.isVisible = true
    }

    fun setTitle(@StringRes titleRes: Int) {
        val title = context.getString(titleRes)
        setTitle(title)
    }

}
