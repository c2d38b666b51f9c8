package com.belviria.domain

import belvibex.ds.widgets.selecttree.model.WidgetEntryNode

/**
 * The nodes a select tree offers.
 */
class SelectTreeValues(override var value: List<WidgetEntryNode>) : Value<List<WidgetEntryNode>>
