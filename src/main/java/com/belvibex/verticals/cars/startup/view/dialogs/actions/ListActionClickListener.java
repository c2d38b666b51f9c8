package com.belvibex.verticals.cars.startup.view.dialogs.actions;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

public final class ListActionClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Function1 handler;

    public ListActionClickListener(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }


    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long rowId) {
        // Only kind 0 goes to ListViewActions. Every other value, including unexpected ones, goes
        // to ListViewSingleActions.
        switch(this.kind) {
            case 0:
                ListViewActions.onItemClick(this.handler, adapterView, view, index, rowId);
                break;
            default:
                ListViewSingleActions.onItemClick(this.handler, adapterView, view, index, rowId);
        }

    }
}
