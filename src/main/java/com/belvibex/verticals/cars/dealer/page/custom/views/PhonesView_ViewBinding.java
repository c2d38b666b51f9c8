/*
 * Fills PhonesView's color and drawable fields from a context's resources. The View-based
 * constructor simply uses the source view's context. unbind does nothing because no view
 * references are held.
 */
package com.belvibex.verticals.cars.dealer.page.custom.views;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import pl.otomoto.R;

public class PhonesView_ViewBinding implements Unbinder {

    @Deprecated
    public PhonesView_ViewBinding(PhonesView view, View source) {
        this(view, source.getContext());
    }

    public PhonesView_ViewBinding(PhonesView view, Context context) {
        view.colorWhite = ContextCompat.getColor(context, android.R.color.white);
        view.colorBlue = ContextCompat.getColor(context, R.color.button_phone_blue_background_normal);
        view.phonePressed = ContextCompat.getDrawable(context, R.drawable.btn_phone_pressed);
        view.phoneNormal = ContextCompat.getDrawable(context, R.drawable.btn_phone_normal);
    }

    @Override
    public void unbind() {

    }
}
