/*
 * One View.OnClickListener class serves several click handlers. The selector given at construction
 * picks which static helper receives the stored Kotlin function and the clicked view, so each
 * instance stays bound to one handler for its lifetime.
 */
package com.miratra;

import android.view.View;

import com.belvibex.messaging.ui.conversation.ConversationFragment;
import com.belvibex.verticals.cars.ad.detail.seller.AdDetailsSellerRatingsView;
import com.belvibex.verticals.cars.ad.detail.seller.AdDetailsSellerView;
import com.belvibex.verticals.cars.ad.detail.seller.bindings.AdditionalContactsBindings;

import kotlin.jvm.functions.Function1;

public final class ExtensionsClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Raw Function1 passed on unchecked; its expected argument type depends on the helper the
     * selector picks.
     */
    public final Function1 callback;

    public ExtensionsClickListener(Function1 function1, int selector) {
        this.selector = selector;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Function1 callback = this.callback;
        switch (selector) {
            case 0:
                ExtensionsKt.invokeThirdClick(callback, view);
                return;
            case 1:
                ExtensionsKt.invokeSecondClick(callback, view);
                return;
            case 2:
                ExtensionsKt.invokeFirstClick(callback, view);
                return;
            case 3:
                SnackbarExtensionsKt.invokeActionListener(callback, view);
                return;
            case 4:
                ConversationFragment.invokeOnClick(callback, view);
                return;
            case 5:
                AdDetailsSellerRatingsView.onHeaderClick(callback, view);
                return;
            case 6:
                AdDetailsSellerView.invokeOnClick(callback, view);
                return;
            // Selector 7 and any value outside 0 to 6 land here, so an out-of-range selector runs
            // the see-more handler instead of failing.
            default:
                AdditionalContactsBindings.onSeeMoreClick(callback, view);
                return;
        }
    }
}
