package com.belvibex.verticals.base.logic.forms;

import android.content.Context;

import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.widgets.forms.FormSection;
import com.belvibex.verticals.base.widgets.forms.SearchFormSection;

import java.util.LinkedHashMap;

import javax.inject.Inject;

/**
 * The accordion blocks (form sections) of a dependant form, one per parameter group, kept by
 * their label in the order they were created.
 */
public class CarsAccordionController {

    private final LinkedHashMap<String, FormSection> blocks = new LinkedHashMap<>();

    @Inject
    public CarsAccordionController() {
    }

    /**
     * The name of the parameter group with the id, from the downloaded group definitions; null
     * when unknown.
     */
    public static String getGroupNameById(int groupId, ParametersController parametersController) {
        return parametersController.getGroupName(groupId);
    }

    public FormSection getAccordionBlockByLabel(String label) {
        return blocks.get(label);
    }

    /**
     * The block with the label, created (titled with the label) on first use.
     */
    public FormSection getOrCreateAccordionBlock(Context context, String label) {
        FormSection block = blocks.get(label);
        if (block == null) {
            block = new SearchFormSection(context);
            block.setTitle(label);
            blocks.put(label, block);
        }
        return block;
    }

    public void clear() {
        blocks.clear();
    }
}
