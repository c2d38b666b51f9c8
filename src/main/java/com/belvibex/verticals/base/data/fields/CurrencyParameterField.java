/*
 * A ValueParameterField that also carries a setByUser flag, which is false on creation and changes
 * only through setSetByUser or direct field access. The constructors forward unchanged to
 * ValueParameterField, so selection and display behave exactly as there.
 */
package com.belvibex.verticals.base.data.fields;

import com.belvibex.verticals.base.data.parameters.BaseParameterDefinition;
import com.belvibex.verticals.base.data.parameters.ParameterDefinition;
import com.belvibex.verticals.base.data.parameters.ValueValues;

public class CurrencyParameterField extends ValueParameterField {

    /**
     * Public as well as reachable through the accessors, so code can change it without calling
     * setSetByUser.
     */
    public boolean setByUser = false;

    public CurrencyParameterField(ParameterDefinition definition) {
        super(definition);
    }

    public CurrencyParameterField(BaseParameterDefinition definition) {
        super(definition);
    }

    public CurrencyParameterField(ParameterDefinition definition, ValueValues values) {
        super(definition, values);
    }

    public CurrencyParameterField(final String name, final String key, final String label, final String icon) {
        super(name, key, label, icon);
    }

    public boolean isSetByUser() {
        return setByUser;
    }

    public void setSetByUser(boolean setByUser) {
        this.setByUser = setByUser;
    }

}
