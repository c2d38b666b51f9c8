/*
 * Wires the login form's primary button so that each click calls the SubmitListener given at
 * construction, while the rest of the form is handled by LoginFormHandler.
 * customizeButtonForAllegro can later change the button's label.
 */
package com.belvibex.verticals.base.fragments.myaccount.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import pl.otomoto.R;

/**
 * A login form whose submit button hands the form over to a listener once the fields are filled in.
 */
public class LoginFormHandlerWithSubmit extends LoginFormHandler {

    private final View submitButton;

    public LoginFormHandlerWithSubmit(Context context, AppConfig appConfig, View view, SubmitListener listener,
                                      CarsTracker carsTracker) {
        super(context, view);
        submitButton = view.findViewById(R.id.primaryBtn);
        // The lambda keeps the listener that was passed in, and every click calls onSubmit without
        // any check of the fields in this class.
        submitButton.setOnClickListener(v -> listener.onSubmit());
    }

    public void customizeButtonForAllegro() {
        // The label is looked up from the button's root view, not from the form view, and it may
        // be missing; the null check leaves such a layout unchanged.
        TextView text = submitButton.getRootView().findViewById(R.id.login_layout_btn_login_text);
        if (text != null) {
            text.setText(R.string.login_with_allergo);
        }
    }

    public interface SubmitListener {
        void onSubmit();
    }
}
