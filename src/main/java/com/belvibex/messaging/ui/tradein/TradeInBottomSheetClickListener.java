package com.belvibex.messaging.ui.tradein;

public final class TradeInBottomSheetClickListener implements android.view.View.OnClickListener {

    // Selects which bottom sheet click handler is invoked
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
        // Only 0 closes the sheet; any other value, not just 1, runs the send handler.
        switch (action) {
            case 0:
                TradeInBottomSheet.onCloseClick(bottomSheet, view);
                break;

            default:
                TradeInBottomSheet.onSendClick(bottomSheet, view);
                break;
        }
    }
}
