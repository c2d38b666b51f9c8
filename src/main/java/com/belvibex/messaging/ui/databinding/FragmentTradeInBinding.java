/*
 * View binding for fragment_trade_in: inflate inflates the layout and hands its root to bind,
 * which looks up each required child by id and returns a holder of typed references. bind checks
 * the children in a fixed order and stops at the first missing one with a NullPointerException
 * naming that id. The root must be a LinearLayout, since it is cast to one and stored both as the
 * root and as parentView.
 */
package com.belvibex.messaging.ui.databinding;

import com.belvibex.messaging.ui.R;

/**
 * View binding for the trade-in sheet: title, info banner, the field list or an error, and the send button.
 */
public final class FragmentTradeInBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    /**
     * The same object as rootView; bind fills it from the cast root, not from a child lookup.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout parentView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout titleMotionLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeBtn;
    @androidx.annotation.NonNull
    public final android.widget.TextView infoBanner;
    @androidx.annotation.NonNull
    public final com.evtavia.views.DSErrorView errorView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView fieldsRv;
    @androidx.annotation.NonNull
    public final com.auth.views.PrimaryButton sendBtn;

    private FragmentTradeInBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.LinearLayout parentView, @androidx.annotation.NonNull androidx.constraintlayout.motion.widget.MotionLayout titleMotionLayout, @androidx.annotation.NonNull android.widget.ImageView closeBtn, @androidx.annotation.NonNull android.widget.TextView infoBanner, @androidx.annotation.NonNull com.evtavia.views.DSErrorView errorView, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView fieldsRv, @androidx.annotation.NonNull com.auth.views.PrimaryButton sendBtn) {
        this.rootView = rootView;
        this.parentView = parentView;
        this.titleMotionLayout = titleMotionLayout;
        this.closeBtn = closeBtn;
        this.infoBanner = infoBanner;
        this.errorView = errorView;
        this.fieldsRv = fieldsRv;
        this.sendBtn = sendBtn;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentTradeInBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, then added by hand when attachToParent is true; parent must
        // then be non-null even though it is marked nullable.
        android.view.View root = inflater.inflate(R.layout.fragment_trade_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentTradeInBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // A labelled block: any missing view breaks out to the throw below, while success returns
        // from inside.
        missingId: {
            id = R.id.titleMotionLayout;
            // The lookup searches below the root; a view with this id but another class fails the
            // cast with ClassCastException instead of the missing-id error.
            androidx.constraintlayout.motion.widget.MotionLayout titleMotionLayout = (androidx.constraintlayout.motion.widget.MotionLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleMotionLayout == null) {
                break missingId;
            }
            id = R.id.closeBtn;
            android.widget.ImageView closeBtn = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.infoBanner;
            android.widget.TextView infoBanner = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (infoBanner == null) {
                break missingId;
            }
            id = R.id.errorView;
            com.evtavia.views.DSErrorView errorView = (com.evtavia.views.DSErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.fieldsRv;
            androidx.recyclerview.widget.RecyclerView fieldsRv = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fieldsRv == null) {
                break missingId;
            }
            id = R.id.sendBtn;
            com.auth.views.PrimaryButton sendBtn = (com.auth.views.PrimaryButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }
            // No lookup here: the root is cast again for parentView.
            android.widget.LinearLayout parentView = (android.widget.LinearLayout) rootView;

            return new FragmentTradeInBinding((android.widget.LinearLayout) rootView, parentView, titleMotionLayout, closeBtn, infoBanner, errorView, fieldsRv, sendBtn);
        }
        // getResourceName turns the int id into its readable name, in the form package:id/name,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
