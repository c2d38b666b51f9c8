/*
 * Wraps the root of the ms_dot layout without looking up any children, because the binding exposes
 * only that root. Both inflate overloads create the layout and pass it to bind, which rejects a
 * null view and otherwise wraps it in a new holder.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.cars.R;

public final class MsDotBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private MsDotBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MsDotBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Not attached here; attaching happens afterwards through addView, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ms_dot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsDotBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so this turns a null argument into a
        // NullPointerException with the message rootView instead of a binding that wraps null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MsDotBinding(rootView);
    }
}
