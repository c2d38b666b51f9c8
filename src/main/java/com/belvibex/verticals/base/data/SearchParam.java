/*
 * Holds one selectable search option whose identity is the pair of value and displayValue.
 * Ordering compares value and then displayValue, and equals and hashCode use the same two fields.
 * As a result icon, label, isSelected and extraParams never affect sorting, sets or map keys.
 */
package com.belvibex.verticals.base.data;

import androidx.annotation.NonNull;

import com.belvibex.verticals.base.utils.util.CarsStringUtils;

import java.io.Serializable;
import java.util.HashMap;

public class SearchParam implements Serializable, Comparable {

    public Integer icon;
    public String value;
    public String displayValue;
    public String label = "";
    public Boolean isSelected = false;
    public HashMap<String, String> extraParams = new HashMap<>();

    @Override
    public int compareTo(@NonNull Object o) {
        SearchParam paramElement = (SearchParam) o;
        int cmp;
        // value and displayValue must be non-null here, in equals and in hashCode, or a
        // NullPointerException is thrown; the cast above throws ClassCastException for any other
        // type.
        cmp = this.value.compareTo(paramElement.value);
        if (cmp == 0) {
            return this.displayValue.compareTo(paramElement.displayValue);
        } else {
            return cmp;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SearchParam) {
            SearchParam paramElement = (SearchParam) o;

            return this.value.equals(paramElement.value) && this.displayValue.equals(paramElement.displayValue);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 31 * this.value.hashCode() + this.displayValue.hashCode();
    }

    @Override
    public String toString() {
        // Treats displayValue as HTML and returns its rendered plain text.
        return CarsStringUtils.fromHtml(this.displayValue).toString();
    }
}
