/*
 * Stores a from/to pair in a map that hides ParameterField's String value, and converts between
 * that map and a string of the form from;to. setValue(String) writes the raw string to the base
 * fields and parses the map. getValue builds the string back, and setValue(HashMap) runs a map
 * through both so that only from and to remain. The range field holds the allowed options and is
 * what hasEqualsValues compares.
 */
package com.belvibex.verticals.base.data.fields;

import android.text.TextUtils;

import com.belvibex.verticals.base.data.parameters.BaseParameterDefinition;
import com.belvibex.verticals.base.data.parameters.ParameterDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RangeParameterField extends ParameterField {
    public HashMap<String, String> value = new HashMap<>();
    public HashMap<String, ArrayList<String>> range;

    public RangeParameterField(final String name, final String label, final String icon) {
        super(name, label, icon);
    }

    public RangeParameterField(final BaseParameterDefinition definition) {
        super(definition);
    }

    public RangeParameterField(final ParameterDefinition definition) {
        super(definition);
    }

    public RangeParameterField(final BaseParameterDefinition definition, final HashMap<String, ArrayList<String>> range) {
        super(definition);
        this.range = range;
    }

    @Override
    public void clearValue() {
        value = new HashMap<>();
    }

    /**
     * Returns the range values joined by spaces
     */
    @Override
    public String getDisplayValue() {
        // Entries are appended in HashMap iteration order, each followed by a space, so from/to
        // order is not guaranteed and the text ends with a space.
        final StringBuilder value = new StringBuilder();
        for (final Map.Entry<String, String> entry : this.value.entrySet()) {
            value.append(entry.getValue());
            value.append(" ");
        }
        return value.toString();
    }

    @Override
    public String getValue() {
        // Inverse of setValue(String): from 100 and to 200 give 100;200, only to 200 gives ;200,
        // only from 100 gives 100, and an empty map gives the empty string.
        String val = "";
        if (value.containsKey("from") && !TextUtils.isEmpty(value.get("from"))) {
            val = value.get("from");
        }
        if (value.containsKey("to") && !TextUtils.isEmpty(value.get("to"))) {
            val = new StringBuilder().append(val).append(";").append(value.get("to")).toString();
        }
        return val;
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        // A null string reaches only the base fields; the map keeps its previous entries.
        if (value != null) {
            // split drops trailing empty parts, so 100; yields only from 100, while ;200 yields
            // only to 200 because the empty first part is skipped.
            final String[] range = value.split(";");
            this.value = new HashMap<>();
            if (range.length > 1) {
                this.value.put("to", range[1]);
            }
            if (range.length > 0 && !TextUtils.isEmpty(range[0])) {
                this.value.put("from", range[0]);
            }
        }
    }

    @Override
    public void setValue(HashMap<String, String> values) {
        this.value = values;
        // Round-trips through the string form, which rebuilds the map with only from and to and
        // updates the base value; the display text is then recomputed from the new map.
        setValue(getValue());
        this.displayValue = getDisplayValue();
    }

    @Override
    public boolean hasEqualsValues(ParameterField field) {
        boolean result = false;
        if (field instanceof RangeParameterField) {
            result = hasEqualsValues((RangeParameterField) field);
        } else if (field instanceof ValueParameterField) {
            result = hasEqualsValues((ValueParameterField) field);
        }
        return result;
    }

    private boolean hasEqualsValues(RangeParameterField field) {
        // Compares the option maps, not the chosen from/to values; against a ValueParameterField
        // or any other type the result is false.
        return range == null ? field.range == null : range.equals(field.range);
    }

    private boolean hasEqualsValues(ValueParameterField field) {
        return false;
    }
}
