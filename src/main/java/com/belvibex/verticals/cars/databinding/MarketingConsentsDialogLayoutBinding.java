/*
 * Holds typed references to the views of the marketing consents dialog layout under a LinearLayout
 * root. The views form two groups of two rows each, and each row is a LinearLayout container
 * holding a CheckBox and a TextView. The inflate overloads create the layout and hand its root to
 * bind, which resolves all twelve children by id in a fixed order and passes them to the private
 * constructor. The first id not found stops binding and is reported by resource name in a
 * NullPointerException, so a caller gets either a binding with every field set or no binding.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class MarketingConsentsDialogLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * First CheckBox of the group whose fields start with checkbox321; the field name is the id
     * checkbox321_1 with its underscore dropped, and checkbox3212 comes from checkbox321_2 the
     * same way.
     */
    @NonNull
    public final CheckBox checkbox3211;

    @NonNull
    public final CheckBox checkbox3212;

    /**
     * Bound from id checkbox321_Text1, while checkbox321Text2 comes from checkbox321Text_2: the
     * underscore sits in a different place in the two ids, and each lookup below must match the
     * layout's spelling exactly.
     */
    @NonNull
    public final TextView checkbox321Text1;

    @NonNull
    public final TextView checkbox321Text2;

    /**
     * Row container for the first CheckBox of this group; the second group has matching row
     * containers further down.
     */
    @NonNull
    public final LinearLayout container321Checkbox1;

    @NonNull
    public final LinearLayout container321Checkbox2;

    /**
     * Start of the second group: its CheckBoxes, texts and row containers mirror the first group's
     * one for one and are looked up after it.
     */
    @NonNull
    public final CheckBox olxCheckbox1;

    @NonNull
    public final TextView olxCheckbox1Text;

    @NonNull
    public final CheckBox olxCheckbox2;

    @NonNull
    public final TextView olxCheckbox2Text;

    @NonNull
    public final LinearLayout olxContainerCheckbox1;

    @NonNull
    public final LinearLayout olxContainerCheckbox2;

    private MarketingConsentsDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox3211,
                                                 @NonNull CheckBox checkbox3212, @NonNull TextView checkbox321Text1,
                                                 @NonNull TextView checkbox321Text2,
                                                 @NonNull LinearLayout container321Checkbox1,
                                                 @NonNull LinearLayout container321Checkbox2,
                                                 @NonNull CheckBox olxCheckbox1, @NonNull TextView olxCheckbox1Text,
                                                 @NonNull CheckBox olxCheckbox2, @NonNull TextView olxCheckbox2Text,
                                                 @NonNull LinearLayout olxContainerCheckbox1,
                                                 @NonNull LinearLayout olxContainerCheckbox2) {
        this.rootView = rootView;
        this.checkbox3211 = checkbox3211;
        this.checkbox3212 = checkbox3212;
        this.checkbox321Text1 = checkbox321Text1;
        this.checkbox321Text2 = checkbox321Text2;
        this.container321Checkbox1 = container321Checkbox1;
        this.container321Checkbox2 = container321Checkbox2;
        this.olxCheckbox1 = olxCheckbox1;
        this.olxCheckbox1Text = olxCheckbox1Text;
        this.olxCheckbox2 = olxCheckbox2;
        this.olxCheckbox2Text = olxCheckbox2Text;
        this.olxContainerCheckbox1 = olxContainerCheckbox1;
        this.olxContainerCheckbox2 = olxContainerCheckbox2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketingConsentsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketingConsentsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent only supplies layout params, and addView
        // below attaches only when attachToParent is true, so getRoot is always the inflated view.
        View root = inflater.inflate(R.layout.marketing_consents_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketingConsentsDialogLayoutBinding bind(@NonNull View rootView) {
        // The id of the child being looked up is kept so a missing one can be reported by name.
        int id;
        // Every lookup sets id first, and a null result breaks out of this block with id still
        // naming the view that failed; the code after the block uses that id for the error.
        missingId: {
            // Example: if the layout lacked checkbox321_2 but had every other child, this first
            // lookup succeeds, the second returns null with id already set to checkbox321_2, and
            // the remaining ten lookups never run.
            id = R.id.checkbox321_1;
            // findChildViewById searches below the root but never matches the root itself, and
            // assigning the result to a CheckBox variable casts it, so a view of another class
            // with this id throws ClassCastException rather than being reported as missing.
            CheckBox checkbox3211 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox3211 == null) {
                break missingId;
            }

            id = R.id.checkbox321_2;
            CheckBox checkbox3212 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox3212 == null) {
                break missingId;
            }

            id = R.id.checkbox321_Text1;
            TextView checkbox321Text1 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox321Text1 == null) {
                break missingId;
            }

            // Uses the id spelling checkbox321Text_2, unlike checkbox321_Text1 above.
            id = R.id.checkbox321Text_2;
            TextView checkbox321Text2 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox321Text2 == null) {
                break missingId;
            }

            id = R.id.container321Checkbox1;
            LinearLayout container321Checkbox1 = ViewBindings.findChildViewById(rootView, id);
            if (container321Checkbox1 == null) {
                break missingId;
            }

            id = R.id.container321Checkbox2;
            LinearLayout container321Checkbox2 = ViewBindings.findChildViewById(rootView, id);
            if (container321Checkbox2 == null) {
                break missingId;
            }

            // Second group begins; its six lookups follow the same pattern and are reached only if
            // all six of the first group succeeded.
            id = R.id.olxCheckbox1;
            CheckBox olxCheckbox1 = ViewBindings.findChildViewById(rootView, id);
            if (olxCheckbox1 == null) {
                break missingId;
            }

            id = R.id.olxCheckbox1Text;
            TextView olxCheckbox1Text = ViewBindings.findChildViewById(rootView, id);
            if (olxCheckbox1Text == null) {
                break missingId;
            }

            id = R.id.olxCheckbox2;
            CheckBox olxCheckbox2 = ViewBindings.findChildViewById(rootView, id);
            if (olxCheckbox2 == null) {
                break missingId;
            }

            id = R.id.olxCheckbox2Text;
            TextView olxCheckbox2Text = ViewBindings.findChildViewById(rootView, id);
            if (olxCheckbox2Text == null) {
                break missingId;
            }

            id = R.id.olxContainerCheckbox1;
            LinearLayout olxContainerCheckbox1 = ViewBindings.findChildViewById(rootView, id);
            if (olxContainerCheckbox1 == null) {
                break missingId;
            }

            id = R.id.olxContainerCheckbox2;
            LinearLayout olxContainerCheckbox2 = ViewBindings.findChildViewById(rootView, id);
            if (olxContainerCheckbox2 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view; the root must itself be a
            // LinearLayout, or this cast throws ClassCastException.
            return new MarketingConsentsDialogLayoutBinding((LinearLayout) rootView, checkbox3211, checkbox3212,
                    checkbox321Text1, checkbox321Text2, container321Checkbox1, container321Checkbox2, olxCheckbox1,
                    olxCheckbox1Text, olxCheckbox2, olxCheckbox2Text, olxContainerCheckbox1, olxContainerCheckbox2);
        }
        // getResourceName turns the numeric id left by the break into its package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
