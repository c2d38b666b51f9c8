/*
 * Binds the login screen's views from an inflated layout onto a LoginFragment's fields, and clears
 * them again on unbind. The constructor looks up each view by resource id and assigns it to the
 * matching field. unbind nulls the same fields and drops the target reference, so it can run once
 * per binding. Butter Knife's required-view helpers throw when an id is missing or the view has
 * the wrong type, and the quoted field name goes into the message.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.otomoto.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null marks this binding as already cleared.
     */
    private LoginFragment target;

    @UiThread
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        // Looked up without a type, so any view class is accepted for this id.
        target.loadingView = Utils.findRequiredView(source, R.id.loadIndicator, "field 'loadingView'");
        target.mainContentView = Utils.findRequiredViewAsType(source, R.id.fragment_login_main_content, "field 'mainContentView'", ViewGroup.class);
        target.imageViewChat = Utils.findRequiredViewAsType(source, R.id.fragment_login_chat_image, "field 'imageViewChat'", ImageView.class);
        target.textViewChat = Utils.findRequiredViewAsType(source, R.id.fragment_login_chat_text, "field 'textViewChat'", TextView.class);
        target.manageAdViaEmailContainer = Utils.findRequiredViewAsType(source, R.id.fragment_login_manage_ad_via_email_container, "field 'manageAdViaEmailContainer'", ViewGroup.class);
        // The social login entries are bound as ViewGroup, not Button. The layout must use a
        // ViewGroup for each of these ids, or the typed lookup throws.
        target.btnFacebookLogin = Utils.findRequiredViewAsType(source, R.id.btnFacebookLogin, "field 'btnFacebookLogin'", ViewGroup.class);
        target.btnGoogleLogin = Utils.findRequiredViewAsType(source, R.id.btnGoogleLogin, "field 'btnGoogleLogin'", ViewGroup.class);
        target.btnAllegroLogin = Utils.findRequiredViewAsType(source, R.id.btnAllegroLogin, "field 'btnAllegroLogin'", ViewGroup.class);
        target.btnSmartLockLogin = Utils.findRequiredViewAsType(source, R.id.btnSmartLockLogin, "field 'btnSmartLockLogin'", ViewGroup.class);
        target.textViewForgetPassword = Utils.findRequiredViewAsType(source, R.id.txtForgetPassword, "field 'textViewForgetPassword'", TextView.class);
        target.textViewRegister = Utils.findRequiredViewAsType(source, R.id.txtRegister, "field 'textViewRegister'", TextView.class);
        target.textViewManageViaEmail = Utils.findRequiredViewAsType(source, R.id.txtManageViaEmail, "field 'textViewManageViaEmail'", TextView.class);
        target.textViewTou = Utils.findRequiredViewAsType(source, R.id.txtTou, "field 'textViewTou'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even a partly finished unbind leaves the binding marked as
        // used.
        this.target = null;

        // Nulling the fields lets the views be collected once they are gone, even if the fragment
        // object itself lives on.
        target.loadingView = null;
        target.mainContentView = null;
        target.imageViewChat = null;
        target.textViewChat = null;
        target.manageAdViaEmailContainer = null;
        target.btnFacebookLogin = null;
        target.btnGoogleLogin = null;
        target.btnAllegroLogin = null;
        target.btnSmartLockLogin = null;
        target.textViewForgetPassword = null;
        target.textViewRegister = null;
        target.textViewManageViaEmail = null;
        target.textViewTou = null;
    }
}
