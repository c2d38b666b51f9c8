/*
 * View binding for the activity_messaging layout: a FrameLayout root holding a
 * FragmentContainerView with id nav_host_fragment_payments. bind looks that child up and fails
 * fast with the resource name when it is absent, so a layout without it is reported at binding
 * time rather than later as a null field.
 */
package com.belvibex.messaging.ui.databinding;

import com.belvibex.messaging.ui.R;

public final class ActivityMessagingBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragmentPayments;

    private ActivityMessagingBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull androidx.fragment.app.FragmentContainerView navHostFragmentPayments) {
        this.rootView = rootView;
        this.navHostFragmentPayments = navHostFragmentPayments;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.ActivityMessagingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.ActivityMessagingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The view is added to the parent here rather than by the inflater; attachToParent with a
        // null parent throws NullPointerException.
        android.view.View root = inflater.inflate(R.layout.activity_messaging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.ActivityMessagingBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // The labeled block lets the null check jump straight to the error path with the failing
        // id already held in id.
        missingId: {
            id = R.id.nav_host_fragment_payments;
            androidx.fragment.app.FragmentContainerView navHostFragmentPayments = (androidx.fragment.app.FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (navHostFragmentPayments == null) {
                break missingId;
            }

            return new ActivityMessagingBinding((android.widget.FrameLayout) rootView, navHostFragmentPayments);
        }
        // getResourceName turns the numeric id into its full package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
