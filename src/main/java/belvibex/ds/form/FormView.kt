package belvibex.ds.form

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import belvibex.ds.Section
import belvibex.ds.widgets.Widget

/**
 * The posting form: a vertical list of sections, each registered under a section id. Widgets are
 * looked up across all sections by their field id.
 */
class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val sections = linkedMapOf<Int, Section>()

    init {
        orientation = VERTICAL
    }

    fun addSection(sectionId: Int, section: Section) {
        sections[sectionId] = section
        if (section.getView().parent == null) addView(section.getView())
    }

    fun getSection(sectionId: Int): Section? = sections[sectionId]

    fun getSections(): List<Section> = sections.values.toList()

    fun getWidget(id: String): Widget? =
        sections.values.asSequence().mapNotNull { it.getWidget<Widget>(id) }.firstOrNull()

    /** Checks every section, so each invalid widget shows its error. */
    fun isValid(): Boolean = sections.values.map { it.isValid() }.all { it }

    /** Drops every section (the form of another category follows). */
    fun clear() {
        sections.clear()
        removeAllViews()
    }

    /**
     * Edits the form by section id and counts its required fields.
     */
    class FormController(val formView: FormView) {

        fun hasSection(sectionId: Int): Boolean = formView.getSection(sectionId) != null

        fun isWidgetAddedToSection(sectionId: Int, widgetId: String): Boolean =
            formView.getSection(sectionId)?.isWidgetAddedToSection(widgetId) ?: false

        fun addWidget(widget: Widget, sectionId: Int, index: Int) {
            formView.getSection(sectionId)?.addWidget(widget, index)
        }

        fun removeWidget(sectionId: Int, widgetId: String) {
            formView.getSection(sectionId)?.removeWidget(widgetId)
        }

        fun replaceWidget(widgetId: String, sectionId: Int, widget: Widget) {
            formView.getSection(sectionId)?.replaceWidget(widgetId, widget)
        }

        fun getSectionWidgetSize(sectionId: Int): Int =
            formView.getSection(sectionId)?.getWidgets()?.size ?: 0

        /** The position of the widget within its section, or -1. */
        fun indexOf(widgetId: String): Int =
            formView.getSections().map { it.indexOf(widgetId) }.firstOrNull { it >= 0 } ?: -1

        fun getRequiredFieldsNr(): Int =
            formView.getSections().sumOf { section -> section.getWidgets().count { it.isRequired() } }
    }
}
