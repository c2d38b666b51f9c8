package belvibex.ds.widgets.price_evaluation

import android.content.Context

object PriceEvaluationWidgetFactory {

    /** A price evaluation card for the form field [id]; it shows nothing until a view manager is set. */
    @JvmStatic
    fun build(context: Context, id: String): PriceEvaluationWidget = PriceEvaluationWidget(id, context)
}
