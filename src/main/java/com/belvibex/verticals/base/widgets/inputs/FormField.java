package com.belvibex.verticals.base.widgets.inputs;

import com.belvibex.verticals.base.data.fields.ParameterField;

/**
 * One input of a built dependant form, as the screens see it: the field it edits, and whether it
 * is shown.
 */
public interface FormField {

    ParameterField getParameterField();

    void setVisibility(int visibility);
}
