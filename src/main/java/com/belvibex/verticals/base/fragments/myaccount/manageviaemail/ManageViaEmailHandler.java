/*
 * Runs the form for managing ads by e-mail: a single e-mail field checked by a validator from
 * PostValidatorFactory, and a send button that shows progress. A click turns the button's progress
 * on and then calls onRemindPressed. The progress stays on until hideProgress resets it.
 * isFormValid and getEmail read the field, and handleRemindErrors spreads server errors between
 * the field and toasts.
 */
package com.belvibex.verticals.base.fragments.myaccount.manageviaemail;

import android.content.Context;
import android.view.View;

import com.belvibex.verticals.base.logic.post.PostValidatorFactory;
import com.belvibex.verticals.base.utils.util.ToastUtil;
import com.belvibex.verticals.base.widgets.inputs.CarsInputTextEdit;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.dd.processbutton.iml.ActionProcessButton;

import java.util.Map;

import pl.otomoto.R;

/**
 * The manage-ads-via-e-mail form: one e-mail field and the send button, which shows its progress
 * while the request runs.
 */
public class ManageViaEmailHandler {

    private final CarsInputTextEdit textEditEmail;
    private final ActionProcessButton buttonSend;
    private final ManageButtonListener listener;

    public ManageViaEmailHandler(Context context, AppConfig appConfig, View view, ManageButtonListener listener) {
        this.textEditEmail = view.findViewById(R.id.edtEmail);
        textEditEmail.setInputType(CarsInputTextEdit.InputMethod.EMAIL);
        textEditEmail.setValidator(PostValidatorFactory.getEmailValidator(context, appConfig));

        this.listener = listener;
        this.buttonSend = view.findViewById(R.id.btnRestorePassword);
        this.buttonSend.setOnClickListener(v -> {
            // In ENDLESS mode, a progress of 1 puts the button into its running animation before
            // the listener runs; hideProgress sets it back to 0.
            buttonSend.setMode(ActionProcessButton.Mode.ENDLESS);
            buttonSend.setProgress(1);
            listener.onRemindPressed();
        });
    }

    public boolean isFormValid() {
        return textEditEmail.validate();
    }

    public String getEmail() {
        return textEditEmail.getValue().trim();
    }

    public void hideProgress() {
        buttonSend.setProgress(0);
    }

    /**
     * The "email" error goes under the field; any other is shown as a toast.
     */
    public void handleRemindErrors(Context context, Map<String, Object> formErrors) {
        // A null map means there is nothing to show.
        if (formErrors == null) {
            return;
        }
        for (Map.Entry<String, Object> error : formErrors.entrySet()) {
            // String.valueOf turns a value that is not text into text, and a null value becomes
            // "null".
            String message = String.valueOf(error.getValue());
            // Only the exact key "email" shows under the field. For example, {"email": "taken",
            // "phone": "bad"} shows "taken" on the field and a toast reading "bad"; each other
            // entry gets its own toast.
            if ("email".equals(error.getKey())) {
                textEditEmail.showError(message);
            } else {
                ToastUtil.show(context, message);
            }
        }
    }

    public interface ManageButtonListener {
        void onRemindPressed();
    }
}
