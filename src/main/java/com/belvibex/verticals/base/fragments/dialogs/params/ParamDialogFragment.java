/*
 * Passes one serializable parameter field to a dialog through its fragment arguments. A subclass
 * stores it with either setter before the dialog is shown, and onCreate reads it back into field
 * under the FIELD key.
 */
package com.belvibex.verticals.base.fragments.dialogs.params;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.belvibex.verticals.base.data.fields.ParameterField;

import java.io.Serializable;

public class ParamDialogFragment<T extends ParameterField & Serializable> extends AppCompatDialogFragment {
    private static final String FIELD = "field";
    protected T field;

    /**
     * Replaces any earlier arguments with a new Bundle holding only the field, and returns that
     * Bundle so the caller can add entries to it.
     */
    protected Bundle createArgsAndSetFieldParameter(T fieldParameter) {
        Bundle args = new Bundle();
        args.putSerializable(FIELD, fieldParameter);
        setArguments(args);

        return args;
    }

    /**
     * Adds the field to a Bundle the caller supplies, keeps that Bundle's other entries, and makes
     * it the arguments.
     */
    protected Bundle setFieldParameter(Bundle args, T fieldParameter) {
        args.putSerializable(FIELD, fieldParameter);
        setArguments(args);

        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.field = (T) getArguments().getSerializable(FIELD);
    }
}
