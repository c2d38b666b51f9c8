/*
 * Routes a click on an invoice row to one of two static handlers on InvoicesAdapter.ViewHolder. It
 * passes along the adapter, the row's model and the clicked view, and the action fixed at
 * construction picks the handler.
 */
package com.belvibex.verticals.cars.payments.invoices.ui;

import android.view.View;

import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel;

/**
 * Click listener for an invoice row; the action selects which view holder handler is invoked.
 */
public final class InvoiceClickListener implements View.OnClickListener {

    public final int action;
    public final InvoicesAdapter adapter;
    public final InvoiceUIModel model;

    public InvoiceClickListener(final InvoicesAdapter adapter, final InvoiceUIModel model, int action) {
        this.action = action;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 reaches onInvoiceClick; every other value, negatives included, falls
        // through to onInvoiceSecondaryClick.
        switch (action)
        {
            case 0 :
                InvoicesAdapter.ViewHolder.onInvoiceClick(adapter, model, view);
                break;
            default:
                InvoicesAdapter.ViewHolder.onInvoiceSecondaryClick(adapter, model, view);
        }

    }
}
