/*
 * Holds typed references to the ten views of a step tab: containers, two dividers, two images, a
 * step number, and title and subtitle text. The only inflate overload adds the layout's views
 * straight into the given parent and binds that parent, so getRoot returns the caller's view. bind
 * looks the ten ids up in a fixed order, stops at the first one not found and reports it by
 * resource name in a NullPointerException.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class MsStepTabBinding implements ViewBinding {

    /**
     * Typed as plain View rather than a layout class, because the root is whatever view was passed
     * to bind, such as the parent given to inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout msDividerContainer;

    @NonNull
    public final FrameLayout msIconContainer;

    /**
     * Declared as plain View, so any view class used for this divider id is accepted.
     */
    @NonNull
    public final View msStepDividerLeft;

    @NonNull
    public final View msStepDividerRight;

    @NonNull
    public final ImageView msStepDoneIndicator;

    @NonNull
    public final ImageView msStepIconBackground;

    @NonNull
    public final TextView msStepNumber;

    @NonNull
    public final BetterTextView msStepSubtitle;

    @NonNull
    public final LinearLayout msStepTextContainer;

    @NonNull
    public final BetterTextView msStepTitle;

    private MsStepTabBinding(@NonNull View rootView, @NonNull LinearLayout msDividerContainer,
                             @NonNull FrameLayout msIconContainer, @NonNull View msStepDividerLeft,
                             @NonNull View msStepDividerRight, @NonNull ImageView msStepDoneIndicator,
                             @NonNull ImageView msStepIconBackground, @NonNull TextView msStepNumber,
                             @NonNull BetterTextView msStepSubtitle,
                             @NonNull LinearLayout msStepTextContainer, @NonNull BetterTextView msStepTitle) {
        this.rootView = rootView;
        this.msDividerContainer = msDividerContainer;
        this.msIconContainer = msIconContainer;
        this.msStepDividerLeft = msStepDividerLeft;
        this.msStepDividerRight = msStepDividerRight;
        this.msStepDoneIndicator = msStepDoneIndicator;
        this.msStepIconBackground = msStepIconBackground;
        this.msStepNumber = msStepNumber;
        this.msStepSubtitle = msStepSubtitle;
        this.msStepTextContainer = msStepTextContainer;
        this.msStepTitle = msStepTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no detached variant: a parent is required because the layout is inflated into it.
     */
    @NonNull
    public static MsStepTabBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so this turns a null parent into a
        // NullPointerException with the message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so the inflated views become
        // descendants of parent, and the returned view is not kept.
        inflater.inflate(R.layout.ms_step_tab, parent);
        // bind receives the parent itself, so the search covers everything under parent, including
        // views added before this call; when two children carry the same id, the one earlier in
        // child order is bound.
        return bind(parent);
    }

    @NonNull
    public static MsStepTabBinding bind(@NonNull View rootView) {
        // The id of the child being looked up is kept so a missing one can be reported by name.
        int id;
        // Every lookup sets id first, and a null result breaks out with id still naming the
        // missing view. For example, if ms_stepDivider_right were absent, the first three lookups
        // succeed and the last seven never run.
        missingId: {
            id = R.id.ms_dividerContainer;
            // findChildViewById searches below the root but never matches the root itself, so a
            // root that is not a ViewGroup fails on this first id.
            LinearLayout msDividerContainer = ViewBindings.findChildViewById(rootView, id);
            if (msDividerContainer == null) {
                break missingId;
            }

            id = R.id.ms_iconContainer;
            FrameLayout msIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (msIconContainer == null) {
                break missingId;
            }

            id = R.id.ms_stepDivider_left;
            View msStepDividerLeft = ViewBindings.findChildViewById(rootView, id);
            if (msStepDividerLeft == null) {
                break missingId;
            }

            id = R.id.ms_stepDivider_right;
            View msStepDividerRight = ViewBindings.findChildViewById(rootView, id);
            if (msStepDividerRight == null) {
                break missingId;
            }

            id = R.id.ms_stepDoneIndicator;
            ImageView msStepDoneIndicator = ViewBindings.findChildViewById(rootView, id);
            if (msStepDoneIndicator == null) {
                break missingId;
            }

            id = R.id.ms_stepIconBackground;
            ImageView msStepIconBackground = ViewBindings.findChildViewById(rootView, id);
            if (msStepIconBackground == null) {
                break missingId;
            }

            id = R.id.ms_stepNumber;
            TextView msStepNumber = ViewBindings.findChildViewById(rootView, id);
            if (msStepNumber == null) {
                break missingId;
            }

            id = R.id.ms_stepSubtitle;
            // Assigning to a BetterTextView variable casts the found view, so a view of another
            // class with this id throws ClassCastException instead of taking the missing-id path.
            BetterTextView msStepSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (msStepSubtitle == null) {
                break missingId;
            }

            id = R.id.ms_stepTextContainer;
            LinearLayout msStepTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (msStepTextContainer == null) {
                break missingId;
            }

            id = R.id.ms_stepTitle;
            BetterTextView msStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (msStepTitle == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, so any View whose descendants carry all
            // ten ids can be bound.
            return new MsStepTabBinding(rootView, msDividerContainer, msIconContainer, msStepDividerLeft,
                    msStepDividerRight, msStepDoneIndicator, msStepIconBackground, msStepNumber,
                    msStepSubtitle, msStepTextContainer, msStepTitle);
        }
        // getResourceName turns the numeric id left by the break into its package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
