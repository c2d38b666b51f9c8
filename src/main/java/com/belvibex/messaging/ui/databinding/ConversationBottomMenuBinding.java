/*
 * View binding for the conversation_bottom_menu layout: a LinearLayout root containing a TextView
 * with id closeBtn. inflate builds the view tree and passes it to bind, which requires that child
 * and throws NullPointerException naming the absent resource if it cannot be found.
 */
package com.belvibex.messaging.ui.databinding;

import com.belvibex.messaging.ui.R;

public final class ConversationBottomMenuBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.TextView closeBtn;
    /**
     * Refers to the same LinearLayout as rootView, so getRoot and this field return one object.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;

    private ConversationBottomMenuBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.TextView closeBtn, @androidx.annotation.NonNull android.widget.LinearLayout root) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.root = root;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.ConversationBottomMenuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.ConversationBottomMenuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind always receives the inflated view itself. With
        // attachToParent true the parent must be non-null, or addView throws NullPointerException.
        android.view.View root = inflater.inflate(R.layout.conversation_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.ConversationBottomMenuBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // break missingId skips the successful return and leaves id holding the failing id for the
        // message below.
        missingId: {
            id = R.id.closeBtn;
            android.widget.TextView closeBtn = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            // The root needs no lookup because it is the bound view itself; a root that is not a
            // LinearLayout fails here with ClassCastException.
            android.widget.LinearLayout root = (android.widget.LinearLayout) rootView;

            return new ConversationBottomMenuBinding((android.widget.LinearLayout) rootView, closeBtn, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
