/*
 * View binding for trade_in_select_field: a FrameLayout root with a child FrameLayout named
 * container, which bind finds by id and stores beside the root.
 */
package com.belvibex.messaging.ui.databinding;

import com.belvibex.messaging.ui.R;

/**
 * View binding for the holder of a trade-in select widget.
 */
public final class TradeInSelectFieldBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;
    /**
     * A separate view from rootView, since the lookup searches only below the root.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;

    private TradeInSelectFieldBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull android.widget.FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static TradeInSelectFieldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only on request; parent may be null
        // only when attachToParent is false.
        android.view.View root = inflater.inflate(R.layout.trade_in_select_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TradeInSelectFieldBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // If no view with id container exists, the break skips the return and the id is reported
        // below.
        missingId: {
            id = R.id.container;
            android.widget.FrameLayout container = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            return new TradeInSelectFieldBinding((android.widget.FrameLayout) rootView, container);
        }
        // The message carries the resource name of the missing id, in the form
        // package:id/container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
