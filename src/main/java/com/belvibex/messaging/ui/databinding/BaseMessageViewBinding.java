/*
 * Abstract data binding class for the base_message_view layout, exposing its eleven named child
 * views as public final fields. The static inflate and bind methods all funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the overloads without a
 * bindingComponent pass DataBindingUtil's default component. A subclass constructor supplies the
 * views, already located in the inflated tree, in the order of this constructor's parameters.
 */
package com.belvibex.messaging.ui.databinding;

import com.belvibex.messaging.ui.R;

public abstract class BaseMessageViewBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout body;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout documentsList;
    @androidx.annotation.NonNull
    public final android.widget.GridLayout imagesGrid;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView leadingIcon;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout leadingIconContainer;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout messageFooter;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView messageTail;
    @androidx.annotation.NonNull
    public final android.widget.TextView postedAt;
    @androidx.annotation.NonNull
    public final android.widget.TextView text;

    /**
     * _localFieldCount sizes the superclass's table of observed local fields. The view arguments
     * are stored exactly as they arrive, so a subclass must pass each view in the slot matching
     * these parameter names.
     */
    public BaseMessageViewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.LinearLayout body, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.FrameLayout contentContainer, android.widget.LinearLayout documentsList, android.widget.GridLayout imagesGrid, androidx.appcompat.widget.AppCompatImageView leadingIcon, android.widget.FrameLayout leadingIconContainer, android.widget.FrameLayout messageFooter, androidx.appcompat.widget.AppCompatImageView messageTail, android.widget.TextView postedAt, android.widget.TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.container = container;
        this.contentContainer = contentContainer;
        this.documentsList = documentsList;
        this.imagesGrid = imagesGrid;
        this.leadingIcon = leadingIcon;
        this.leadingIconContainer = leadingIconContainer;
        this.messageFooter = messageFooter;
        this.messageTail = messageTail;
        this.postedAt = postedAt;
        this.text = text;
    }

    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.BaseMessageViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal follows LayoutInflater semantics, so the inflated view is added to root
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.BaseMessageViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding built for base_message_view, which is narrowed
        // to this type.
        return (BaseMessageViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.base_message_view, root, attachToRoot, bindingComponent);
    }

    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.BaseMessageViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Same as passing a null root and false: the view is inflated detached from any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static com.belvibex.messaging.ui.databinding.BaseMessageViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // With no parent, the root element's layout attributes are not turned into layout params
        // until the caller adds the view to a container.
        return (BaseMessageViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.base_message_view, null, false, bindingComponent);
    }

    public static com.belvibex.messaging.ui.databinding.BaseMessageViewBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Binds an already inflated view using the default component; the view must come from
        // base_message_view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.belvibex.messaging.ui.databinding.BaseMessageViewBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // Passes the layout id so the data binding mapper can construct the binding that matches
        // base_message_view.
        return (BaseMessageViewBinding)bind(bindingComponent, view, R.layout.base_message_view);
    }
}
