/*
 * Builds form widgets for car listings. Each domain field description is turned into a WidgetSpec
 * by the mapper and then into a widget by the inherited createWidget. In create, the list of
 * entries decides two things: its emptiness goes to the engine power and capacity factories, and
 * its contents fill a SelectWidget. A select widget with exactly one entry has that entry selected
 * straight away. Damage, mileage and VIN widgets get their own methods, which take their inputs
 * directly instead of an id.
 */
package com.belviria.presentation.factory

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.belviria.domain.Damaged
import com.belviria.domain.DoorCount
import com.belviria.domain.Fields
import com.belviria.domain.Fuel
import com.belviria.domain.Gearbox
import com.belviria.domain.Generation
import com.belviria.domain.Version
import com.belviria.domain.Year
import com.belviria.domain.entities.EngineCapacityFactory
import com.belviria.domain.factories.EnginePowerFactory
import com.belviria.domain.factories.MileageFactory
import com.belviria.domain.factories.VinFactory
import com.belviria.presentation.view.WidgetFactory
import com.belviria.presentation.view.form.WidgetSpec
import com.belviria.presentation.viewmodel.WidgetViewModel
import com.belviria.presentation.viewmodel.mappers.WidgetSpecMapper
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.select.SelectWidget
import javax.inject.Inject

class OtoWidgetFactory @Inject constructor(
    private val widgetSpecMapper: WidgetSpecMapper,
    private val vinFactory: VinFactory,
    private val mileageFactory: MileageFactory,
    private val enginePowerFactory: EnginePowerFactory,
    private val engineCapacityFactory: EngineCapacityFactory,
    widgetVm: WidgetViewModel,
    context: Context,
    fragmentManager: FragmentManager
) : WidgetFactory(
    context,
    fragmentManager,
    widgetSpecMapper,
    engineCapacityFactory,
    enginePowerFactory,
    widgetVm) {

    override fun create(id: String, values: List<WidgetEntry>): Widget? {
        // Whether any entries exist is passed on, but only the engine power and capacity factories
        // use it.
        val widgetSpec = getWidgetData(id, values.isNotEmpty())
        val widget = widgetSpec?.let { createWidget(it) }
        (widget as? SelectWidget)?.let {
            it.values = values
            it.setEnabled(true)
            // With a single entry, for example one fuel type, preFillListener is told the id
            // first, and then that entry is selected, so the user doesn't have to pick it.
            if (values.size == 1) {
                preFillListener?.invoke(id)
                it.setSelectedValue(values.first())
            }
        }
        return widget
    }

    private fun getWidgetData(id: String, hasValues: Boolean): WidgetSpec? {
        // Any id not listed yields no spec, so create returns null for it.
        return when (id) {
            Fields.FUEL -> widgetSpecMapper.map(Fuel())
            Fields.DOOR_COUNT -> widgetSpecMapper.map(DoorCount())
            Fields.ENGINE_POWER -> widgetSpecMapper.map(enginePowerFactory.create(hasValues))
            Fields.ENGINE_CAPACITY -> widgetSpecMapper.map(engineCapacityFactory.create(hasValues))
            Fields.GEARBOX -> widgetSpecMapper.map(Gearbox())
            Fields.VERSION -> widgetSpecMapper.map(Version())
            Fields.GENERATION -> widgetSpecMapper.map(Generation())
            Fields.YEAR -> widgetSpecMapper.map(Year())
            else -> null
        }
    }

    override fun createDamaged(): Widget? {
        return createWidget(widgetSpecMapper.map(Damaged()))
    }

    override fun createMileage(isNewCar: Boolean): Widget? {
        return createWidget(widgetSpecMapper.map(mileageFactory.create(isNewCar)))
    }

    override fun createVin(carYear: Int, categoryId: Int, isNewCar: Boolean): Widget? {
        // The VIN factory receives categoryId before carYear, the reverse of this method's
        // parameter order.
        val field = vinFactory.create(categoryId, carYear, isNewCar)
        return createWidget(widgetSpecMapper.map(field))
    }
}
