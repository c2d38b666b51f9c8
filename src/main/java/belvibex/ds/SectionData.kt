package belvibex.ds

/**
 * What a form section is built from: its id and the widgets it holds, in order.
 */
interface SectionData {
    val id: Int
    val children: List<WidgetData>
}
