/*
 * Extends ParameterField with a list of parent pairs whose last entry is read as the immediate
 * parent: its first element is returned as the parent id and its second as the parent name. The
 * constructors only forward to ParameterField.
 */
package com.belvibex.verticals.base.data.fields;

import com.belvibex.verticals.base.data.parameters.ParameterDefinition;
import com.belvibex.verticals.base.utils.data.SerializablePair;

import java.util.ArrayList;

public class CategoryParameterField extends ParameterField {
    public ArrayList<SerializablePair<String, String>> parentsList;

    public CategoryParameterField(String name, String key, String label, String icon, boolean isVisible) {
        super(name, key, label, icon, isVisible);
    }

    /**
     * Returns null when the list is null or empty; for the pairs (a, A), (b, B) it returns b.
     */
    public String getParentCategoryId() {
        return parentsList != null && parentsList.size() > 0 ? parentsList.get(parentsList.size() - 1).first : null;
    }

    public String getParentCategoryName() {
        return parentsList != null && parentsList.size() > 0 ? parentsList.get(parentsList.size() - 1).second : null;
    }

    public CategoryParameterField(String name, String key, String label, String icon) {
        super(name, key, label, icon);
    }

    public CategoryParameterField(ParameterDefinition definition) {
        super(definition);
    }

    public CategoryParameterField(String name, String label, String icon) {
        super(name, label, icon);
    }

    /**
     * Sets the list to null rather than emptying it, so both getters return null afterwards.
     */
    public void clearParentCategories() {
        parentsList = null;
    }
}
