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
        // Kind 0 stands for ListViewActions and every other value, including unexpected ones, for
        // ListViewSingleActions. Either way the position goes to the handler, as both their list
        // item listeners pass it on.
        switch(this.kind) {
            case 0:
                this.handler.invoke(index);
                break;
            default:
                this.handler.invoke(index);
        }

    }
}
