package com.belvibex.verticals.base.logic.post;

import android.content.Context;

import com.belvibex.verticals.base.utils.validators.Validator;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import pl.otomoto.R;

/**
 * The validators of the account form fields.
 */
public class PostValidatorFactory {

    /**
     * A required field holding an e-mail address.
     */
    public static Validator getEmailValidator(Context context, AppConfig appConfig) {
        return new Validator.Builder()
                .required(context.getString(R.string.validation_field_required))
                .email(context.getString(R.string.auth_error_email_invalid))
                .build();
    }
}
