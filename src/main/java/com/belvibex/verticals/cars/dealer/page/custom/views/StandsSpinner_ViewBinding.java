/*
 * Loads StandsSpinner's border color from a context's color resource. The View constructor
 * delegates using the source's context. unbind is empty because only a resource value is stored.
 */
package com.belvibex.verticals.cars.dealer.page.custom.views;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import pl.otomoto.R;

public class StandsSpinner_ViewBinding implements Unbinder {

    @Deprecated
    public StandsSpinner_ViewBinding(StandsSpinner spinner, View source) {
        this(spinner, source.getContext());
    }

    public StandsSpinner_ViewBinding(StandsSpinner spinner, Context context) {
        spinner.borderColor = ContextCompat.getColor(context, R.color.spinner_stands_border_color);
    }

    @Override
    public void unbind() {

    }
}
