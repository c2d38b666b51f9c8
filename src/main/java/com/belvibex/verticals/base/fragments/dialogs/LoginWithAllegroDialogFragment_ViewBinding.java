/*
 * Looks up the four views that LoginWithAllegroDialogFragment marks with BindView in an inflated
 * layout and assigns them to its fields. unbind clears them again.
 */
package com.belvibex.verticals.base.fragments.dialogs;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import pl.otomoto.R;

public class LoginWithAllegroDialogFragment_ViewBinding implements Unbinder {
    private LoginWithAllegroDialogFragment target;

    public LoginWithAllegroDialogFragment_ViewBinding(LoginWithAllegroDialogFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, naming the field in the
        // message; the AsType variants also cast the view to the given class.
        target.root = Utils.findRequiredView(source, R.id.login_form, "field 'root'");
        target.loadingView = Utils.findRequiredView(source, R.id.loadIndicator, "field 'loadingView'");
        target.contentView = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'contentView'", ViewGroup.class);
        target.textInputEditTextUsername = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'textInputEditTextUsername'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        LoginWithAllegroDialogFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.root = null;
        target.loadingView = null;
        target.contentView = null;
        target.textInputEditTextUsername = null;
    }
}
