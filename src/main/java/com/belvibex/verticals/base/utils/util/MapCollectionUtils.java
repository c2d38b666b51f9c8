/*
 * Static helpers for collections: flattening a SparseArray into a list of its values, finding keys
 * that a list lacks, and collecting source items that a caller-supplied Comparator pairs with
 * items of another list.
 */
package com.belvibex.verticals.base.utils.util;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapCollectionUtils {

    private MapCollectionUtils() {

    }

    /**
     * Values come out in SparseArray index order, which is ascending key order. A null array gives
     * null rather than an empty list.
     */
    public static <C> List<C> asList(SparseArray<C> sparseArray) {
        if (sparseArray == null) {
            return null;
        }
        final List<C> values = new ArrayList(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) {
            values.add(sparseArray.valueAt(i));
        }
        return values;
    }

    public static <C> ArrayList<C> getKeysListWhichAreNotOnTheList(Map<C, ?> map, ArrayList<C> list) {
        return getKeysListWhichAreNotOnTheList(map.keySet(), list);
    }

    /**
     * Returns each source item that the comparator matches with some item of list, grouped by list
     * item first. A source item matching two list items appears twice.
     */
    public static <T, X> ArrayList<T> getListOfRemovedItems(ArrayList<T> sourceList, ArrayList<X> list, Comparator<T, X> comparator) {
        ArrayList<T> removedList = new ArrayList<>();
        for (X item : list) {
            for (int i = 0; i < sourceList.size(); i++) {
                T item2 = sourceList.get(i);
                if (comparator.equals(item2, item)) {
                    removedList.add(item2);
                }
            }
        }
        return removedList;
    }

    public static <C> ArrayList<C> getKeysListWhichAreNotOnTheList(Set<C> keys, ArrayList<C> list) {
        final ArrayList<C> keysList = new ArrayList<>();

        for (C key : keys) {
            if (!list.contains(key)) {
                keysList.add(key);
            }
        }
        return keysList;
    }

    public interface Comparator<T, X> {
        public boolean equals(T obj1, X obj2);
    }
}
