/*
 * Orders fields for posting. Null fields come first, then fields by ascending order, with a null
 * order placed after every set order. For orders 2.0, null and 1.0 the result is 1.0, 2.0, null.
 */
package com.belvibex.verticals.base.data.fields;

import java.util.Comparator;

public class PostParameterFieldSortComparator implements Comparator<ParameterField> {
    @Override
    public int compare(ParameterField item1, ParameterField item2) {
        if (item1 == null) {
            return item2 == null ? 0 : -1;
        }

        if (item2 == null) {
            return 1;
        }

        if (item1.order == null && item2.order == null) {
            return 0;
        } else if (item1.order == null) {
            return 1;
        } else if (item2.order == null) {
            return -1;
        } else {
            return item1.order.compareTo(item2.order);
        }
    }
}
