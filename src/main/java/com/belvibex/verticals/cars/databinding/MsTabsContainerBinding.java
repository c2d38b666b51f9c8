/*
 * Holds typed references to the step tabs container views: a step message, an inner LinearLayout
 * and a progress message. inflate adds the layout's views directly into the required parent and
 * binds that parent, so the binding's root is the caller's view rather than a new one. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class MsTabsContainerBinding implements ViewBinding {

    /**
     * Typed as plain View, because the root is whatever view was passed to bind, such as the
     * parent given to inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final BetterTextView msStepMessage;

    @NonNull
    public final LinearLayout msStepTabsInnerContainer;

    @NonNull
    public final TextView msStepTabsProgressMessage;

    private MsTabsContainerBinding(@NonNull View rootView, @NonNull BetterTextView msStepMessage,
                                   @NonNull LinearLayout msStepTabsInnerContainer,
                                   @NonNull TextView msStepTabsProgressMessage) {
        this.rootView = rootView;
        this.msStepMessage = msStepMessage;
        this.msStepTabsInnerContainer = msStepTabsInnerContainer;
        this.msStepTabsProgressMessage = msStepTabsProgressMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MsTabsContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so this turns a null parent into a
        // NullPointerException with the message parent before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the new views to it, so they
        // can be found under parent on the next line.
        inflater.inflate(R.layout.ms_tabs_container, parent);
        // Binds the parent, so a view already under parent that carries one of these ids can be
        // matched ahead of the one just inflated.
        return bind(parent);
    }

    @NonNull
    public static MsTabsContainerBinding bind(@NonNull View rootView) {
        // The id of the child being looked up is kept so a missing one can be reported by name.
        int id;
        // Example: if ms_stepTabsInnerContainer is missing, id still holds it when the break
        // fires, the message names it, and ms_stepTabsProgressMessage is never looked up.
        missingId: {
            id = R.id.ms_stepMessage;
            // Assigning to a BetterTextView variable casts the found view, so a view of another
            // class with this id throws ClassCastException rather than reaching the missing-id
            // path.
            BetterTextView msStepMessage = ViewBindings.findChildViewById(rootView, id);
            if (msStepMessage == null) {
                break missingId;
            }

            id = R.id.ms_stepTabsInnerContainer;
            LinearLayout msStepTabsInnerContainer = ViewBindings.findChildViewById(rootView, id);
            if (msStepTabsInnerContainer == null) {
                break missingId;
            }

            id = R.id.ms_stepTabsProgressMessage;
            TextView msStepTabsProgressMessage = ViewBindings.findChildViewById(rootView, id);
            if (msStepTabsProgressMessage == null) {
                break missingId;
            }

            // Reached only when all three lookups returned a view; rootView is kept uncast, so any
            // View whose descendants carry these ids can be bound.
            return new MsTabsContainerBinding(rootView, msStepMessage, msStepTabsInnerContainer,
                    msStepTabsProgressMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
