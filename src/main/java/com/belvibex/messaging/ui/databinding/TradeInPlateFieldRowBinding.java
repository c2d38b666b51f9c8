/*
 * View binding for trade_in_plate_field_row: a FrameLayout root around one TradeInPlateField child
 * with id field, which bind looks up and wraps together with the root.
 */
package com.belvibex.messaging.ui.databinding;

import com.belvibex.messaging.ui.R;

/**
 * View binding for one plate row of the trade-in form.
 */
public final class TradeInPlateFieldRowBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;
    @androidx.annotation.NonNull
    public final com.belvibex.messaging.ui.tradein.views.TradeInPlateField field;

    private TradeInPlateFieldRowBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull com.belvibex.messaging.ui.tradein.views.TradeInPlateField field) {
        this.rootView = rootView;
        this.field = field;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static TradeInPlateFieldRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching happens afterwards by hand, so a true attachToParent
        // with a null parent throws NullPointerException.
        android.view.View root = inflater.inflate(R.layout.trade_in_plate_field_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TradeInPlateFieldRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Success returns from inside the block; only a missing field child reaches the code after
        // it.
        missingId: {
            id = R.id.field;
            com.belvibex.messaging.ui.tradein.views.TradeInPlateField field = (com.belvibex.messaging.ui.tradein.views.TradeInPlateField) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (field == null) {
                break missingId;
            }
            // The root is cast, so a layout whose top view is not a FrameLayout throws
            // ClassCastException here.
            return new TradeInPlateFieldRowBinding((android.widget.FrameLayout) rootView, field);
        }
        // getResourceName turns the int id into its readable resource name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
