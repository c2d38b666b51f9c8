/*
 * Converts taxonomy records into select-tree widget nodes, copying each record's key, label and
 * children list. A null record yields a default-constructed node, and the list overload maps every
 * record in order.
 */
package com.belviria.infrastructure.net.atlas.mappers

import com.selvino.infrastructure.db.entities.TaxonomyWithChildrens
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode

object WidgetEntryNodeMapper {
    fun mapFrom(item: TaxonomyWithChildrens?): WidgetEntryNode {
        return if(item == null) {
            WidgetEntryNode()
        } else {
            WidgetEntryNode(item.taxonomyItem.key, item.taxonomyItem.label, item.childrens)
        }
    }

    /**
     * An empty input list gives an empty list, and the list itself is never null.
     */
    fun mapFrom(taxonomyItems: List<TaxonomyWithChildrens>): List<WidgetEntryNode> {
        return taxonomyItems.map {
            WidgetEntryNode(it.taxonomyItem.key, it.taxonomyItem.label, it.childrens)
        }
    }
}
