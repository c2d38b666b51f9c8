/*
 * Keeps a multi-selection as a list of codes that hides ParameterField's String value, and the
 * values option map translates codes to labels. setValue(String) splits a ;-separated string into
 * the list and builds the labels at once. getValue joins the list again, and getDisplayValue
 * rebuilds the labels on demand. hasEqualsValues compares option maps, not selections.
 */
package com.belvibex.verticals.base.data.fields;

import android.text.TextUtils;

import com.StringJoinKt;
import com.belvibex.verticals.base.data.parameters.BaseParameterDefinition;
import com.belvibex.verticals.base.data.parameters.ParameterDefinition;
import com.belvibex.verticals.base.data.parameters.ValueValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValueParameterField extends ParameterField {
    public List<String> value = new ArrayList<>();
    public ValueValues values = new ValueValues();

    public ValueParameterField(final ParameterDefinition definition) {
        super(definition);
    }

    public ValueParameterField(final BaseParameterDefinition definition) {
        super(definition);
    }

    public ValueParameterField(final ParameterDefinition definition, final ValueValues values) {
        super(definition);
        this.values = values;
    }

    public ValueParameterField(final String name, final String key, final String label, final String icon) {
        super(name, key, label, icon);
    }

    @Override
    public void clearValue() {
        value = new ArrayList<>();
    }

    /**
	 * Returns the labels of the selected values, joined by commas
	 * 
	 * @return composed value
	 */
	@Override
	public String getDisplayValue() {
		// Codes missing from the option map are skipped, so codes a;b with options {a: Red}
		// display Red. An empty list or no matches gives the empty string.
		StringBuilder finalVal = new StringBuilder();
		for (String val : value) {
			if (!values.vals.containsKey(val))
				continue;
			if (finalVal.length()>0)
				finalVal.append(", ");
			finalVal.append(values.vals.get(val));
		}
		return finalVal.toString();
	}

    @Override
    public String getValue() {
        // Uses the same ; separator that setValue(String) splits on.
        return StringJoinKt.join(";", value);
    }

    @Override
    public void setValue(String value) {
        // Null is ignored entirely, leaving the list and both base fields unchanged.
        if (value != null) {
            super.value = value;
            final String[] values = value.split(";");
            // The assignment inside the call replaces the list before filling it, so earlier
            // selections are dropped; an empty string yields a list holding one empty code.
            Collections.addAll(this.value = new ArrayList<>(), values);
            displayValue = "";
            // Without options the raw string is shown as it is; with options, unknown codes are
            // skipped as in getDisplayValue.
            if (this.values.vals.size()>0) {
            	for (final String val : values) {
            		if (this.values.vals.containsKey(val)) {
                        if (!TextUtils.isEmpty(displayValue)) {
                            displayValue += ", ";
                        }
                        displayValue += this.values.vals.get(val);
                    }
            	}
            }
            else {
            	displayValue = super.value;
            }
        }
    }

    @Override
    public void setValue(HashMap<String, String> values) {
        // Only the map's values become codes, in HashMap iteration order. The keys are dropped,
        // and the base String value is left as it was.
        value = new ArrayList<>();
        for (final Map.Entry<String, String> entry : values.entrySet()) {
            value.add(entry.getValue());
        }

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
        return false;
    }

    private boolean hasEqualsValues(ValueParameterField field) {
        // Equal when both option maps match, whatever each field has selected.
        return values.vals.equals(field.values.vals);
    }
}
