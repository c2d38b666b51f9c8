/*
 * A RangeParameterField for prices. setValue(String) turns the exact empty string into a fixed
 * three-entry map. setValue(HashMap) stores any map as the range value without the from/to
 * normalising that RangeParameterField applies. Other strings, null included, follow
 * RangeParameterField's parsing.
 */
package com.belvibex.verticals.base.data.fields;

import com.belvibex.verticals.base.data.parameters.BaseParameterDefinition;
import com.belvibex.verticals.base.data.parameters.ParameterDefinition;
import com.belvibex.verticals.base.data.parameters.ValueValues;

import java.util.ArrayList;
import java.util.HashMap;

public class PriceParameterField extends RangeParameterField {
    public ValueValues values = new ValueValues();

    public PriceParameterField(final ParameterDefinition definition) {
        super(definition);
    }

    public PriceParameterField(final ParameterDefinition definition, final HashMap<String, ArrayList<String>> range) {
        super(definition, range);
    }

    public PriceParameterField(final BaseParameterDefinition definition) {
        super(definition);
    }

    public PriceParameterField(final BaseParameterDefinition definition, final HashMap<String, ArrayList<String>> range) {
        super(definition, range);
    }

    @Override
    public void setValue(HashMap<String, String> values) {
        // this.value is RangeParameterField's map. Every key is kept and shown in the space-joined
        // display text, and the base String value is not touched.
        this.value = values;
        this.displayValue = getDisplayValue();
    }

    @Override
    public void setValue(String value) {
        final HashMap<String, String> defaultValue = new HashMap<>();
        // The inner setValue call dispatches to the map override in this class, not to
        // RangeParameterField's.
        if (value != null && value.equals("")) {
            defaultValue.put("0", "price");
            defaultValue.put("1", "");
            defaultValue.put("2", "");
            setValue(defaultValue);
        } else {
            super.setValue(value);
        }
    }
}
