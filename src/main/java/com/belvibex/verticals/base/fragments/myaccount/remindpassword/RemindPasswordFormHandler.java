/*
 * Connects the email, password and password-retype inputs found in a given view to validators, and
 * wires a submit button that shows an endless progress state when clicked. Server error fields are
 * mapped back onto the matching inputs. The constructor looks up every view by id and attaches the
 * click handler, so the view must already hold those ids. A click tells the listener. The caller
 * can then read the trimmed values through the getters and check isFormValid. Later it can stop
 * the button with hideProgress and pass the server's error map to handleRemindErrors.
 */
package com.belvibex.verticals.base.fragments.myaccount.remindpassword;

import android.content.Context;
import android.view.View;

import com.dd.processbutton.iml.ActionProcessButton;
import com.belvibex.verticals.base.logic.post.PostValidatorFactory;
import com.belvibex.verticals.base.utils.util.ToastUtil;
import com.belvibex.verticals.base.utils.validators.Validator;
import com.belvibex.verticals.base.widgets.inputs.CarsInputTextEdit;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import java.util.Map;

import pl.otomoto.R;

/**
 * A class used in remind password form handling.
 */
public class RemindPasswordFormHandler {

    private ActionProcessButton buttonRestorePassword;
    private RemindButtonListener listener;
    private CarsInputTextEdit textEditEmail;
    private CarsInputTextEdit textEditPassword;
    private CarsInputTextEdit textEditPasswordRetype;

    /**
     * The two password fields each get their own validator instance built with the same rules. The
     * email validator comes from the shared post-validator factory and depends on the given
     * config.
     */
    public RemindPasswordFormHandler(Context context, AppConfig appConfig, View view, RemindButtonListener listener) {
        this.textEditEmail = view.findViewById(R.id.edtEmail);
        this.textEditPassword = view.findViewById(R.id.edtPassword);
        this.textEditPasswordRetype = view.findViewById(R.id.edtPasswordRetype);

        textEditEmail.setInputType(CarsInputTextEdit.InputMethod.EMAIL);
        textEditEmail.setValidator(PostValidatorFactory.getEmailValidator(context, appConfig));

        textEditPassword.setInputType(CarsInputTextEdit.InputMethod.PASSWORD);
        textEditPasswordRetype.setInputType(CarsInputTextEdit.InputMethod.PASSWORD);

        textEditPassword.setValidator(getPasswordValidator(context));
        textEditPasswordRetype.setValidator(getPasswordValidator(context));

        this.listener = listener;

        this.buttonRestorePassword = view.findViewById(R.id.btnRestorePassword);
        this.buttonRestorePassword.setOnClickListener(v -> informListenerAboutClick());
    }

    /**
     * Rejects an empty value and any value shorter than 3 characters. The same 3 is both the limit
     * and the number formatted into the message, so the text always matches the rule.
     */
    private static Validator getPasswordValidator(Context context) {
        return new Validator.Builder()
                .required(context.getString(R.string.validation_field_required))
                .minLength(3, String.format(context.getString(R.string.validation_min_length), 3))
                .build();
    }

    /**
     * With no listener a click does nothing at all, not even the progress animation.
     */
    private void informListenerAboutClick() {
        if (listener != null) {
            showProgress();
            listener.onRemindPressed();
        }
    }

    /**
     * ENDLESS mode with a progress above zero runs the indeterminate animation. hideProgress sets
     * the progress back to 0.
     */
    private void showProgress() {
        buttonRestorePassword.setMode(ActionProcessButton.Mode.ENDLESS);
        buttonRestorePassword.setProgress(1);
    }

    public void hideProgress() {
        buttonRestorePassword.setProgress(0);
    }

    /**
     * All three validate() calls run before the results are combined, so each field is checked
     * even when an earlier one fails.
     */
    public boolean isFormValid() {
        boolean isValidEmail = textEditEmail.validate();
        boolean isValidPassword = textEditPassword.validate();
        boolean isValidPasswordRetype = textEditPasswordRetype.validate();

        return isValidEmail && isValidPassword && isValidPasswordRetype;
    }

    public String getEmail() {
        return textEditEmail.getValue().trim();
    }

    public String getPassword() {
        return textEditPassword.getValue().trim();
    }

    public String getPasswordRetype() {
        return textEditPasswordRetype.getValue().trim();
    }

    private void setPasswordError(String value) {
        textEditPassword.showError(value);
    }

    private void setPasswordRetypeError(String value) {
        textEditPasswordRetype.showError(value);
    }

    private void setEmailError(String value) {
        textEditEmail.showError(value);
    }

    /**
     * Only the first password field is emptied, unfocused and cleared of its error. The retype
     * field keeps its value.
     */
    public void clearPassword() {
        textEditPassword.setValue("");
        textEditPassword.clearFocus();
        textEditPassword.hideError();
    }

    /**
     * Routes each entry of the server's error map by key. 'password' goes to the password field,
     * 'email' to the email field, 'password2' to the retype field, and any other key becomes a
     * toast. For example, {email: 'taken', general: 'try later'} marks the email input and toasts
     * 'try later'. A null or empty map does nothing.
     */
    public void handleRemindErrors(Context context, Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            for (String key : map.keySet()) {
                String message = map.get(key).toString();
                switch (key) {
                    case "password":
                        setPasswordError(message);
                        break;
                    case "email":
                        setEmailError(message);
                        break;
                    case "password2":
                        setPasswordRetypeError(message);
                        break;
                    default:
                        ToastUtil.show(context, message);
                        break;
                }
            }
        }
    }

    /**
     * A listener interface that should be implemented in order to handle remind password activity.
     */
    public interface RemindButtonListener {
        void onRemindPressed();
    }
}
