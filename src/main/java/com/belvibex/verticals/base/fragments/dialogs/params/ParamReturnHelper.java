package com.belvibex.verticals.base.fragments.dialogs.params;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.interfaces.CategoryListener;

/**
 * Hands a parameter field chosen in a dialog or widget back to the search form: the fragment's
 * target fragment, else the fragment itself, else its activity, whichever is a CategoryListener.
 */
public final class ParamReturnHelper {

    private ParamReturnHelper() {
    }

    public static void returnParameterField(Fragment fragment, ParameterField field) {
        Fragment target = fragment.getTargetFragment();
        if (target instanceof CategoryListener) {
            ((CategoryListener) target).setParameterField(field);
        } else if (fragment instanceof CategoryListener) {
            ((CategoryListener) fragment).setParameterField(field);
        } else if (fragment.getActivity() instanceof CategoryListener) {
            ((CategoryListener) fragment.getActivity()).setParameterField(field);
        }
    }
}
