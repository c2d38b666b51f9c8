package belvibex.ds

/**
 * What a form widget is built from: its field id and its widget type.
 */
interface WidgetData {
    val id: String
    val type: String
}
