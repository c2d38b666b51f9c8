package nexus

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The design system's chip: a Material chip whose selection is set by its group or the screen.
 */
class DSChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Chip(context, attrs)

/**
 * A row of DSChips where one is selected at a time. A tap selects the chip, clears the others and
 * reports the chip's position among the group's chips.
 */
class DSChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChipGroup(context, attrs) {

    private val chips: List<DSChip>
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<DSChip>()

    fun setOnItemSelected(listener: (Int, DSChip) -> Unit) {
        chips.forEachIndexed { index, chip ->
            chip.setOnClickListener {
                chips.forEach { other -> other.isSelected = other === chip }
                listener(index, chip)
            }
        }
    }
}
