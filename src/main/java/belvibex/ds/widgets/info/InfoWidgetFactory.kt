/*
 * Creates an InfoWidget keyed by id whose shown title is the given value.
 */
package belvibex.ds.widgets.info

import android.content.Context
import kotlin.jvm.JvmStatic

object InfoWidgetFactory {

    @JvmStatic
    fun build(context: Context, id: String, value: String): InfoWidget {
        return InfoWidget(id, value, context)
    }
}
