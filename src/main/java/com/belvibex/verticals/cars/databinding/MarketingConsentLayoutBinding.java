/*
 * Holds typed references to the views of the marketing consent layout: a master CheckBox, its
 * text, a terms text and a container, all under a LinearLayout root. Both inflate overloads create
 * the layout and pass its root to bind. bind looks up each child by id and builds the holder
 * through the private constructor, and it can also be called directly on a view that is already
 * inflated. A missing child stops binding with an exception that names its id, so a caller gets
 * either a binding with every field set or no binding.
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

public final class MarketingConsentLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CheckBox masterCheckbox;

    @NonNull
    public final TextView masterCheckboxText;

    @NonNull
    public final TextView termsAndRules;

    private MarketingConsentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                          @NonNull CheckBox masterCheckbox, @NonNull TextView masterCheckboxText,
                                          @NonNull TextView termsAndRules) {
        this.rootView = rootView;
        this.container = container;
        this.masterCheckbox = masterCheckbox;
        this.masterCheckboxText = masterCheckboxText;
        this.termsAndRules = termsAndRules;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketingConsentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketingConsentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params for
        // the root. Attaching, when asked, happens through addView on the next line, so the
        // binding's root is always the inflated view and never the parent.
        View root = inflater.inflate(R.layout.marketing_consent_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketingConsentLayoutBinding bind(@NonNull View rootView) {
        // The id of the child being looked up is kept so a missing one can be reported by name.
        int id;
        // Each lookup sets id before it searches, and a null result breaks out of this block with
        // id still holding that id. Lookups run in the order shown, so only the first missing
        // child is reported.
        missingId: {
            id = R.id.container;
            // ViewBindings.findChildViewById searches the root's children and their descendants
            // but not the root itself, so a root that is not a ViewGroup fails on this first id.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.masterCheckbox;
            CheckBox masterCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (masterCheckbox == null) {
                break missingId;
            }

            id = R.id.masterCheckboxText;
            TextView masterCheckboxText = ViewBindings.findChildViewById(rootView, id);
            if (masterCheckboxText == null) {
                break missingId;
            }

            id = R.id.termsAndRules;
            TextView termsAndRules = ViewBindings.findChildViewById(rootView, id);
            if (termsAndRules == null) {
                break missingId;
            }

            // Reached only when all four children were found; the root must itself be a
            // LinearLayout, or this cast throws ClassCastException.
            return new MarketingConsentLayoutBinding((LinearLayout) rootView, container, masterCheckbox,
                    masterCheckboxText, termsAndRules);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
