/*
 * View binding for the activity_buyers_profile layout, whose root is a single FrameLayout. inflate
 * creates the view tree and hands it to bind, which wraps it without looking up any children.
 */
package com.belvibex.messaging.ui.databinding;

import com.belvibex.messaging.ui.R;

public final class ActivityBuyersProfileBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;

    private ActivityBuyersProfileBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull android.widget.FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.ActivityBuyersProfileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root
        // element.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.ActivityBuyersProfileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attachToRoot false and the view is added here instead. A
        // null parent is accepted only when attachToParent is false; otherwise addView throws
        // NullPointerException.
        android.view.View root = inflater.inflate(R.layout.activity_buyers_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.ActivityBuyersProfileBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container field is the root view itself, so both fields refer to the same
        // FrameLayout. A root that is not a FrameLayout throws ClassCastException.
        android.widget.FrameLayout container = (android.widget.FrameLayout) rootView;

        return new ActivityBuyersProfileBinding((android.widget.FrameLayout) rootView, container);
    }
}
