package com.belvibex.verticals.base.data.fields;

import java.util.Comparator;

/**
 * Sorts search form fields by ascending search order. Null items go first, and items with no
 * search order go after all ordered items.
 */
public class SearchParameterFieldSortComparator implements Comparator<ParameterField> {
    @Override
    public int compare(ParameterField item1, ParameterField item2) {
        if (item1 == null) {
            return item2 == null ? 0 : -1;
        }
        if (item2 == null) {
            return 1;
        }
        if (item1.orderSearch == null && item2.orderSearch == null) {
            return 0;
        } else if (item1.orderSearch == null) {
            return 1;
        } else if (item2.orderSearch == null) {
            return -1;
        }
        return item1.orderSearch.compareTo(item2.orderSearch);
    }
}
