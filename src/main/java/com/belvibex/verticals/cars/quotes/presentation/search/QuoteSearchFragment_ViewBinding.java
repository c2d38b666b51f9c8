/*
 * Binds a QuoteSearchFragment to its inflated layout. The constructor looks up each required view
 * by id and assigns it to a fragment field, attaches a click handler to the quotes button, and
 * reads color and dimension resources into fragment fields. It must run after the layout exists,
 * because each lookup throws if its view is missing. unbind clears every view field and the button
 * listener, and may run only once per binding.
 */
package com.belvibex.verticals.cars.quotes.presentation.search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.otomoto.R;

public class QuoteSearchFragment_ViewBinding implements Unbinder {
    private QuoteSearchFragment boundFragment;
    private View quotesBtnView;

    public QuoteSearchFragment_ViewBinding(final QuoteSearchFragment fragment, View view) {
        this.boundFragment = fragment;
        // The description string is used only in the exception raised when the id is absent, so a
        // layout without quotesBtn fails at bind time instead of leaving a null field.
        View quotesBtnView = Utils.findRequiredView(view, R.id.quotesBtn, "field 'quotesBtn' and method 'onClick'");
        fragment.quotesBtn = Utils.castView(quotesBtnView, R.id.quotesBtn, "field 'quotesBtn'", Button.class);
        // Kept so unbind can detach the listener; the fragment's own quotesBtn field is cleared
        // separately.
        this.quotesBtnView = quotesBtnView;
        // The debouncing base class ignores further clicks until the pending one is released, so a
        // fast double tap calls onClick once.
        quotesBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick();
            }
        });
        fragment.submitContainer = Utils.findRequiredViewAsType(view, R.id.submitContainer, "field 'submitContainer'", LinearLayout.class);
        fragment.quotesContainer = Utils.findRequiredViewAsType(view, R.id.quotesContainer, "field 'quotesContainer'", ScrollView.class);
        fragment.errorButton = Utils.findRequiredViewAsType(view, R.id.errorButton, "field 'errorButton'", Button.class);
        fragment.errorLayout = Utils.findRequiredViewAsType(view, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        fragment.dependantParametersContainer = Utils.findRequiredViewAsType(view, R.id.dependant_parameters_container, "field 'dependantParametersContainer'", LinearLayout.class);
        fragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        fragment.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", FrameLayout.class);
        Context context = view.getContext();
        Resources resources = context.getResources();
        // The progress bar and the error snackbar share one color resource; the warning snackbar
        // uses another.
        fragment.colorProgressBar = ContextCompat.getColor(context, R.color.red_750);
        fragment.snackbarErrorColor = ContextCompat.getColor(context, R.color.red_750);
        fragment.snackbarWarningColor = ContextCompat.getColor(context, R.color.cars_blue);
        fragment.buttonRadius = resources.getDimensionPixelSize(R.dimen.quote_button_radius);
    }

    @Override
    public void unbind() {
        // Nulling the field before clearing makes a second unbind reach the exception below
        // instead of clearing again.
        QuoteSearchFragment boundFragment = this.boundFragment;
        if (boundFragment != null) {
            this.boundFragment = null;
            boundFragment.quotesBtn = null;
            boundFragment.submitContainer = null;
            boundFragment.quotesContainer = null;
            boundFragment.errorButton = null;
            boundFragment.errorLayout = null;
            boundFragment.dependantParametersContainer = null;
            boundFragment.progressBar = null;
            boundFragment.root = null;
            this.quotesBtnView.setOnClickListener(null);
            this.quotesBtnView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
