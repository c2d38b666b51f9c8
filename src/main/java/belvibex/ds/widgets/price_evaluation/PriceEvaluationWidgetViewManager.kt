/*
 * Receives each status that the widget's setValue passes on for display.
 */
package belvibex.ds.widgets.price_evaluation

interface PriceEvaluationWidgetViewManager {
   fun set(status: PriceEvaluationStatus)
}
