/*
 * Builds a FreeTextWidget from its id, hint, required flag, optional formatter, validator and
 * validation strategy, then sets the change listener on the new instance, because the constructor
 * does not take one.
 */
package belvibex.ds.widgets.freetext

import android.content.Context
import kotlin.jvm.JvmStatic

object FreeTextWidgetFactory {

    @JvmStatic
    fun build(context: Context,
              id: String,
              hint: String = "",
              isRequired: Boolean = false,
              valueFormatter : ValueFormatter = null,
              validator: WidgetValidator,
              valueChangeListener : WidgetValueChangeListener = null,
              validationStrategy: FreeTextWidget.ValidationStrategy) : FreeTextWidget{
        return FreeTextWidget(id, hint, isRequired, valueFormatter, validator, validationStrategy, context).apply {
            valueChangedListener = valueChangeListener
        }
    }
}
