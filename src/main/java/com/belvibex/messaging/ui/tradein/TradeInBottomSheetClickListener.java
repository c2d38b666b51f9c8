package com.belvibex.messaging.ui.tradein;

public final class TradeInBottomSheetClickListener implements android.view.View.OnClickListener {

    // Selects which intent a click posts to the sheet
    public final int action;
    public final TradeInBottomSheet bottomSheet;

    /**
     * The action code is fixed here and never changes.
     */
    public TradeInBottomSheetClickListener(final TradeInBottomSheet bottomSheet, final int action) {
        this.action = action;
        this.bottomSheet = bottomSheet;
    }


    @Override
    public final void onClick(final android.view.View view) {
        // Only 0 closes the sheet; any other value, not just 1, sends the form.
        switch (action) {
            case 0:
                bottomSheet.bindIntents().setValue(TradeInIntent.Close.INSTANCE);
                break;

            default:
                bottomSheet.bindIntents().setValue(TradeInIntent.Submit.INSTANCE);
                break;
        }
    }
}
