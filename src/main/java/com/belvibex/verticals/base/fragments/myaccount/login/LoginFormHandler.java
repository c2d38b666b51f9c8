/*
 * The constructor binds the two EditTexts and gives each one a required-only validator;
 * setLoginValidator lets a caller replace the login rule later. isEmailAndPasswordValid runs both
 * validators and sets or clears each field's inline error. handleLoginErrors maps server error
 * keys onto the same fields.
 */
package com.belvibex.verticals.base.fragments.myaccount.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belvibex.verticals.base.utils.util.CarsSnackBar;
import com.belvibex.verticals.base.utils.validators.InputTextEditValidator;
import com.belvibex.verticals.base.utils.validators.ValidationException;

import java.util.Map;

import pl.otomoto.R;

/**
 * The e-mail (or login) and password fields of a login form: their validation, their values and the
 * errors the server reports for them.
 */
public class LoginFormHandler {

    protected final EditText loginInput;
    protected final EditText passwordInput;
    private InputTextEditValidator loginValidator;
    private final InputTextEditValidator passwordValidator;

    public LoginFormHandler(Context context, View view) {
        loginInput = view.findViewById(R.id.edtEmail);
        passwordInput = view.findViewById(R.id.edtPassword);
        loginValidator = getUsernameValidator(context);
        // The password also gets the validator from getUsernameValidator, so it is only required
        // to have a value.
        passwordValidator = getUsernameValidator(context);
    }

    public static InputTextEditValidator getUsernameValidator(Context context) {
        return new InputTextEditValidator.Builder()
                .withRequired(context.getString(R.string.validation_field_required))
                .build();
    }

    public void setLoginValidator(InputTextEditValidator loginValidator) {
        this.loginValidator = loginValidator;
    }

    /**
     * Both fields are checked, so each shows its own error.
     */
    public boolean isEmailAndPasswordValid() {
        // Each result is stored before the two are combined; writing loginValid && isValid(...)
        // would skip the password check when the login fails and leave its old error showing.
        boolean loginValid = isValid(loginInput, loginValidator);
        boolean passwordValid = isValid(passwordInput, passwordValidator);
        return loginValid && passwordValid;
    }

    private static boolean isValid(EditText input, InputTextEditValidator validator) {
        try {
            validator.validate(input.getText().toString());
            // A passing value clears any error left by an earlier attempt or by handleLoginErrors.
            input.setError(null);
            return true;
        } catch (ValidationException e) {
            input.setError(e.getMessage());
            return false;
        }
    }

    public String getLogin() {
        // The login is trimmed, but getPassword returns the password as typed, so leading or
        // trailing spaces stay part of it.
        return loginInput.getText().toString().trim();
    }

    public String getPassword() {
        return passwordInput.getText().toString();
    }

    /**
     * "email"/"login" and "password" errors go to their field; any other is shown on the snackbar
     * anchor.
     */
    public void handleLoginErrors(View snackbarAnchor, Map<String, Object> formErrors) {
        if (formErrors == null) {
            return;
        }
        for (Map.Entry<String, Object> error : formErrors.entrySet()) {
            // String.valueOf gives the text of a non-string value, and "null" for a null one.
            String message = String.valueOf(error.getValue());
            switch (error.getKey()) {
                case "email":
                case "login":
                    loginInput.setError(message);
                    break;
                case "password":
                    passwordInput.setError(message);
                    break;
                default:
                    // Each key that matches no field shows its own snackbar, so two such keys mean
                    // two show calls.
                    CarsSnackBar.INSTANCE.show(snackbarAnchor, message, CarsSnackBar.MessageLevel.Error);
                    break;
            }
        }
    }
}
